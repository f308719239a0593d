package com.dramelio.recoposorder.mvvm.model.bean.recoposorder

import com.dramelio.recoposorder.mvvm.model.bean.order.Product

/**
 * 超过可售库存的产品
 */
data class OverflowProduct(var product: Product, var availableSale: Int)
