/*
 * Holds one material's stock quantity in one department and converts it to and from its DAO DTO.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDeptStockDto

data class MaterialDeptStock(
    val materialId: String,
    val deptId: String,
    val stockQuantity: Double,
    val updateTime: Long
) {

    /**
     * Passes null for the DTO's first field and 0 for its last; convert4Dto reads neither.
     */
    fun convert2Dto(): MaterialDeptStockDto = MaterialDeptStockDto(
        null, materialId, deptId, stockQuantity, updateTime, 0
    )

    companion object {
        fun convert4Dto(dto: MaterialDeptStockDto): MaterialDeptStock = MaterialDeptStock(
            dto.materialId, dto.deptId, dto.stockQuantity, dto.updateTime
        )
    }
}
