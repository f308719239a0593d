/*
 * Raises one option on the given specs by one step, but only when both stock and the option's own
 * maximum allow it. In that case it marks the option as default, reserves stock and refreshes the
 * screen. When either limit is below 1, nothing changes.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;

import app.masterdevice.SelloutStockCalculator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OptionIncrementHandler extends Lambda<Unit> implements Function1<Option, Unit> {
    public final Specs                specs;
    public final OrderProductActivity activity;

    public OptionIncrementHandler(Specs specs, OrderProductActivity activity) {
        super(1);
        this.specs = specs;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Option option) {
        Intrinsics.checkNotNullParameter(option, "option");
        final var perProductAvailable = SelloutStockCalculator.maxOptionAvailable(specs, option);
        // The smaller limit wins. Stock 5 with max 2 gives 2, and stock 0 with max 3 gives 0,
        // which blocks the step.
        final var limit = Math.min(perProductAvailable, option.getMaxQty());
        if (limit >= 1) {
            option.setIsDefault(1);
            final Product product = activity.getViewModel().selectedProduct.getValue();
            final var step = 1;
            // A product count of 3 reserves 3 for the cart and 1 for the option. With no product,
            // the count is taken as 1.
            final var count = (product != null ? product.getCount() : step) * step;
            SelloutStockCalculator.reserveOptionCount(specs, option, count, step);
            activity.refreshAll(false);
        }
        return Unit.INSTANCE;
    }
}
