/*
 * Holds a material's original quantity, current remaining quantity, type and a mutable time.
 */
package com.dramelio.recoposorder.mvvm.model.bean

data class UploadMaterialStock(
    val materialId: String,
    val materialName: String,
    val num: Double, // 原数量
    val surplusNum: Double, // 现剩余
    val type: Int,
    var time: Long
)
