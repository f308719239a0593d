/*
 * Holds one payment method and the amount paid with it. Because equality ignores name, type and
 * value, a contains or remove call on a collection matches an entry that has the same id but a
 * different amount.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order;

import java.io.Serializable;
import java.util.Objects;

/**
 * 支付方式及其金额。Two payments are the same way of paying when their ids are equal.
 */
public class Payment implements Serializable {

    private String id;
    private String name;
    private int type;
    private double value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Payment)) {
            return false;
        }
        // A null id is equal only to another null id, because Objects.equals treats two nulls as
        // equal.
        return Objects.equals(id, ((Payment) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
