package com.sh.hardware.hardware.data;

/**
 * A weekday header cell of the sign-in calendar.
 */
public class SignCalendarWeekData extends BaseData {
    private String week;

    public SignCalendarWeekData(String week) {
        super(36865);
        this.week = week;
    }

    public String getWeek() {
        return week;
    }
}
