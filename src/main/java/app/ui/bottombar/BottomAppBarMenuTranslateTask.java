/*
 * A Runnable that sets the menu view's translationX to bar.E, computed from the stored view, mode
 * and animate flag. BottomAppBarMenuAnimationListener either runs it directly or posts it to the
 * view.
 */
package app.ui.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarMenuTranslateTask implements Runnable {
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int mode;
    public final boolean animate;

    public BottomAppBarMenuTranslateTask(
            BottomAppBar bar, ActionMenuView menuView, int mode, boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.mode = mode;
        this.animate = animate;
    }

    @Override
    public void run() {
        menuView.setTranslationX(bar.E(menuView, mode, animate));
    }
}
