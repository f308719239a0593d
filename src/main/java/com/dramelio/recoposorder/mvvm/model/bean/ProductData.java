/*
 * An immutable, serializable line holding a product UUID, an optional specs UUID and a quantity.
 * The constructor rejects a null productUuid through Kotlin's intrinsic check, while specsUuid may
 * be null and quantity is not checked.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ProductData implements Serializable {
    private final String productUuid;

    private final String specsUuid;

    private final int quantity;

    public ProductData(String productUuid, String specsUuid, int quantity) {
        Intrinsics.checkNotNullParameter(productUuid, "productUuid");
        this.productUuid = productUuid;
        this.specsUuid = specsUuid;
        this.quantity = quantity;
    }

	public final String getProductUuid() {
		return productUuid;
	}

	public final int getQuantity() {
		return quantity;
	}

	public final String getSpecsUuid() {
		return specsUuid;
	}
}
