/*
 * Pairs table-merge records with their mapper records; either list may be null, and neither has a
 * default.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeMapper

data class ShopTableMergeBean(val shopTableMerges: List<ShopTableMergeDto>?, val shopTableMergeMappers: List<ShopTableMergeMapper>?)
