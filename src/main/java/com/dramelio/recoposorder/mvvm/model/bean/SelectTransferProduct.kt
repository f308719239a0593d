/*
 * Pairs a product chosen for transfer with its source order and a count that can be changed.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto

data class SelectTransferProduct(
    val orderDto: OrderDto,
    val product: Product,
    var count:Int,
)
