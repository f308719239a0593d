/*
 * Holds a material category's ID, name and sort value, and copies them field for field into its
 * DAO DTO.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialCategoryDto

data class MaterialCategory(
    val materialCategoryId: String,
    val materialCategoryName: String,
    val sort: Int
) {
    fun convert2Dto(): MaterialCategoryDto
            = MaterialCategoryDto(
        materialCategoryId, materialCategoryName, sort
    )

}
