/*
 * Closes the product search screen when its cancel view is tapped, dropping repeated taps by
 * comparing the clock with a timestamp kept in a Ref.LongRef.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.view.View;
import kotlin.jvm.internal.Ref;

public final class BackClickListener implements View.OnClickListener {

    public BackClickListener(Ref.LongRef throttle, long debounceMs, ProductSearchActivity activity) {
        super();
        this.throttle = throttle;
        this.activity = activity;
    }

    // Ignores taps that come within 500 ms of the previous one
    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - throttle.element > 500L) {
            this.activity.finish();
        }
        // The stamp moves even when a tap is dropped, so taps at 0, 400 and 800 ms open the screen
        // only at 0: each later gap is 400 ms.
        throttle.element = now;

    }
    public final ProductSearchActivity activity;
    public final Ref.LongRef throttle;

}
