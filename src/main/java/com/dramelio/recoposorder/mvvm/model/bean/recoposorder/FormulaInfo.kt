/*
 * Bundles four nullable, mutable DTO lists, spec formulas and option formulas each beside its
 * material mapper list; every property is a var, so holders may swap or edit lists.
 */
package com.dramelio.recoposorder.mvvm.model.bean.recoposorder

import com.dramelio.recoposorder.mvvm.model.dao.dto.FormulaDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.FormulaMaterialMapperDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.OptionFormulaDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.OptionFormulaMaterialsMapperDto

data class FormulaInfo(
    var specsFormulaList: MutableList<FormulaDto>?,
    var specsFormulaMapperList: MutableList<FormulaMaterialMapperDto>?,
    var optionFormulaList: MutableList<OptionFormulaDto>?,
    var optionFormulaMapperList: MutableList<OptionFormulaMaterialsMapperDto>?
)
