/*
 * Saves the products edited on the combo screen for the activity's current table. The constructor
 * narrows the wildcard list with an unchecked cast. invoke passes the activity a new ArrayList of
 * the same elements, so adding to or removing from the held list later does not change what was
 * saved.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ComboSaveAction extends Lambda<Unit> implements Function0<Unit> {
    public final OrderComboActivity activity;
    public final List<Product>      products;

    public ComboSaveAction(OrderComboActivity activity, List<? extends Product> products) {
        super(0);
        this.activity = activity;
        this.products = (List<Product>) products;
    }

    @Override
    public Unit invoke() {
        final var tableUuid = activity.getTableUUID();
        // A missing table id throws before anything is saved.
        Intrinsics.checkNotNull(tableUuid);
        activity.saveEditedProducts(activity, tableUuid, new ArrayList<>(products));
        return Unit.INSTANCE;
    }
}
