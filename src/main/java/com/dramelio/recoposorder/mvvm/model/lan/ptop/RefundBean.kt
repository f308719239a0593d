/*
 * Holds an order, a list of older orders and a refund order, each nullable.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto

data class RefundBean(
    val orderDto: OrderDto?,
    val oldOrders: List<OrderDto>?,
    val refundOrder: OrderDto?
)
