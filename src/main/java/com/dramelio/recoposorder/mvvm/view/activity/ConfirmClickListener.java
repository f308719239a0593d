package com.dramelio.recoposorder.mvvm.view.activity;

import android.view.View;

/**
 * 自定义点击监听类，带防抖动功能
 */
public final class ConfirmClickListener implements View.OnClickListener {

    public final b9.q_2 throttle;

    public final ProductOnHoldActivity activity;

    public ConfirmClickListener(final b9.q_2 throttle, final long interval, final ProductOnHoldActivity activity) {
        this.throttle = throttle;
        this.activity = activity;
    }

    /**
     * Returns RESULT_OK with no data. Clicks within 500 ms of the previous one, including ignored
     * ones, are dropped.
     */
    @Override
    public final void onClick(final View view) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - throttle.d > 500L) {
            activity.setResult(-1);
            activity.finish();
        }
        throttle.d = currentTimeMillis;
    }
}
