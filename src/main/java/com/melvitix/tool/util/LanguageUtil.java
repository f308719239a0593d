package com.melvitix.tool.util;

import android.content.Context;

import com.melvitix.tool.BaseAppliction;

import java.util.Locale;

public class LanguageUtil {

    /**
     * The language code ("en", "es", "zh", ...) of the app's current configuration, or of the
     * default locale before the application is created.
     */
    public static String getLanguage() {
        Context context = BaseAppliction.context;
        Locale locale = context != null ? context.getResources().getConfiguration().locale : Locale.getDefault();
        return locale.getLanguage();
    }
}
