/*
 * Immutable, Serializable pair of a discount id and a quantity; both fields are set only in the
 * constructor.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

public final class DiscountData implements Serializable {

    private final String id;
    private final int quantity;

    public DiscountData(@NonNull String id, int quantity) {
        this.id = id;
        this.quantity = quantity;
    }

    public String getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }
}
