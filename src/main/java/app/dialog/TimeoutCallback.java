/*
 * Timeout callback for the server check in CheckLanNetstatDialog: it stops the server dots
 * animation and shows the time-out text in red.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.lan.sync.CommonUtils;
import app.lan.sync.Preconditions;

// timeout 回调
public final class TimeoutCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ValueAnimator animator;
    public final CheckLanNetstatDialog host;

    public TimeoutCallback(ValueAnimator animator, CheckLanNetstatDialog host) {
        super(0);
        this.animator = animator;
        this.host = host;
    }

    @Override
    public Object invoke() {
        // Cancel comes before writing, so the dots listener gets no further update that could
        // replace the time-out text.
        this.animator.cancel();
        this.host.binding.tvConnectionServerStatus.setText(CommonUtils.getStringRes(com.dramelio.recoposorder.R.string.time_out));
        TextView tvConnectionServerStatus = this.host.binding.tvConnectionServerStatus;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvConnectionServerStatus, "binding.tvConnectionServerStatus");
        Preconditions.setTextColorRes(tvConnectionServerStatus, com.dramelio.recoposorder.R.color.red);
        return kotlin.Unit.INSTANCE;
    }
}
