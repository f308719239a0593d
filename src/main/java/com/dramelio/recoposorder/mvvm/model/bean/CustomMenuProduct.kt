/*
 * Product entry within a category, owning its dish list.
 */
package com.dramelio.recoposorder.mvvm.model.bean

data class CustomMenuProduct(
    val productUuid: String,
    val productType: Int,
    val sort: Int,
    val dishList: List<CustomMenuDish>
)
