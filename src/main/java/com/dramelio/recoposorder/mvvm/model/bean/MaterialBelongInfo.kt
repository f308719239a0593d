package com.dramelio.recoposorder.mvvm.model.bean

/**
 * 物料从属信息的bean，包括基本type、productId、specId以及optionIds
 */
data class MaterialBelongInfo(
    var type: Int,
    val productId: String,
    val specId: String,
    val optionIds: List<String>
)
