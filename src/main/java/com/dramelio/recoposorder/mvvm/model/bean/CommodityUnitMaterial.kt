/*
 * Links a commodity unit to a material with a transRate and converts the row to a DTO.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.CommodityUnitMaterialDto

data class CommodityUnitMaterial(
    val id: String,
    val commodityId: String,
    val commodityUnitId: String,
    val materialId: String,
    val transRate: Double
){
    fun convert2Dto() = CommodityUnitMaterialDto(id, commodityId, commodityUnitId, materialId, transRate)
}
