package com.melvitix.tool.util;

import com.melvitix.tool.widget.PopDialog;

import java.util.Locale;

public class DepartmentResolver {

    /**
     * The dialog a retry/dismiss button of this resolver closes.
     */
    public PopDialog dialog;

    /**
     * The language code of the default locale.
     */
    public static String defaultLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The language code of the app's current configuration.
     */
    public static String currentLanguage() {
        return LanguageUtil.getLanguage();
    }
}
