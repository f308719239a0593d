/*
 * Wraps a non-null list of order records in one object.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto

data class ShopTableOrderBean(val shopTableOrders: List<OrderDto>)
