/*
 * Serializable refund input: parent order, ShopTableRefundOrder list, authorizing user id, UserDao
 * and a stock-return flag; all default to null except the flag, which defaults to false.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

import com.dramelio.recoposorder.mvvm.model.bean.order.ShopTableRefundOrder
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao
import java.io.Serializable

data class RefundProductBean(
    var parent: OrderDto? = null,
    var OrderList: List<ShopTableRefundOrder>? = null,
    var authorizedUserId: String? = null,
    var userDao: UserDao? = null,
    var isReturnStock: Boolean? = false
) : Serializable
