/*
 * Holds a mutable stock quantity for each material and department, and the quantity plays no part
 * in identity.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import java.util.Objects

data class MaterialStockInfo(
    val materialId: String,
    val deptId: String,
    var stockQuantity: Double
) {

    // 只比较物料和部门，不比较库存数量
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as MaterialStockInfo
        return materialId == other.materialId && deptId == other.deptId
    }

    override fun hashCode(): Int {
        // The hash uses only the fields that equals compares, so hashed lookups still match after
        // the quantity changes.
        return Objects.hash(materialId, deptId)
    }
}
