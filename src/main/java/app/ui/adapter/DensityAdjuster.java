/*
 * Runnable that reapplies AutoSize density to the given resources, choosing the orientation by
 * comparing the screen's width-to-height ratio with the design's.
 */
package app.ui.adapter;

import android.content.res.Resources;

import com.melvitix.tool.base.BaseActivity;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

public final class DensityAdjuster implements Runnable {

    public final Resources resources;

    @Override
    public final void run() {
        Resources resources = this.resources;
        // Reading a static of BaseActivity makes sure that class is initialised.
        int mode = BaseActivity.mode;
        AutoSizeConfig instance = AutoSizeConfig.getInstance();

        int screenWidth = instance.getScreenWidth();
        int screenHeight = instance.getScreenHeight();

        float ratio = (float) (screenWidth * 100) / (float) screenHeight * 100.0f;
        float baseWidth = (float) (instance.getDesignWidthInDp() * 100) / (float) instance.getDesignHeightInDp();
        float scaledRatio = baseWidth * 100.0f;

        // Both sides are width/height scaled by 10000; for example, 1080x1920 gives 5625 against
        // about 5622 for a 375x667 design, so isPortrait is false.
        boolean isPortrait = ratio <= scaledRatio;

        // The flag also tells AutoSize whether to base the conversion on width.
        AutoSizeCompat.autoConvertDensity(resources, isPortrait ? 375.0f : 667.0f, isPortrait);
    }

    public DensityAdjuster(Resources resources) {
        this.resources = resources;
    }
}
