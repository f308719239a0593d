/*
 * Builds a stock change payload for the current shop, grouping product, option and material
 * entries in mutable lists that callers fill after construction. shopId falls back to an empty
 * string when ShopStorage has no current shop, and each entry carries its own timestamp.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.view.util.ShopStorage

/**
 * The payload time is taken at construction, so it can be earlier than the timestamps of entries
 * added later.
 */
data class StockUpdateParams(
        val shopId : String = ShopStorage.getCurrentShop()?.id ?: "",
        val time : Long = System.currentTimeMillis(),
        val productList: MutableList<StockUpdateProduct> = mutableListOf(),
        val optionList: MutableList<StockUpdateOption> = mutableListOf(),
        val materialList: MutableList<StockUpdateMaterial> = mutableListOf()
){
        data class StockUpdateProduct @JvmOverloads constructor(
                val productId: String,
                val specsId: String,
                val num: Int,
                val surplusNum: Int,
                val type: Int,
                val time : Long = System.currentTimeMillis()
        )

        data class StockUpdateOption @JvmOverloads constructor(
                val productId: String,
                val optionId: String,
                val num: Int,
                val surplusNum: Int,
                val type: Int,
                val time : Long = System.currentTimeMillis()
        )

        /**
         * Materials use Double quantities, unlike products and options, and carry no product or
         * specs id.
         */
        data class StockUpdateMaterial @JvmOverloads constructor(
                val materialId: String,
                val num: Double,
                val surplusNum: Double,
                val type: Int,
                val time : Long = System.currentTimeMillis()
        )
}
