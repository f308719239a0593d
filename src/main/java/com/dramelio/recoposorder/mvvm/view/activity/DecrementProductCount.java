/*
 * Lowers a product's count by one and reports the same change of -1 to the packet stock check.
 * That check uses the product held by the combo view model, not the one passed in. A null product
 * does nothing, and the view model's product must be set or the null check throws.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;

import app.masterdevice.SelloutStockCalculator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DecrementProductCount extends Lambda<Unit> implements Function1<Product, Unit> {
    public final OrderComboActivity activity;

    public DecrementProductCount(OrderComboActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Product product) {
        if (product != null) {
            final var activity = this.activity;
            final var step = 1;
            product.setCount(product.getCount() - step);
            Product product2 = activity.getComboViewModel().product.getValue();
            Intrinsics.checkNotNull(product2);
            SelloutStockCalculator.canFulfillPacket(product2, -step);
        }
        return Unit.INSTANCE;
    }
}
