/*
 * Pairs an order table string with an optional OrderTableConvert.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

data class OrderTableFromMaster(
    val orderTable: String, val orderTableFromMasterBean: OrderTableConvert?
)
