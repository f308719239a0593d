/*
 * Back-button action for CheckLanNetstatDialog: it stops both dots animators, unlocks the clicked
 * view and dismisses the dialog if it is showing.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.view.View;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.widget.DialogHelper;

// 点击停止按钮
public final class StopClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ValueAnimator animator;
    public final ValueAnimator animator2;
    public final CheckLanNetstatDialog host;

    public StopClickListener(ValueAnimator animator, ValueAnimator animator2, CheckLanNetstatDialog host) {
        super(1);
        this.animator = animator;
        this.animator2 = animator2;
        this.host = host;
    }

    @Override
    public Object invoke(Object p1) {
        View it = (View) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // isStarted also covers an animator still in its start delay, so checking both catches one
        // that has not begun running.
        if (this.animator.isRunning() || this.animator.isStarted()) {
            this.animator.cancel();
        }
        if (this.animator2.isRunning() || this.animator2.isStarted()) {
            this.animator2.cancel();
        }
        ExtUtilKt.setClickLocked(it, false);
        DialogHelper dialog = this.host.dialog;
        // The connection jobs are not cancelled here. Dismissing still stops the master retries,
        // because ConnectionResultHandler relaunches only while the dialog is showing.
        if (dialog != null && dialog.isShowing()) {
            this.host.dialog.dismiss();
        }
        return kotlin.Unit.INSTANCE;
    }
}
