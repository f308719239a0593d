/*
 * Converts a received scanned take-away order into a ScanTakeAwayOrderDto. First it applies the
 * same in-place spec and price rebuild as the dine-in order. It then sums count times finalPrice
 * over the rebuilt products and adds deliveryFee to get the total. Each conversion also asks
 * OrderHelper and TakeAwayOrderNumber for new order numbers, and fills the remaining DTO fields
 * with fixed values.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.model.dao.dto.ScanTakeAwayOrderDto
import app.lan.sync.OrderHelper
import takeaway.order.TakeAwayOrderNumber

data class MqttScanTakeAwayOrder(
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
    val taxes: List<Tax>?,
) {
    /**
     * Returns 0.0 for a null or empty list. For example, items of count 2 at 8.5 and count 1 at
     * 3.0 sum to 20.0.
     */
    private fun getTotalPrice(mList: List<Product>?): Double {
        var sum = 0.0
        if (!mList.isNullOrEmpty()) mList.forEach {
            sum += it.count * it.finalPrice
        }
        return sum
    }

    fun convert2ScanTakeAwayOrderDto(): ScanTakeAwayOrderDto {
        // When products is null, ps stays null. The DTO then receives null products and a
        // totalPrice of 0.0.
        val ps = products?.map {
            for (specs in it.specs) specs.isDefault = 1
            // Rebuild the final price from the spec prices and their options
            if (it.categoryId != "0") {
                var finalPrice = 0.0
                for (spec in it.specs) {
                    var optionPrice = 0.0
                    for (option in spec.option) {
                        optionPrice += option.price * option.count
                    }
                    finalPrice += spec.price + optionPrice
                }
                it.finalPrice = finalPrice
            }
            it
        }
        // This must run after the map above, so that the rebuilt finalPrice values are the ones
        // summed.
        val totalPrice = getTotalPrice(ps)
        // The total passed here is totalPrice plus deliveryFee; for example, 20.0 + 5.0 gives
        // 25.0. Both number generators are called again on every conversion.
        return ScanTakeAwayOrderDto(
            id = id,
            type = type,
            tablewareNumber = tablewareNumber,
            tablewareType = tablewareType,
            shopId = shopId,
            orderType = orderType,
            mode = mode,
            createTime = createTime,
            remarks = remarks,
            deliveryFee = deliveryFee,
            customerName = customerName,
            phoneNumber = phoneNumber,
            address = address,
            products = ps,
            orderNumber = OrderHelper.generateOrderNumber(),
            orderTable = TakeAwayOrderNumber.createOrderNumber(), totalPrice + deliveryFee,
            false, false, 0L, "", "", 7, 128, 100, false,
            taxes = taxes,
            null, 2, null, "", "", 0L, 0.0, 8, "1.1.8.2"
        )
    }
}
