/*
 * Pairs a new table id with a ShopTableResult that carries the affected tables, merges, mappers
 * and orders.
 */
package com.dramelio.recoposorder.mvvm.model.bean.recoposorder

data class SplitShopTableResult(
    val newTableId: String,
    val shopTableResult: ShopTableResult)
