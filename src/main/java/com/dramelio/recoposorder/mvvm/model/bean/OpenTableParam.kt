/*
 * Bundles the table, party size and optional job-user and booking-record ids used when opening a
 * table.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto

data class OpenTableParam(
    val shopTab: ShopTableDto,
    val numberOfPeople: Int,
    val jobUserId: String? = null,
    val bookRecordId: String? = null,
)
