/*
 * Wraps the uuid string of the single table to delete.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

data class DeleteTableBean(
    val deleteTabUUid : String
)
