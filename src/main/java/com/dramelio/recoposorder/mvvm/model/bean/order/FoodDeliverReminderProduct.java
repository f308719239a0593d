/*
 * Wraps a private copy of a Product together with a flag that says whether it is marked for a
 * reminder. The copy is made through a Gson round trip, so later changes to the source product do
 * not reach it. The four-argument constructor follows the Kotlin default-argument pattern and
 * delegates to the two-argument one.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order;

import com.melvitix.tool.util.GsonUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FoodDeliverReminderProduct {

    private Product product;

    private boolean isRemind;

    public FoodDeliverReminderProduct(Product p, boolean isRemind) {
        this.isRemind = isRemind;
        // Deep copy of the product through a JSON round trip
        this.product = GsonUtil.fromJson(GsonUtil.toJsonWithType(p, Product.class), Product.class);
    }

    // Default-argument constructor: bit 2 of the mask means isRemind was omitted
    public FoodDeliverReminderProduct(Product product, boolean isRemind, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 with isRemind true still gives false, while mask 0 keeps true; the
        // marker argument is not used.
        this(product, (mask & 2) != 0 ? false : isRemind);
    }

    public final Product getProduct() {
        return this.product;
    }

    public final boolean isRemind() {
        return this.isRemind;
    }

    /**
     * Stores the given reference without copying it, unlike the constructor.
     */
    public final void setProduct(Product product) {
        this.product = product;
    }

    public final void setRemind(boolean isRemind) {
        this.isRemind = isRemind;
    }
}
