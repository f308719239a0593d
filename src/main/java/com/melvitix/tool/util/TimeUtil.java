package com.melvitix.tool.util;

import android.content.Context;

import java.util.Date;

/**
 * Calendar fields and formatting as {@link DateUtil}, plus the application context, which
 * {@link AppInitializer#init()} sets.
 */
public class TimeUtil {

    public static Context context;

    public static String format(Date date, String pattern) {
        return DateUtil.format(date, pattern);
    }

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
