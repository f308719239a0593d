/*
 * Immutable pair of integers, openType and openDay, compared by value.
 */
package com.dramelio.recoposorder.mvvm.model.bean

data class CustomMenuSupply(
    val openType: Int,
    val openDay: Int
)
