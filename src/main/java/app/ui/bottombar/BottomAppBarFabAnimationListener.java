/*
 * At the start of an animation, forwards the event to the bar's l0 member. Then, when C returns a
 * fab, it sets that fab's translationX to BottomAppBar.x for this bar.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomAppBarFabAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomAppBarFabAnimationListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bar.l0.onAnimationStart(animation);

        FloatingActionButton fab = bar.C();
        // A bar without a fab skips the translation; only the forwarded start event takes effect.
        if (fab != null) {
            fab.setTranslationX(BottomAppBar.x(bar));
        }
    }
}
