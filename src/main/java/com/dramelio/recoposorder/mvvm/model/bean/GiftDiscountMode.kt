/*
 * Serializable gift discount tier: string full, minus and rank values plus integer buy and
 * discount quantities.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import java.io.Serializable

data class GiftDiscountMode(
    val id: String,
    val discountUuid: String,
    val full: String,
    val minus: String,
    val rank:String,
    val buyQuantity: Int,
    val discountQuantity: Int
): Serializable
