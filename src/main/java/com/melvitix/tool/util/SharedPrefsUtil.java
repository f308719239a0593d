package com.melvitix.tool.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each key is kept in its own preferences file named after the key, so
 * {@code context.getSharedPreferences(key, MODE_PRIVATE).getXxx(key, ...)} reads the same value.
 */
public class SharedPrefsUtil {

    private static SharedPreferences prefs(Context context, String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public static String getString(Context context, String key) {
        return prefs(context, key).getString(key, null);
    }

    /**
     * Returns "" when nothing is stored under key.
     */
    public static String getString2(Context context, String key) {
        return prefs(context, key).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context, key).edit().putString(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context, key).edit().putLong(key, value).apply();
    }

    /**
     * Stores value with the editor method matching its type; anything else is stored as its text.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, key).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
