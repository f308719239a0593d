/*
 * Contract for an item, identified by a string id, that can be refunded by quantity with a reason.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order;

public interface IShopTableRefundProduct {
    String getId();

    int getRefundQuantity();

    String getRefundReason();

    void setRefundQuantity(int refundQuantity);

    void setRefundReason(String refundReason);
}
