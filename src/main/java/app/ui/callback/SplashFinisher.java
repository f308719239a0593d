/*
 * No-argument function that sends the bound SplashActivity to the login screen through the static
 * SplashActivity.navigateToLogin.
 */
package app.ui.callback;

import com.dramelio.recoposorder.mvvm.view.activity.SplashActivity;

public final class SplashFinisher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SplashActivity activity;

    public SplashFinisher(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public Object invoke() {
        SplashActivity.navigateToLogin(this.activity);
        return kotlin.Unit.INSTANCE;
    }
}
