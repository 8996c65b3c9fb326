// Small working replacement of the calendar widget library.
package com.codbking.calendar;

public class CalendarBean {
    public int year;
    public int moth;
    public int day;
    /** -1 the month before, 0 the shown month, 1 the month after. */
    public int mothFlag;
    public String chinaDay;
}
