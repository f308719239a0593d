/*
 * Stand-in for me.jessyan.autosize.AutoSizeCompat of the AndroidAutoSize library, which is not served
 * to this build. Only autoConvertDensity is provided: it rescales the given Resources' display metrics
 * so that the screen width (or height) spans sizeInDp dp.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (resources == null || sizeInDp <= 0) {
            return;
        }
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        if (screenSize <= 0) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float targetDensity = screenSize / sizeInDp;
        float fontScale = metrics.density == 0 ? 1f : metrics.scaledDensity / metrics.density;
        metrics.density = targetDensity;
        metrics.densityDpi = (int) (targetDensity * 160);
        metrics.scaledDensity = targetDensity * fontScale;
    }
}
