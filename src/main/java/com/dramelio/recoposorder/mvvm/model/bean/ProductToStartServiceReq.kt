/*
 * Request body that pairs one shop table with per-order product groups to start service.
 */
package com.dramelio.recoposorder.mvvm.model.bean

data class ProductToStartServiceReq(
    var shopTableUuid: String,
    var list: List<ProductToStartServiceBean>
)
