package app.dialog;

import android.animation.ValueAnimator;

import app.lan.sync.CommonUtils;

import com.dramelio.recoposorder.R;

/**
 * Animates the "connecting" text of the server row: the animated value picks how many dots follow.
 */
public final class ServerStatusDotsListener implements ValueAnimator.AnimatorUpdateListener {
    public final CheckLanNetstatDialog host;
    public final String[] dots;

    public ServerStatusDotsListener(CheckLanNetstatDialog host, String[] dots) {
        this.host = host;
        this.dots = dots;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int index = (Integer) animation.getAnimatedValue();
        host.binding.tvConnectionServerStatus.setText(CommonUtils.getStringRes(R.string.try_to_connecting) + dots[index]);
    }
}
