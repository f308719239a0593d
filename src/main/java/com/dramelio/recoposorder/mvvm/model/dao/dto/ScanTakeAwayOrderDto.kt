/*
 * Holds one order as mutable properties covering products, customer, delivery, payments, taxes and
 * channel fields. It also holds transient session fields that __setDaoSession fills in. A no-arg
 * constructor creates an empty instance with default values.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto

import com.dramelio.recoposorder.mvvm.model.bean.DidiDiscount
import com.dramelio.recoposorder.mvvm.model.bean.Tax
import com.dramelio.recoposorder.mvvm.model.bean.order.Payment
import com.dramelio.recoposorder.mvvm.model.bean.order.Product

/**
 * 扫码外卖 / 滴滴外卖订单
 */
class ScanTakeAwayOrderDto(
    var id: String?,
    var type: Int,
    var tablewareNumber: Int,
    var tablewareType: Int,
    var shopId: String?,
    var orderType: Int,
    var mode: Int,
    var createTime: Long,
    var remarks: String?,
    var deliveryFee: Double?,
    var customerName: String?,
    var phoneNumber: String?,
    var address: String?,
    var products: List<Product>?,
    var orderNumber: String?,
    var orderTable: String?,
    var total: Double,
    var received: Boolean,
    var paid: Boolean,
    var payTime: Long,
    var payUserId: String?,
    var payUserName: String?,
    var channelType: Int,
    var channelSourceFlag: Int,
    var deliveryStatus: Int,
    var delete: Boolean,
    var taxes: List<Tax>?,
    var payments: List<Payment>?,
    var deliveryType: Int,
    var didiDiscount: DidiDiscount?,
    var deliveryOrderNumber: String?,
    var externalId: String?,
    var expectedArrivedTime: Long,
    var servicePrice: Double?,
    var versionCode: Int,
    var versionName: String?
) {
    /**
     * kotlin.jvm.Transient marks the backing field transient, which leaves the session and the DAO
     * out of Java serialization.
     */
    @Transient
    private var daoSession: DaoSession? = null

    @Transient
    private var myDao: ScanTakeAwayOrderDtoDao? = null

    /** called by internal mechanisms, do not call yourself. */
    fun __setDaoSession(daoSession: DaoSession?) {
        this.daoSession = daoSession
        // Through the safe call, a null session leaves myDao null as well.
        myDao = daoSession?.scanTakeAwayOrderDtoDao
    }

    /**
     * Supplies a default for each of the 36 positional parameters, for example null for
     * deliveryFee and 0.0 for total. Adding or reordering a constructor property needs the
     * matching change here.
     */
    constructor() : this(null, 0, 0, 0, null, 0, 0, 0L, null, null, null, null, null, null, null, null, 0.0,
        false, false, 0L, null, null, 0, 0, 0, false, null, null, 0, null, null, null, 0L, null, 0, null)
}
