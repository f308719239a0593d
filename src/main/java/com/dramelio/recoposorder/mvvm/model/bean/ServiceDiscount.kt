/*
 * Describes one shop discount: its identity, validity window, quantity limits, scope ids, product
 * and mode lists, eligible users and member card types, and supply times. No parameter has a
 * default, so callers must supply every field, and type is the only var.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.SupplyTime

/**
 * Generated equality and copy cover all fields, nested lists included; the is-prefixed flags are
 * Strings, not Booleans.
 */
data class ServiceDiscount(
    val id: String,
    val menuType: Int,
    var type: Int,
    val discountName: String,
    val discountModeType: Int,
    val shopId: String,
    val orderUseQuantity: Int,
    val validityType: Int,
    val validityDay: Int,
    val startTime: String,
    val endTime: String,
    val discountType: Int,
    val couponQuantity: Int,
    val discountCouponQuantity: Int,
    val useDiscountCouponQuantity: Int,
    val useScope: MutableList<String>,
    val isDiscountCommodityJoinRebate: String,
    val isDiscountCouponShare: String,
    val discountStatus: String,
    val createBy: String,
    val createTime: Long,
    val updateBy: String,
    val updateTime: Long,
    val removeDiscountProductList: MutableList<DiscountProduct>,
    val buyDiscountProductList: MutableList<DiscountProduct>,
    val discountModeList: MutableList<DiscountMode>,
    val discountUserList: MutableList<String>,
    val memberCardTypes: MutableList<MemberCardType>,
    val supplyTime: List<SupplyTime>
)
