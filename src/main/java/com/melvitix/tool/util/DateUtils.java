/*
 * Forwards year, 1-based month and day-of-month lookups to DateUtil, so both classes give
 * identical results.
 */
package com.melvitix.tool.util;

import java.util.Date;

/**
 * Calendar fields as {@link DateUtil}.
 */
public class DateUtils {

    public static int getYear(Date date) {
        return DateUtil.getYear(date);
    }

    public static int getMonth(Date date) {
        return DateUtil.getMonth(date);
    }

    public static int getDay(Date date) {
        return DateUtil.getDay(date);
    }
}
