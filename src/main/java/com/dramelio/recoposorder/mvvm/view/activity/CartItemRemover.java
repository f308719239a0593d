/*
 * Removes one cart line by position and first hands its quantity back to stock as a negative
 * amount. Plain lines go through the default specs of the line at that index, and packet lines go
 * through the combo check on the captured product. Split lines skip stock and are only removed. An
 * index outside the list leaves both the list and stock untouched.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.masterdevice.StockManager;

import java.util.List;

public final class CartItemRemover extends Lambda<Unit> implements Function1<List<Product>, Unit> {
    public final  int     index;
    public final  Product product;

    public CartItemRemover(int index, Product product) {
        super(1);
        this.index = index;
        this.product = product;
    }

    @Override
    public Unit invoke(List<Product> products) {
        // Both ends are guarded, so an index of -1 or of the list size does nothing.
        if (index >= 0 && index < products.size()) {
            if (!product.isSplitLine()) {
                if (!product.isPacket()) {
                    final Specs specs = BeanUtil.getDefaultSpecs(products.get(index).getSpecs());
                    if (specs != null) {
                        // The count is negated, so a line of 3 is passed as -3.
                        StockManager.deductStock(
                            specs,
                            -(products.get(index).getCount()),
                            false,
                            true
                        );
                    }
                } else {
                    final var product_remove = this.product;
                    StockManager.isComboAvailable(product_remove, -product_remove.getCount());
                }
            }
            products.remove(index);
        }
        return Unit.INSTANCE;
    }
}
