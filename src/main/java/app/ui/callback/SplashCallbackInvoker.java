package app.ui.callback;

import com.dramelio.recoposorder.mvvm.view.activity.SplashActivity;

/**
 * Runs the splash activity's initAction. When none is set, it does nothing.
 */
public final class SplashCallbackInvoker extends b9.j_2 implements a9.a_2 {
    public final SplashActivity activity;

    public SplashCallbackInvoker(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public Object invoke() {
        // The action is read at call time, so the one assigned most recently runs.
        a9.a_2 initAction = this.activity.initAction;
        if (initAction != null) {
            initAction.invoke();
        }
        return p8.l_2.a;
    }
}
