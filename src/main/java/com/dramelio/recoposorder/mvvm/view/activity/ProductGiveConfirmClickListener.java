/*
 * Handles the confirm tap on the give screen. After a 500 ms tap throttle, it replaces the table's
 * cart in CartStore with the view model's edited product list and closes the activity.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.view.View;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;

import kotlin.jvm.internal.Ref;
import app.masterdevice.CartStore;
import app.order.viewmodel.ProductListViewModel;

import java.util.Collection;
import java.util.List;

public final class ProductGiveConfirmClickListener implements View.OnClickListener {
    /**
     * Time of the last tap in milliseconds, shared with the activity that created this listener. A
     * new LongRef starts at 0, so the first tap always passes.
     */
    public final Ref.LongRef clickThrottle;
    public final ShopTableProductGiveActivity activity;

    @Override
    public final void onClick(View it) {
        long currentTime = System.currentTimeMillis();
        // Ignore taps that come within 500 ms of the previous one
        if ((currentTime - clickThrottle.element) > 500) {
            ShopTableProductGiveActivity parent = activity;
            ProductListViewModel viewModel = parent.getViewModel();
            String uuid = activity.tableUuid;
            Collection<Product> products = viewModel.products.getValue();
            // With no edited products, the cart is left untouched and the screen stays open.
            if (products != null && !products.isEmpty()) {
                // Write the edited products back to the table's cart
                CartStore cartStore = CartStore.getInstance();
                List<Product> cart = (List<Product>) cartStore.getTableProducts(uuid).getValue();
                // Clearing and refilling keeps the same list object the cart holder already has.
                // Setting it back afterwards publishes the in-place change.
                cart.clear();
                cart.addAll(viewModel.products.getValue());
                cartStore.getTableProducts(uuid).setValue((List<Product>) cartStore.getTableProducts(uuid).getValue());
                parent.finish();
            }
        }
        // Stored for every tap, ignored ones included, so a run of taps each less than 500 ms
        // apart keeps being ignored.
        clickThrottle.element = currentTime;
    }

    public ProductGiveConfirmClickListener(Ref.LongRef clickThrottle, long v, ShopTableProductGiveActivity activity) {
        this.clickThrottle = clickThrottle;
        this.activity = activity;
    }
}
