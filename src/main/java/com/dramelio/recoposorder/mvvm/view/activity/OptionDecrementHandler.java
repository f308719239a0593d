/*
 * Lowers one option on the selected specs by one step and refreshes the product screen. Options
 * already at zero are ignored. Otherwise the stock calculator receives both the cart quantity and
 * the step as negatives.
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

public final class OptionDecrementHandler extends Lambda<Unit> implements Function1<Option, Unit> {
    public final OrderProductActivity activity;

    public OptionDecrementHandler(OrderProductActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Option option) {
        Intrinsics.checkNotNullParameter(option, "option");
        if (option.getCount() > 0) {
            final var orderProductActivity = activity;
            final Specs specs = orderProductActivity.getViewModel().selectedSpecs.getValue();
            final Product product = activity.getViewModel().selectedProduct.getValue();
            final var step = 1;
            // The cart quantity is the product count times the step. A product of 3 sends -3 for
            // the cart and -1 for the option, and with no product it falls back to 1.
            final var cartQty = (product != null ? product.getCount() : step) * step;
            Intrinsics.checkNotNull(specs);
            SelloutStockCalculator.reserveOptionCount(
                specs,
                option,
                -cartQty,
                -step
            );
            // The count is read again after the stock call, so it reflects any change that call
            // made before the default flag is cleared.
            if (option.getCount() <= 0) {
                option.setIsDefault(0);
            }
            activity.refreshAll(false);
        }
        return Unit.INSTANCE;
    }
}
