/*
 * Wraps a nullable list of ScanOrderDto records.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

import com.dramelio.recoposorder.mvvm.model.dao.dto.ScanOrderDto

data class ScanOrderBean (
    val scanOrders: List<ScanOrderDto>?
)
