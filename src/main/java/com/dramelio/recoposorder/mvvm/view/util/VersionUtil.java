/*
 * Reads the installed app's version code and name for the calling context's own package. Both
 * getters go through the private packageInfo lookup, so a null context and a NameNotFoundException
 * fall back to the same result instead of throwing.
 */
package com.dramelio.recoposorder.mvvm.view.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * Version of the installed app, read from the package manager. Unknown gives 0 and "".
 */
public final class VersionUtil {

    private VersionUtil() {
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // PackageInfoCompat gives the full long version code, which includes the major part on
        // platforms that have one.
        return info == null ? 0L : PackageInfoCompat.getLongVersionCode(info);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // Flags 0 asks only for the basic package record, which is enough for both version
            // fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
