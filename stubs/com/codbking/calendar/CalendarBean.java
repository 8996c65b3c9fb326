// Small working replacement of the calendar widget library: one day of the grid.
package com.codbking.calendar;

public class CalendarBean {
    public int year;
    public int moth;
    public int day;
    /** -1 for the month before, 1 for the month after, 0 for the shown month. */
    public int mothFlag;
    public String chinaDay;
}
