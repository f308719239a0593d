/*
 * Removes the product currently selected in app state from the given cart list, after passing its
 * negated count to the combo stock check. indexOf finds the first element equal to the selection,
 * and only that element is removed. When nothing matches, neither the list nor stock changes.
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

public final class RemoveSelectedProduct extends Lambda<Unit> implements Function1<List<Product>, Unit> {
    public static final RemoveSelectedProduct INSTANCE = new RemoveSelectedProduct();

    public RemoveSelectedProduct() {
        super(1);
    }

    @Override
    public final Unit invoke(List<Product> cartItems) {
        final var index = cartItems.indexOf(AppState.currentProduct);
        if (index != -1) {
            final var product = AppState.currentProduct;
            Intrinsics.checkNotNullExpressionValue(product, "product");
            StockManager.isComboAvailable(product, -AppState.currentProduct.getCount());
            cartItems.remove(index);
        }
        return Unit.INSTANCE;
    }
}
