/*
 * Select-by-type button handler for ProductOnHoldActivity, throttled to 500 ms like the other
 * buttons on that screen. It builds a list of names from the view model's categoryNames map and
 * opens the picker screen through the activity's selectionLauncher, whose registered callback
 * handles the choice.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.dramelio.recoposorder.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * 自定义点击监听类，带防抖动功能
 */
public final class SelectByTypeClickListener implements View.OnClickListener {

    public final Ref.LongRef throttle;

    public final ProductOnHoldActivity activity;

    public SelectByTypeClickListener(final Ref.LongRef throttle, final long interval, final ProductOnHoldActivity activity) {
        this.throttle = throttle;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - throttle.element > 500L) {
            final int requestCode = ProductOnHoldActivity.DEFAULT_REQUEST_CODE;
            // When categoryNames has no value nothing opens, though the tap still updates the
            // throttle.
            final SortedMap<String, String> d = (SortedMap<String, String>) activity.getViewModel().categoryNames.getValue();
            if (d != null) {
                final ActivityResultLauncher<Intent> selectionLauncher = activity.selectionLauncher;
                final String string = activity.getString(R.string.on_hold_select_by_type);
                final ArrayList<String> values = new ArrayList<>(d.size());
                // A SortedMap iterates in ascending key order, so the names appear in key order
                // rather than name order, and repeated names stay as separate entries.
                for (final Map.Entry<String, String> entry : d.entrySet()) {
                    values.add(entry.getValue());
                }
                // toList copies the names into a new list that is passed to the picker.
                final List selectList = CollectionsKt.toList(values);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.on_hold_select_by_type)");
                // The title comes from on_hold_select_by_type, and no launch options are given.
                selectionLauncher.launch(ListPickActivity.Companion.newIntent(activity, string, selectList, null, true, true, true), null);
            }
        }

        throttle.element = currentTimeMillis;
    }
}
