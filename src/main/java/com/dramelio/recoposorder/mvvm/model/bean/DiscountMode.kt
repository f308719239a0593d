/*
 * Serializable discount tier keeping its full, minus and rank values as strings.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import java.io.Serializable

data class DiscountMode(
    val id: String,
    val discountUuid: String,
    val full: String,
    val minus: String,
    val rank:String
): Serializable
