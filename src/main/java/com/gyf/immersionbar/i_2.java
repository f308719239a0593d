/*
 * Wraps one ImmersionBar, built for an Activity or for a platform or androidx Fragment or
 * DialogFragment, and forwards lifecycle calls to it. The constructor picks the bar; b, c and a
 * then pass destroy, resume and configuration changes through, and run builds a BarConfig from the
 * bar's activity. After b has run, or when the target matched no branch, d is null and every other
 * method does nothing.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;

import androidx.fragment.app.DialogFragment;


public class i_2 implements Runnable {

    public ImmersionBar d;

    public i_2(Object target) {
        if (target instanceof Activity) {
            if (d == null) {
                d = new ImmersionBar((Activity) target);
            }
        } else if (target instanceof androidx.fragment.app.Fragment) {
            if (d == null) {
                // DialogFragment extends Fragment, so it has to be tested inside this branch to
                // reach its own ImmersionBar constructor; the platform branch below keeps the same
                // order.
                if (target instanceof DialogFragment) {
                    d = new ImmersionBar((DialogFragment) target);
                } else {
                    d = new ImmersionBar((androidx.fragment.app.Fragment) target);
                }
            }
        } else if (target instanceof Fragment) {
            if (d == null) {
                if (target instanceof android.app.DialogFragment) {
                    d = new ImmersionBar((android.app.DialogFragment) target);
                } else {
                    d = new ImmersionBar((Fragment) target);
                }
            }
        }
    }

    public void b() {
        ImmersionBar bar = d;
        if (bar != null) {
            bar.onDestroy();
            d = null;
        }
    }

    public void c() {
        ImmersionBar bar = d;
        if (bar != null) {
            bar.onResume();
        }
    }

    public void a(Configuration newConfig) {
        ImmersionBar bar = d;
        if (bar != null) {
            bar.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void run() {
        ImmersionBar bar = d;
        if (bar != null) {
            Activity activity = bar.getActivity();
            if (activity != null) {
                new BarConfig(activity);
            }
        }
    }
}
