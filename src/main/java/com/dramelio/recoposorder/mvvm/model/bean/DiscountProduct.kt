/*
 * Serializable record linking a discountUuid to one product and specs, tagged with a type.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import java.io.Serializable

data class DiscountProduct(
        val id: String,
        val discountUuid: String,
        val productUuid: String,
        val specsUuid: String,
        val type: String)
    : Serializable
