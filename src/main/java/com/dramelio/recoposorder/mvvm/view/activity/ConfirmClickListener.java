/*
 * Confirm-button handler for ProductOnHoldActivity. A tap more than 500 ms after the previous tap
 * sets RESULT_OK and finishes the activity, with no result data.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.app.Activity;
import android.view.View;
import kotlin.jvm.internal.Ref;

/**
 * 自定义点击监听类，带防抖动功能
 */
public final class ConfirmClickListener implements View.OnClickListener {

    public final Ref.LongRef throttle;

    public final ProductOnHoldActivity activity;

    public ConfirmClickListener(final Ref.LongRef throttle, final long interval, final ProductOnHoldActivity activity) {
        this.throttle = throttle;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - throttle.element > 500L) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        // This is stored even for ignored taps, so taps under 500 ms apart keep being ignored.
        throttle.element = currentTimeMillis;
    }
}
