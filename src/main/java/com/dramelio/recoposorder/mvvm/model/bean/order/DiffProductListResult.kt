package com.dramelio.recoposorder.mvvm.model.bean.order

/**
 * All three lists default to empty, so omitted groups never need null checks.
 */
data class DiffProductListResult(
    val outLeftList: List<Product> = arrayListOf(),
    val innerList: List<Product> = arrayListOf(),
    val outRightList: List<Product> = arrayListOf()
)
