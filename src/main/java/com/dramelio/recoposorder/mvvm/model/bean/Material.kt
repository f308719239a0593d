/*
 * Maps a material to and from its DAO DTO; the DTO carries no measure ID, so a round trip loses
 * it.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDto

data class Material(
    val materialId: String,
    val materialType: Int,
    val materialName: String,
    private val materialCategoryId: String,
    private val measureId: Long,
    private val measureName: String,
    private val costPrice: Double,
    private val stockQuantity: Double,
    private val updateTime: Long
) {

    fun convert2Dto(): MaterialDto = MaterialDto(
        materialId, materialType, materialName, materialCategoryId, measureName,
        stockQuantity, costPrice, updateTime
    )


    companion object {
        // Rebuilds a material from a DTO with measureId fixed at -1, because the DTO holds no
        // measure ID; JvmStatic lets Java call Material.convert4Dto directly.
        @JvmStatic
        fun convert4Dto(dto: MaterialDto): Material = Material(
            dto.materialId, dto.materialType, dto.materialName, dto.materialCategoryId,
            -1.0.toLong(), dto.measureName, dto.costPrice, dto.stockQuantity, dto.updateTime
        )
    }

}
