/*
 * Ties a commodity unit to a contain entry and its transRate, plus a source entry with its own
 * rate.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.CommodityUnitContainDto

data class CommodityUnitContain(
    val commodityUnitId: String,
    val commodityId: String,
    val containId: String,
    val containType: Int,
    val transRate: Double,
    val sourceContainId: String,
    val sourceContainType: Int,
    val sourceTransRate: Double
){
    /**
     * Arguments are positional, so the DTO must declare the same order.
     */
    fun convert2Dto() =
        CommodityUnitContainDto(commodityUnitId, commodityId, containId, containType, transRate, sourceContainId, sourceContainType, sourceTransRate)
}
