/*
 * Describes one material in a formula, with its usage amount and measure, and maps itself to a
 * FormulaMaterialMapperDto.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.FormulaMaterialMapperDto

data class FormulaMaterial(val formulaMaterialId: String,
                           private val materialId:String,
                           private val materialName:String,
                           private val usageAmount:Double,
                           private val measureName: String) {
    /**
     * The owning formula's id comes in as a parameter because the material does not store it;
     * materialName is not passed on.
     */
    fun convert2Dto(formulaId:String):FormulaMaterialMapperDto{
        return FormulaMaterialMapperDto(formulaMaterialId, formulaId, materialId, usageAmount, measureName)
    }
}
