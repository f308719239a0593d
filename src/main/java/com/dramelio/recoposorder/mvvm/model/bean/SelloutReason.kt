/*
 * Mutable record of sellout and reason codes with product, spec and option ids; all fields
 * defaulted.
 */
package com.dramelio.recoposorder.mvvm.model.bean

data class SelloutReason(
    var selloutType: Int = 0,
    var reasonType: Int = 0,
    var productId: String = "",
    var specId: String = "",
    var optionsId: MutableList<String>? = null
)
