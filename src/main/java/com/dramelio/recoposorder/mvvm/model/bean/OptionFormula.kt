/*
 * Holds one option's formula together with its material lines, and flattens the formula itself
 * into an OptionFormulaDto for storage.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.OptionFormulaDto

data class OptionFormula(
    val formulaId:String,
    private val productUuid:String,
    private val specsUuid:String,
    private val optionId:String,
    private val optionName:String,
    val formulaMaterials:List<OptionFormulaMaterials>
){
    /**
     * The DTO gets only the five scalar fields; formulaMaterials is not included, and each item
     * converts through its own convert2Dto.
     */
    fun convert2Dto(): OptionFormulaDto {
        return OptionFormulaDto(
            formulaId,
            productUuid,
            specsUuid,
            optionId,
            optionName
        )
    }
}
