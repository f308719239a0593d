package app.dialog;

import android.animation.ValueAnimator;

import app.lan.sync.CommonUtils;

import com.dramelio.recoposorder.R;

import kotlin.jvm.internal.Ref;

/**
 * Animates the master row: "attempt N" text with the current attempt count, followed by the dots
 * the animated value picks.
 */
public final class MasterStatusDotsListener implements ValueAnimator.AnimatorUpdateListener {
    public final CheckLanNetstatDialog host;
    public final Ref.IntRef counter;
    public final String[] dots;

    public MasterStatusDotsListener(CheckLanNetstatDialog host, Ref.IntRef counter, String[] dots) {
        this.host = host;
        this.counter = counter;
        this.dots = dots;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int index = (Integer) animation.getAnimatedValue();
        String text = String.format(CommonUtils.getStringRes(R.string.try_connection_master_in_one_time), counter.element);
        host.binding.tvConnectionMasterStatus.setText(text + dots[index]);
    }
}
