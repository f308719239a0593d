/*
 * Submits the combo's products as new ones for the activity's current table. The wildcard list is
 * cast once in the constructor. Each invoke hands the activity a fresh ArrayList of the same
 * elements, so later edits to the held list's membership do not reach the submitted list.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ComboSubmitAction extends Lambda<Unit> implements Function0<Unit> {
    public final OrderComboActivity activity;
    public final List<Product>      products;

    public ComboSubmitAction(OrderComboActivity activity, List<? extends Product> products) {
        super(0);
        this.activity = activity;
        this.products = (List<Product>) products;
    }

    @Override
    public Unit invoke() {
        final var tableUuid = activity.getTableUUID();
        // The table id must be set, or this check throws before saveNewProducts runs.
        Intrinsics.checkNotNull(tableUuid);
        activity.saveNewProducts(activity, tableUuid, new ArrayList<>(products));
        return Unit.INSTANCE;
    }
}
