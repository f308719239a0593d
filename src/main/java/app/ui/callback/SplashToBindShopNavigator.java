/*
 * No-argument function that opens BindShopActivity from the bound SplashActivity and then finishes
 * the splash, so going back from the bind screen does not return to it.
 */
package app.ui.callback;

import android.app.Activity;

import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SplashActivity;

public final class SplashToBindShopNavigator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SplashActivity activity;

    public SplashToBindShopNavigator(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public Object invoke() {
        Activity launchingActivity = this.activity;
        launchingActivity.startActivity(BindShopActivity.newIntent(launchingActivity));
        // Finishing comes after startActivity, so the bind screen is already requested when the
        // splash closes.
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
