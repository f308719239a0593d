/*
 * Holds one department's stock for a single commodity unit and converts it to a DTO.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.CommodityStockDto

/**
 * 库存数据不直接包含在商品中
 */
data class CommodityStock(
    val deptId: String,
    val commodityId: String,
    val commodityUnitId: String,
    val stockQuantity: Double,              //最小单位库存数量
    val withholdingStockQuantity: Double,   //预扣库存数量
    val updateTime: Long
){
    /**
     * Passes null first and 0 last to the DTO; the six fields keep their order in between.
     */
    fun convert2Dto() = CommodityStockDto(
        null, deptId, commodityId, commodityUnitId, stockQuantity, withholdingStockQuantity, updateTime, 0
    )
}
