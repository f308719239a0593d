/*
 * Pairs a source IP, passed up to the Source superclass, with an OrderDto; both are set once in
 * the constructor and never change.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

import androidx.annotation.NonNull;

import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;

/**
 * 做好催单提醒
 */
public final class FoodDeliverReminderPrintBean extends Source {
    private final OrderDto order;

    public FoodDeliverReminderPrintBean(@NonNull String sourceIp, @NonNull OrderDto order) {
        super(sourceIp);
        this.order = order;
    }

    public OrderDto getOrder() {
        return order;
    }
}
