/*
 * Small replacement of the calendar library's CalendarInfo (com.dsw.calendar), which no registry
 * serves: one marked day of the month grid (utils.GridCalendarsView) and the short text shown
 * under its number, e.g. "忙". Only the constructor the app calls and the fields the grid reads.
 */
package com.dsw.calendar.entity;

public class CalendarInfo {

    public final int year;
    /** Counts from 1 (January = 1). */
    public final int month;
    public final int day;
    public final String des;

    public CalendarInfo(int year, int month, int day, String des) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.des = des;
    }
}
