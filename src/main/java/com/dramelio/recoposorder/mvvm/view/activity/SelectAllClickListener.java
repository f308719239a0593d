/*
 * Select-all button handler for ProductOnHoldActivity, accepting at most one tap per 500 ms. It
 * flips the whole list: when allOnHold is true, every product is released; otherwise every product
 * is put on hold, and packet children follow their parent. Products are edited in place, so the
 * handler then sets allOnHold and calls notifyChanged on products.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.view.View;

import app.order.viewmodel.OrderSummaryViewModel;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * 自定义点击监听类，带防抖动功能
 */
public final class SelectAllClickListener implements View.OnClickListener {

    public final Ref.LongRef throttle;

    public final ProductOnHoldActivity activity;

    public SelectAllClickListener(final Ref.LongRef throttle, final long interval, final ProductOnHoldActivity activity) {
        this.throttle = throttle;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - throttle.element > 500L) {
            final OrderSummaryViewModel viewModel = activity.getViewModel();
            // For example, allOnHold true gives n = 0, so every product and child gets 0 and
            // allOnHold becomes false; allOnHold false gives n = 1.
            final int n = (Boolean) viewModel.allOnHold.getValue() ? 0 : 1;
            final List<Product> d = (List<Product>) viewModel.products.getValue();
            // A null product list skips the loop, but allOnHold is still flipped.
            if (d != null) {
                final Iterator<Product> iterator = d.iterator();
                while (iterator.hasNext()) {
                    final Product product = iterator.next();
                    product.setIsOnHold(n);
                    if (product.isPacket()) {
                        final Collection products = product.getProducts();
                        // This fails fast if a packet has no child list.
                        Intrinsics.checkNotNullExpressionValue(products, "it.products");
                        if (!products.isEmpty()) {
                            final Iterator iterator2 = product.getProducts().iterator();
                            while (iterator2.hasNext()) {
                                ((Product) iterator2.next()).setIsOnHold(product.getIsOnHold());
                            }
                        }
                    }
                }
            }
            viewModel.allOnHold.setValue(n != 0);
            ExtUtilKt.notifyChanged(viewModel.products);
        }
        // The timestamp is updated on every tap, so taps under 500 ms apart keep being ignored.
        throttle.element = currentTimeMillis;
    }
}
