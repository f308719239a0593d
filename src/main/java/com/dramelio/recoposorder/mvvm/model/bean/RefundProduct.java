/*
 * Pairs an order id with one Product. Both fields can be changed, but the constructor and each
 * setter reject null through Kotlin's intrinsic check, so neither getter returns null.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;

import kotlin.jvm.internal.Intrinsics;

public final class RefundProduct {
    private String orderId;
    private Product product;

    public RefundProduct(String orderId, Product product) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(product, "product");
        this.orderId = orderId;
        this.product = product;
    }

	public final String getOrderId() {
		return orderId;
	}

	public final Product getProduct() {
		return product;
	}

	public final void setOrderId(String orderId) {
		// "<set-?>" is the parameter label that appears in the exception message when null is
		// passed.
		Intrinsics.checkNotNullParameter(orderId, "<set-?>");
		this.orderId = orderId;
	}

	public final void setProduct(Product product) {
		Intrinsics.checkNotNullParameter(product, "<set-?>");
		this.product = product;
	}
}
