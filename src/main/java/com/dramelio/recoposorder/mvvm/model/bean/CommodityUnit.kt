/*
 * Describes one unit of a commodity with its cost price, specs and measure, and copies it field by
 * field into a DTO.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.CommodityUnitDto

data class CommodityUnit(
    val unitId: String,
    val unit: String,
    val costPrice: Double,
    val specs: String,
    val measure: Double,
    val measureUnit: Int,
    val isStop: Int,
    val commodityId: String
){
    fun convert2Dto() =
        CommodityUnitDto(unitId, unit, costPrice, specs, measure, measureUnit, isStop, commodityId)
}
