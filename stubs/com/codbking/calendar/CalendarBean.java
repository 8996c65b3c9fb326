// Small working replacement of the calendar widget library.
package com.codbking.calendar;

public class CalendarBean {
    public int year;
    public int moth;
    public int day;
    public int mothFlag;
    public String chinaDay;
}
