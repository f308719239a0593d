/*
 * Carries a member settlement's order ids, amounts, discount and product lists, and member, shop
 * and user ids with a token. Java serialization also needs DiscountData and ProductData to be
 * Serializable.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import java.io.Serializable

data class VipSettlementReq(
    var authMode: Int,
    var orderNumber: String,
    var orderId: String,
    var orderParentId: String?,
    var settlementAmount: Double,
    var amount: Double,
    var discountList: List<DiscountData>,
    var productList: List<ProductData>,
    var memberId: String,
    var shopUuid: String,
    var token: String,
    var userUuid: String,
    ): Serializable
