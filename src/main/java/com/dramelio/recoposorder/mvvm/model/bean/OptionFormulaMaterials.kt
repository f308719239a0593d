/*
 * Describes one material line of an option formula and maps it to a DTO that also records which
 * formula it belongs to.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.OptionFormulaMaterialsMapperDto

data class OptionFormulaMaterials(
    val formulaMaterialId:String,
    private val materialId:String,
    private val materialName:String,
    private val usageAmount:Double,
    private val measureName:String
){

    /**
     * materialName is not passed on; the caller supplies optionFormulaId, which goes second in the
     * DTO, right after formulaMaterialId.
     */
    fun convert2Dto(optionFormulaId:String): OptionFormulaMaterialsMapperDto {
        return OptionFormulaMaterialsMapperDto(
            formulaMaterialId,
            optionFormulaId,
            materialId,
            usageAmount,
            measureName,
        )
    }



}
