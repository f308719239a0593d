/*
 * Turns a DiDi takeaway order into a ScanTakeAwayOrderDto. The conversion maps each incoming
 * payment onto a Payment, preferring a copy of the one configured in AppState. It marks every
 * product spec and option as default, then asks OrderHelper and TakeAwayOrderNumber for fresh
 * numbers before filling the DTO.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import app.lan.sync.OrderHelper
import com.dramelio.recoposorder.mvvm.model.bean.order.Payment
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.model.dao.dto.ScanTakeAwayOrderDto
import takeaway.order.TakeAwayOrderNumber
import app.state.AppState
import com.melvitix.tool.util.GsonUtil

data class MqttDiDiTakeAwayOrder(
    val id: String,
    val type: Int,
    val tablewareNumber: Int,
    val tablewareType: Int,
    val shopId: String,
    val orderType: Int,
    val mode: Int,
    val createTime: Long,
    val remarks: String,
    val deliveryFee: Double,
    val customerName: String,
    val phoneNumber: String,
    val address: String,
    val products: List<Product>?,
    val settlementSum: Double,
    val actualSum: Double,
    val deliveryStatus: Int,
    val payments: List<DiDiPayment>?,
    val paymentStatus: Int,
    val deliveryType: Int,
    val didiDiscount: DidiDiscount?,
    val deliveryOrderNumber: String,
    val externalId: String,
    val expectedArrivedTime: Long,
    val servicePrice: Double,
) {
    fun convert2ScanTakeAwayOrderDto(): ScanTakeAwayOrderDto {
        // 转换支付方式
        val mPayments = ArrayList<Payment>(payments?.size ?: 0)
        payments?.forEach {
            // 优先使用本地已配置的同 id 支付方式
            val id = it.id
            // A copy of the configured payment, so its value here leaves the entry held in AppState
            // and the other orders as they were.
            var payment = AppState.current().payments.find { item -> item.id == id }?.let { GsonUtil.clone(it) }
            // On a match the configured entry keeps its own fields, such as name, and only the
            // amount comes from the incoming payment.
            if (payment != null) {
                payment.value = it.value
            } else {
                // With no match, the Payment carries just the incoming id, name and value and
                // leaves the rest at Payment's defaults.
                payment = Payment()
                payment.id = it.id
                payment.name = it.name
                payment.value = it.value
            }
            mPayments.add(payment)
        }
        // 商品的所有规格及选项统一设为 isDefault = 1
        val mProducts = products?.let {
            // The same Product objects are changed and added, not copies, so this order's own
            // products also end up with isDefault = 1.
            ArrayList<Product>(it.size).apply {
                it.forEach { product ->
                    product.specs.forEach { specs ->
                        specs.isDefault = 1
                        specs.option.forEach { option ->
                            option.isDefault = 1
                        }
                    }
                    add(product)
                }
            }
        }
        // Both numbers are made here at conversion time and are not taken from the incoming order.
        val orderNumber = OrderHelper.generateOrderNumber()
        val dailyNumber = TakeAwayOrderNumber.createOrderNumber()
        // Arguments are positional, so their order must match the ScanTakeAwayOrderDto
        // constructor; paymentStatus 1 becomes true and any other value false.
        return ScanTakeAwayOrderDto(
            id,
            type,
            tablewareNumber,
            tablewareType,
            shopId,
            orderType,
            mode,
            createTime,
            remarks,
            deliveryFee,
            customerName,
            phoneNumber,
            address,
            mProducts,
            orderNumber,
            dailyNumber,
            settlementSum,
            false,
            paymentStatus == 1,
            0L,
            "",
            "",
            8,
            256,
            deliveryStatus,
            false,
            emptyList(),
            mPayments,
            deliveryType,
            // 滴滴专送自定义字段
            didiDiscount,
            deliveryOrderNumber,
            externalId,
            expectedArrivedTime,
            servicePrice,
            8,
            "1.1.8.2"
        )
    }

}
