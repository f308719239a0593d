/*
 * No-argument function that runs the SplashActivity's initAction if one is set; when it is null,
 * nothing happens. The field is read at call time, so an action assigned after construction still
 * runs.
 */
package app.ui.callback;

import com.dramelio.recoposorder.mvvm.view.activity.SplashActivity;

public final class SplashCallbackInvoker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SplashActivity activity;

    public SplashCallbackInvoker(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public Object invoke() {
        kotlin.jvm.functions.Function0 initAction = this.activity.initAction;
        if (initAction != null) {
            initAction.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
