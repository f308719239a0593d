/*
 * Groups products into three mutable lists, left, inner and right, each starting empty.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order

data class DiffProductListResult(
    val outLeftList: MutableList<Product> = arrayListOf(),
    val innerList: MutableList<Product> = arrayListOf(),
    val outRightList: MutableList<Product> = arrayListOf()
)
