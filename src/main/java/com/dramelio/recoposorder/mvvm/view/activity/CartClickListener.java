/*
 * Handles a tap on the search screen's cart view. It reads the table's cart list from CartStore,
 * opens CartActivity through the activity's result launcher when the list has items, and then
 * always closes the search screen. A shared Ref.LongRef stamp drops taps that come too soon.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.masterdevice.CartStore;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CartClickListener implements View.OnClickListener {

    public CartClickListener(Ref.LongRef throttle, long debounceMs, ProductSearchActivity activity) {
        super();
        this.activity = activity;
        this.throttle = throttle;
    }

    // Opens the cart when it has products, then closes the search; taps within 500 ms are ignored
    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - throttle.element > 500L) {
            // The cart list comes from the table's LiveData, so a null value or an empty list
            // skips opening the cart.
            List<Product> cachedProducts = (List) CartStore.getInstance().getProductLiveData(activity.tableUuid).getValue();
            if (cachedProducts != null &&  cachedProducts.size() > 0) {
                ActivityResultLauncher<Intent> launcher = activity.activityLauncher;
                if (launcher == null) {
                    // activityLauncher is assigned in ProductSearchActivity.initView, so reaching
                    // here before that throws.
                    Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                    throw null;
                }
                String tableUuid = activity.tableUuid;
                Intrinsics.checkNotNull(tableUuid);
                Intent text = CartActivity.newIntent(activity, tableUuid);
                launcher.launch(text, null);
            }
            // This runs for any accepted tap, so with an empty cart the tap only closes the
            // search.
            activity.finish();

        }
        throttle.element = now;
    }
    public final Ref.LongRef throttle;
    public final ProductSearchActivity activity;
}
