/*
 * Success callback for a master connection attempt: it stops the attempt-dots animator and
 * replaces the master status line with the success text.
 */
package app.dialog;

import android.animation.ValueAnimator;

import app.lan.sync.CommonUtils;

// Master 成功回调
public final class MasterSuccessCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ValueAnimator animator;
    public final CheckLanNetstatDialog host;

    public MasterSuccessCallback(ValueAnimator animator, CheckLanNetstatDialog host) {
        super(0);
        this.animator = animator;
        this.host = host;
    }

    @Override
    public Object invoke() {
        // After cancel the animator sends no more updates, so its dots listener cannot overwrite
        // the text set next.
        this.animator.cancel();
        this.host.binding.tvConnectionMasterStatus.setText(CommonUtils.getStringRes(com.dramelio.recoposorder.R.string.connection_master_success));
        return kotlin.Unit.INSTANCE;
    }
}
