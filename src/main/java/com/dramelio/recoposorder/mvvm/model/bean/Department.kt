/*
 * Department model that converts to and from DepartmentDto field by field.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.DepartmentDto

data class Department(
    val id: String,
    val name: String,
    val type: Int,
    val isDefault: Int,
    val sort: Int
) {
    /**
     * Arguments are positional, so they must follow DepartmentDto's constructor order.
     */
    fun convert2Dto() = DepartmentDto(id, name, type, isDefault, sort)

    companion object {
        // Inverse of convert2Dto, copying each same-named DTO property back.
        fun convert4Dto(dto: DepartmentDto) =
            Department(dto.id, dto.name, dto.type, dto.isDefault, dto.sort)
    }
}
