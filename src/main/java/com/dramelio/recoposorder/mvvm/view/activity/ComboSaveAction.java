package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;

/**
 * Saves the products as edits for the activity's table; ComboSubmitAction saves them as new
 * entries instead.
 */
public final class ComboSaveAction extends Lambda implements Function0<Unit> {
    public final OrderComboActivity activity;
    public final List<Product>      products;

    public ComboSaveAction(OrderComboActivity activity, List<? extends Product> products) {
        super(0);
        this.activity = activity;
        this.products = (List<Product>) products;
    }

    @Override
    public Unit invoke() {
        final var tableUuid = activity.tableUuid;
        // Throws NullPointerException when the activity has no table UUID.
        Intrinsics.checkNotNull(tableUuid);
        OrderComboActivity.saveEditedProducts(activity, tableUuid, products);
        return Unit.INSTANCE;
    }
}
