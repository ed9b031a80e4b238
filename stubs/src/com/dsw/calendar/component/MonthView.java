/*
 * Small replacement of the calendar library's MonthView (com.dsw.calendar), which no registry
 * serves. The app only uses its nested IDateClick callback: utils.GridCalendarsView (the app's own
 * month grid) reports a tapped day through it, so only that interface is kept here.
 */
package com.dsw.calendar.component;

public class MonthView {

    /** Called with the tapped day; month counts from 1 (January = 1). */
    public interface IDateClick {
        void onClickOnDate(int year, int month, int day);
    }
}
