/*
 * Wraps one non-null OrderDto that is the refund order.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto

data class RefundResponseBean(
    val refundOrder: OrderDto
)
