/*
 * Groups three Double amounts: a discount price and two separate subsidy prices.
 */
package com.dramelio.recoposorder.mvvm.model.bean

data class DidiDiscount(
    val didiDiscountPrice: Double,
    val shopSubsidePrice: Double,
    val didiSubsidePrice: Double
)
