/*
 * Holds one buy-gift discount: shop and identity, validity window and times, coupon counts,
 * several flags typed as String, and lists of discounted or gift products, discount modes, users,
 * member card types and supply times. As a data class its equals, hashCode and copy cover every
 * constructor field, lists included, so two discounts match only when all lists hold equal
 * elements in the same order.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.SupplyTime

/**
 * type is the only var field, so it can be reassigned after construction; because it takes part in
 * hashCode, changing it on an instance already stored as a hash key breaks lookup.
 */
data class BuyGiftDiscount(val id: String,
                           val menuType: Int,
                           var type: Int,
                           val discountName: String,
                           val discountModeType: Int,
                           val shopId: String,
                           val orderUseQuantity: Int,
                           val validityType: Int,
                           val validityDay: Int,
                           val startTime:String,
                           val endTime:String,
                           val discountType:Int,
                           val couponQuantity: Int,
                           val discountCouponQuantity: Int,
                           val useDiscountCouponQuantity: Int,
                           val useScope: List<String>,
                           val isDiscountCommodityJoinRebate: String,
                           val isDiscountCouponShare: String,
                           val discountStatus: String,
                           val createTime: Long,
                           val updateTime: Long,
                           val isDiscountSameDayUse: String,
                           val buyGiftDiscountProductList: List<DiscountProduct>,
                           val discountProductList: List<DiscountProduct>,
                           val buyDiscountProductList: List<DiscountProduct>,
                           val discountModeList: List<GiftDiscountMode>,
                           val discountUserList: List<String>,
                           val memberCardTypes: List<MemberCardType>,
                           val supplyTime: List<SupplyTime>
)
