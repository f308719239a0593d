/*
 * Pairs a product and specs with a cost price and material list, and can convert itself to a
 * FormulaDto.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.FormulaDto

data class Formula(val formulaId: String,
                   private val productUuid: String,
                   private val specsUuid: String,
                   private val costPrice: Double,
                   val formulaMaterials:List<FormulaMaterial>) {

    /**
     * The dto leaves out formulaMaterials; each FormulaMaterial converts itself using this
     * formulaId.
     */
    fun convert2Dto() : FormulaDto = FormulaDto(formulaId,productUuid, specsUuid, costPrice)
}
