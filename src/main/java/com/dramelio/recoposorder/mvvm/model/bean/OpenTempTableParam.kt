/*
 * Like OpenTableParam, but it names the table by id, name and area strings instead of a
 * ShopTableDto.
 */
package com.dramelio.recoposorder.mvvm.model.bean

data class OpenTempTableParam(//开台
    val originalTableId:String,
    val tableName:String,
    val tableAreaID:String,
    val numberOfPeople: Int,
    val jobUserId: String? = null,
    val bookRecordId: String? = null,
)
