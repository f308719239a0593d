/*
 * Handles the confirm tap on the table-area screen. A tap more than 500 ms after the previous one
 * puts the view model's selectedArea in the "tableArea" extra, sets RESULT_OK and finishes the
 * activity. The last-tap time is read from and written to the Ref.LongRef that the creator passes
 * in.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import kotlin.jvm.internal.Ref;

public final class AreaConfirmClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final SelectShopTableAreaActivity activity;

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore clicks that follow the previous one within 500 ms
        if (currentTimeMillis - lastClickTime.element > 500L) {
            Intent intent = new Intent();
            intent.putExtra("tableArea", (Parcelable) activity.getViewModel().selectedArea.getValue());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        // Updated on every tap, including ignored ones, so taps at 1000, 1400 and 1800 ms run only
        // the first: each later gap is 400 ms.
        lastClickTime.element = currentTimeMillis;
    }

    public AreaConfirmClickListener(Ref.LongRef lastClickTime, long interval, SelectShopTableAreaActivity activity) {
        this.lastClickTime = lastClickTime;
        this.activity = activity;
    }
}
