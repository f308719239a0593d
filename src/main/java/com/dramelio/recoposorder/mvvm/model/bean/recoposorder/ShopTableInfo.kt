/*
 * Bundles four nullable lists of table data: tables, table areas, table merges and merge mappers,
 * each held as its own DTO type.
 */
package com.dramelio.recoposorder.mvvm.model.bean.recoposorder

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeMapper

/**
 * Any of the four lists may be null, and nothing here checks that the lists match one another.
 */
data class ShopTableInfo(
    var shopTableList: List<ShopTableDto>?,
    var shopTableAreaList: List<ShopTableAreaDto>?,
    var shopTableMergeList: List<ShopTableMergeDto>?,
    var shopTableMergeMapperList: List<ShopTableMergeMapper>?
)
