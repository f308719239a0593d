package com.melvitix.tool.util;

import android.content.Context;

/**
 * Same storage as {@link SharedPrefsUtil}: one preferences file per key.
 */
public class PreferenceUtils {

    public static void put(Context context, String key, Object value) {
        SharedPrefsUtil.put(context, key, value);
    }
}
