package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Wraps one ImmersionBar built for an activity, a support or platform fragment, or a dialog
 * fragment of either kind. Any other target leaves d null, and then every method does nothing.
 */
public class i_2 implements Runnable {

    public ImmersionBar d;

    public i_2(Object target) {
        if (target instanceof Activity) {
            if (d == null) {
                d = new ImmersionBar((Activity) target);
            }
        } else if (target instanceof androidx.fragment.app.Fragment) {
            if (d == null) {
                // DialogFragment is tested before the plain Fragment branch because it is a
                // subclass and has its own ImmersionBar constructor.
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

    /**
     * Tears the bar down with its host. d is cleared at the end, so a second call does nothing.
     */
    public void b() {
        ImmersionBar bar = d;
        if (bar != null) {
            if (bar.d != null) {
                d_2 keyboard = bar.t;
                if (keyboard != null) {
                    // The layout listener is removed only if it was registered. Clearing the flag
                    // keeps it from being removed twice.
                    if (keyboard.n) {
                        keyboard.f.getViewTreeObserver().removeOnGlobalLayoutListener(keyboard);
                        keyboard.n = false;
                    }
                    bar.t = null;
                }
                int observerFlag = c_2.d;
                c_2 observer = c_2.b_2.a;
                Objects.requireNonNull(observer);
                ArrayList<h_2> listeners = observer.a;
                if (listeners != null) {
                    // Takes this bar out of the shared observer's list so the singleton no longer
                    // holds a reference to it.
                    listeners.remove(bar);
                }
                int registryFlag = j_2.b;
                j_2 registry = j_2.b_2.a;
                Objects.requireNonNull(bar.o);
                Objects.requireNonNull(registry);
            }
            if (bar.n_2) {
                ImmersionBar parentBar = bar.k;
                if (parentBar != null) {
                    parentBar.o.m = parentBar.w;
                }
            }
            bar.v = false;
            d = null;
        }
    }

    public void c() {
        ImmersionBar bar = d;
        if (bar != null) {
            bar.l();
            // Re-applies only while v is true and l is false. On EMUI 3.x, f() runs only when o.q
            // is also set.
            if (!bar.l && bar.v && bar.o != null) {
                if (OSUtils.isEMUI3_x() && bar.o.q) {
                    bar.f();
                } else {
                    Objects.requireNonNull(bar.o);
                }
            }
        }
    }

    public void a(Configuration newConfig) {
        ImmersionBar bar = d;
        if (bar != null) {
            bar.l();
            // Outside EMUI 3.x, e() always runs on a configuration change. On EMUI 3.x, f()
            // replaces it only when v, !l and o.p all hold.
            if (!OSUtils.isEMUI3_x()) {
                bar.e();
            } else if (bar.v && !bar.l && bar.o.p) {
                bar.f();
            } else {
                bar.e();
            }
            ImmersionBar current = d;
            if (current != null && current.v) {
                Objects.requireNonNull(current.o);
            }
        }
    }

    @Override
    public void run() {
        ImmersionBar bar = d;
        if (bar != null) {
            Activity activity = bar.d;
            if (activity != null) {
                new a_2(activity);
                throw null;
            }
        }
    }
}
