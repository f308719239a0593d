/*
 * Keys an item by spec ID plus optional option ID, and equality compares both fields.
 */
package com.dramelio.recoposorder.mvvm.model.bean

data class ItemId(
    var specId: String,
    var optionId: String? = null
) {
    fun isSpecId(): Boolean {
        // Null and empty option IDs both count as a bare spec.
        return optionId.isNullOrEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (other is ItemId) {
            return specId == other.specId && optionId == other.optionId
        }
        return false
    }

    // 直接相加，不乘31
    override fun hashCode(): Int {
        return specId.hashCode() + (optionId?.hashCode() ?: 0)
    }
}
