/*
 * Ties one product spec to a discount by discountUuid, with both prices held as Double;
 * Serializable for Java object streams.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import java.io.Serializable

data class BargainDiscountProduct(
    val id: String,
    val discountUuid: String,
    val productUuid: String,
    val specsUuid: String,
    val type: String,           //类型
    val costPrice: Double,      //原价
    val bargainPrice: Double    //优惠价
): Serializable
