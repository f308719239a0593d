/*
 * Menu category holding products and SupplyTime entries; CustomMenu.categoryList nests these.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.SupplyTime

data class CustomMenuCategory(
    val uuid: String,
    val categoryName: String,
    val sort: Int,
    val productList: List<CustomMenuProduct>,
    val supplyTime: List<SupplyTime>
)
