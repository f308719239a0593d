/*
 * Holds one discount rule linked to its discount by discountUuid; Serializable, so Java object
 * streams can write and restore it whole.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import java.io.Serializable

data class BargainDiscountMode(
    val id: String,
    val discountUuid: String,
    val full: String,               //满
    val minus: String,              //减
    val rank: String,               //阶梯
    val buyQuantity: Int,           //购买数
    val discountQuantity: Int       //搭赠数
): Serializable
