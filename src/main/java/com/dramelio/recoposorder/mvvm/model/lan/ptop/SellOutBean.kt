/*
 * Carries a list of sellout detail records, plus an optional materials list that defaults to null.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.SelloutDetailDto

data class SellOutBean(val selloutDetails: List<SelloutDetailDto>, val materials: List<MaterialDto>? = null)
