/*
 * Wraps a non-null list of shop table records in one object.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto

data class ShopTableBean(val shopTables: List<ShopTableDto>)
