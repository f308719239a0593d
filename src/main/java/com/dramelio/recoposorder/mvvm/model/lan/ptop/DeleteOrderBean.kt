/*
 * Wraps the ids of the orders to delete, and the list itself may be null.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

data class DeleteOrderBean (
    val deleteOrders: List<String>?
)
