/*
 * Carries commodity, unit-contain, stock and unit-material lists together; any of the four may be
 * null.
 */
package com.dramelio.recoposorder.mvvm.model.bean

data class CommodityData(
    val commodityList: MutableList<Commodity>?,
    val commodityContainList: MutableList<CommodityUnitContain>?,
    val commodityStockList: MutableList<CommodityStock>?,
    val commodityMaterialList: MutableList<CommodityUnitMaterial>?,
)
