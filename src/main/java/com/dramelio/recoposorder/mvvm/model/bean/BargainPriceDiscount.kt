/*
 * Holds one discount record as a plain Kotlin data class, so equals, hashCode, copy and toString
 * are generated from every constructor field, including the nested product, mode, member-card and
 * supply-time lists.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.SupplyTime

/**
 * Only type can be reassigned, but items can still be added to or removed from the MutableList
 * fields, which changes what equals and hashCode return for the same object.
 */
data class BargainPriceDiscount(val id:String, val menuType:Int, var type:Int, val discountName:String, val discountModeType:Int, val shopId:String, val orderUseQuantity:Int,
                                val validityType:Int,val validityDay:Int, val startTime:String,val endTime:String,val discountType:Int, val couponQuantity:Int, val discountCouponQuantity:Int,
                                val useDiscountCouponQuantity:Int, val useScope:MutableList<String>, val isDiscountCommodityJoinRebate:String, val isDiscountCouponShare:String,
                                val discountStatus:String, val createTime:Long, val updateTime:Long, val isDiscountSameDayUse:String, val bargainPriceProductList:MutableList<BargainDiscountProduct>,
                                val buyDiscountProductList:MutableList<BargainDiscountProduct>,val discountModeList:MutableList<BargainDiscountMode>,val discountUserList:MutableList<String>,
                                val memberCardTypes:MutableList<MemberCardType>,val supplyTime: List<SupplyTime>)
