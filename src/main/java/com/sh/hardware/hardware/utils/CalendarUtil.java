package com.sh.hardware.hardware.utils;

import java.util.Calendar;

/**
 * Today's date parts and month facts for the sign-in calendar. Months are 1 to 12.
 */
public class CalendarUtil {

    /**
     * Day of the month without a leading zero, e.g. "5".
     */
    public static String getDay() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 for January.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Weekday of the first day of the month, 0 for Sunday to 6 for Saturday, i.e. the number of
     * blank cells before day 1 in a week that starts on Sunday.
     */
    public static int getWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /**
     * Number of days in the month, e.g. 29 for February 2024.
     */
    public static int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
