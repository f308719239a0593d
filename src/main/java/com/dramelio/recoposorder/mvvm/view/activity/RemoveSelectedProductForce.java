/*
 * Removes the product selected in app state from the given combo list, after passing its negated
 * count to the product stock check. A count of 2 is sent as -2. Only the first equal element is
 * removed, and a selection that is not in the list leaves both the list and stock alone.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;

import app.masterdevice.StockManager;
import app.state.AppState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;

public final class RemoveSelectedProductForce extends Lambda<Unit> implements Function1<List<Product>, Unit> {
    public static final RemoveSelectedProductForce INSTANCE = new RemoveSelectedProductForce();

    public RemoveSelectedProductForce() {
        super(1);
    }

    @Override
    public final Unit invoke(List<Product> combos) {
        final var index = combos.indexOf(AppState.currentProduct);
        if (index != -1) {
            final var product = AppState.currentProduct;
            Intrinsics.checkNotNullExpressionValue(product, "product");
            StockManager.isProductAvailable(product, -(AppState.currentProduct.getCount()));
            combos.remove(index);
        }
        return Unit.INSTANCE;
    }
}
