/*
 * Success callback for the server check in CheckLanNetstatDialog: it stops the dots animation,
 * then shows the connected text in the text_3a color.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.lan.sync.CommonUtils;
import app.lan.sync.Preconditions;

// connected 回调
public final class ConnectedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ValueAnimator animator;
    public final CheckLanNetstatDialog host;

    public ConnectedCallback(ValueAnimator animator, CheckLanNetstatDialog host) {
        super(0);
        this.animator = animator;
        this.host = host;
    }

    @Override
    public Object invoke() {
        // Cancel comes first, so no later animation update reaches the dots listener after the
        // final text is set.
        this.animator.cancel();
        this.host.binding.tvConnectionServerStatus.setText(CommonUtils.getStringRes(com.dramelio.recoposorder.R.string.connected));
        TextView tvConnectionServerStatus = this.host.binding.tvConnectionServerStatus;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvConnectionServerStatus, "binding.tvConnectionServerStatus");
        Preconditions.setTextColorRes(tvConnectionServerStatus, com.dramelio.recoposorder.R.color.text_3a);
        return kotlin.Unit.INSTANCE;
    }
}
