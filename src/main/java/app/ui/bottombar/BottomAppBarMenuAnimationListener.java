/*
 * After a menu animation ends without being cancelled, replaces the menu when bar.e0 holds a
 * nonzero id. It then applies the menu's translation through BottomAppBarMenuTranslateTask.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarMenuAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int mode;
    public final boolean animate;
    /**
     * Set by onAnimationCancel, because Android still calls onAnimationEnd after a cancel and the
     * menu work must be skipped then.
     */
    public boolean cancelled;

    public BottomAppBarMenuAnimationListener(
            BottomAppBar bar, ActionMenuView menuView, int mode, boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.mode = mode;
        this.animate = animate;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            boolean shouldAnimateOnDescendingOrder = false;

            if (bar.e0 != 0) {
                shouldAnimateOnDescendingOrder = true;

                // Clear out the previous set of menu items.
                int previousMenuId = bar.e0;
                // e0 is zeroed before replaceMenu runs, so a later end callback does not apply the
                // same id again.
                bar.e0 = 0;
                bar.getMenu().clear();

                bar.replaceMenu(previousMenuId);
            }

            BottomAppBarMenuTranslateTask translateTask =
                    new BottomAppBarMenuTranslateTask(bar, menuView, mode, animate);
            if (shouldAnimateOnDescendingOrder) {
                // The menu was just rebuilt, so translate it on the next frame.
                menuView.post(translateTask);
            } else {
                // When the menu was not rebuilt, the translation is applied right away in this
                // callback.
                translateTask.run();
            }
        }
    }
}
