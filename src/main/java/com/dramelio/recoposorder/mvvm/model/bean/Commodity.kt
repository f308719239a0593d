/*
 * Holds a commodity with its units and maps both to their DTO forms.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.CommodityDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.CommodityUnitDto

data class Commodity(val commodityId: String,
                     val commodityName: String,
                     val commodityType: String,
                     val picture: String,
                     val barCode: String,
                     val unitList: List<CommodityUnit>?,
) {
    /**
     * Only the five scalar fields pass to the DTO; units go out separately through getUnitDtoList.
     */
    fun convert2Dto() = CommodityDto(
        commodityId, commodityName, commodityType, picture, barCode
    )

    fun getUnitDtoList(): List<CommodityUnitDto> {
        val unitDtoList = mutableListOf<CommodityUnitDto>()
        // A null or empty unitList both give an empty list, never null; otherwise each unit maps
        // in order.
        unitList?.takeIf { it.isNotEmpty() }?.let { unitDtoList.addAll(it.map { u -> u.convert2Dto() }) }
        return unitDtoList
    }
}
