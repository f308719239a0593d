/*
 * Handles the confirm tap on the give-detail screen. After a 500 ms throttle, it checks the
 * entered amount and, if it is valid, returns the position, amount and reason to the caller with
 * RESULT_OK and closes.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import kotlin.jvm.internal.Ref;

public final class ProductGiveDetailConfirmClickListener implements View.OnClickListener {
    public final Ref.LongRef clickThrottle;

    @Override
    public final void onClick(View it) {
        long currentTime = System.currentTimeMillis();
        // Ignore taps that come within 500 ms of the previous one
        if ((currentTime - clickThrottle.element) > 500) {
            ShopTableProductGiveDetailActivity activity = this.activity;

            int giveCount = ExtUtilKt.toIntOrZero(
                    activity.binding.giveAmountInput.getText().toString()
            );
            // Accepts only 1 to the maximum. With a maximum of 3, an amount of 2 passes, while 0
            // leaves the screen open with no message; a maximum of 0 rejects every amount.
            boolean isValidGiveCount = (1 <= giveCount && giveCount <= ShopTableProductGiveDetailActivity.getMaxGiveCount(activity));
            if (isValidGiveCount) {
                Activity context = activity;
                Intent result = new Intent();
                // The position is sent back so the caller can find the product in its list. It is
                // -1 when the launching intent had none.
                result.putExtra("position", ((Number) activity.positionDelegate.getValue()).intValue());
                result.putExtra("amount", giveCount);
                result.putExtra(
                        "reason",
                        activity.binding.giveReasonInput.getText().toString()
                );
                context.setResult(Activity.RESULT_OK, result);
                activity.finish();
            }
        }
        // Stored even for ignored taps, so quick repeated taps keep extending the quiet period.
        clickThrottle.element = currentTime;
    }

    public final ShopTableProductGiveDetailActivity activity;

    public ProductGiveDetailConfirmClickListener(Ref.LongRef clickThrottle, long v, ShopTableProductGiveDetailActivity activity) {
        this.clickThrottle = clickThrottle;
        this.activity = activity;
    }

}
