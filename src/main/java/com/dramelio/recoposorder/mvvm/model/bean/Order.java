/*
 * Extends OrderDto with a list of settlement taxes that starts empty.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

import androidx.annotation.NonNull;

import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;

import java.util.ArrayList;
import java.util.List;

public final class Order extends OrderDto{

    private List<Tax> settlementTax = new ArrayList<>();

    public final List<Tax> getSettlementTax() {
        return settlementTax;
    }

    /**
     * Copies value into the existing list instead of replacing it, so a list reference returned
     * earlier by getSettlementTax sees the new contents.
     */
    public final void setSettlementTax(@NonNull List<Tax> value) {
        settlementTax.clear();
        settlementTax.addAll(value);
    }
}
