/*
 * Formats dates and reads calendar fields. Each call builds its own SimpleDateFormat or Calendar,
 * so no formatter or calendar is shared between calls.
 */
package com.melvitix.tool.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and calendar fields in the default time zone. Months are 1-based.
 */
public class DateUtil {

    public static String format(long timeMillis, String pattern) {
        return format(new Date(timeMillis), pattern);
    }

    public static String format(Date date, String pattern) {
        // Pattern letters for month and day names are rendered in the device's default locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatTime(long timeMillis, String pattern) {
        return format(timeMillis, pattern);
    }

    public static int getYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    public static int getMonth(Date date) {
        // Calendar.MONTH counts from 0, so January, stored as 0, is returned as 1.
        return field(date, Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * Milliseconds since midnight for the given time of day.
     */
    public static long timeOfDay(int hour, int minute, int second, int millisecond) {
        // For 1:30:15.250 this gives ((1·60 + 30)·60 + 15)·1000 + 250 = 5,415,250. Inputs are not
        // range-checked, so minute 75 simply adds 75 minutes.
        return ((hour * 60L + minute) * 60L + second) * 1000L + millisecond;
    }

    private static int field(Date date, int field) {
        // The calendar uses the default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
