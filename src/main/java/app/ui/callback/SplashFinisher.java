package app.ui.callback;

import com.dramelio.recoposorder.mvvm.view.activity.SplashActivity;

/**
 * Hands the splash activity to SplashActivity.navigateToLogin.
 */
public final class SplashFinisher extends b9.j_2 implements a9.a_2 {
    public final SplashActivity activity;

    public SplashFinisher(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public Object invoke() {
        SplashActivity.navigateToLogin(this.activity);
        return p8.l_2.a;
    }
}
