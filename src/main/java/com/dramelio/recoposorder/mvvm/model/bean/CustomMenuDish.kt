/*
 * Dish entry under a menu product, with a spec reference, prices, amount limits and sort order.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import java.math.BigDecimal

/**
 * Of the prices, only customPrice may be null; the other four always hold a value.
 */
data class CustomMenuDish(
    val uuid: String,
    val productSpecsUuid: String,
    val customPrice: BigDecimal?,
    val minAmount: Int,
    val maxAmount: Int,
    val changePrice: BigDecimal,
    val memberPrice1: BigDecimal,
    val memberPrice2: BigDecimal,
    val memberPrice3: BigDecimal,
    val sort: Int
)
