/*
 * Groups the products of one order, keyed by orderId, for starting service.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.bean.order.Product

data class ProductToStartServiceBean(
    var orderId: String,
    var products: List<Product>
)
