/*
 * Increments the bar's d0 field when an animation starts. When the animation ends, it calls
 * BottomAppBar.w and sets the bar's S field to null.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarHideListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomAppBarHideListener(BottomAppBar bar) {this.bar = bar;}

    @Override
    public void onAnimationStart(Animator animation) {
        ++bar.d0;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.w(bar);
        bar.S = null;
    }
}
