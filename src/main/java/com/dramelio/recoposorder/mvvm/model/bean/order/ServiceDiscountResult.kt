/*
 * Carries one discount's ids, types, counts and amount; enableShare decides split-order support
 * from menuType, discountType and two "1" flags, and clone gives a shallow copy.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order

import java.io.Serializable

data class ServiceDiscountResult(
    val discountId: String,
    val menuType: Int,
    val discountType: Int,
    val discountModeType: Int,
    val discountName: String,
    val discountModeId: String,
    var buyCount: Int,// 买
    var giftCount: Int, // 赠
    var bargainPriceCount: Int,//特价
    var serviceDiscountCount: Int,//折  服务折扣
    val full: String,//买满
    val minus: String,//赠的
    val isDiscountCommodityJoinRebate: String,
    val isDiscountCouponShare: String,//优惠券是否支持分单
    var discountAmount: Double

) : Serializable, Cloneable {

    //是否支持分单
    fun enableShare(): Boolean {

        // With menuType 1, types 10 and 20 follow the rebate flag and other types follow the
        // coupon-share flag; for example, type 10 with rebate "0" gives false.
        return if (menuType == 1) {
            if (discountType == 10 || discountType == 20) {
                isDiscountCommodityJoinRebate == "1"
            } else {
                isDiscountCouponShare == "1"
            }
        } else {
            // For any other menuType, types 10 and 20 always share, while other types need the
            // coupon-share flag "1".
            discountType == 10 || discountType == 20 || isDiscountCouponShare == "1"
        }
    }

    public override fun clone(): ServiceDiscountResult {
        return super.clone() as ServiceDiscountResult
    }


}
