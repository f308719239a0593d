/*
 * Converts a received scanned order into a ScanOrderDto. The conversion changes each Product in
 * place: every spec is marked default, and products whose categoryId is not "0" get finalPrice
 * rebuilt from spec and option prices. The remaining fields are copied into the DTO in its
 * constructor's order.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.bean.order.Payment
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.model.dao.dto.ScanOrderDto

data class MqttScanOrder(
    val mode: Int,
    val orderType: Int,
    val tableUuid: String,
    val createTime: Long,
    val tableNumberOfPeople: Int,
    val id: String,
    val shopId: String,
    val type: Int,
    val remarks: String,
    val tableName: String,
    val products: List<Product>,
    val paid: Int,
    val settlementSum: Double,
    val actualSum: Double,
    val serviceChargeResults: List<ServiceChargeResult>,
    val payments: List<Payment>,
    val taxes: List<Tax>,
) {
    fun convert2ScanOrderDto(): ScanOrderDto {
        val list = products.map {
            // Every spec of every product gets isDefault 1, including products with categoryId
            // "0". map returns the same objects, so this order's own products list also shows the
            // change.
            for (specs in it.specs) specs.isDefault = 1
            // Rebuild the final price from the spec prices and their options
            if (it.categoryId != "0") {
                var finalPrice = 0.0
                for (spec in it.specs) {
                    var optionPrice = 0.0
                    for (option in spec.option) {
                        // For example, options priced 1.5 with count 2 and 0.5 with count 1 give
                        // optionPrice 3.5. With a spec price of 5.0, that spec adds 8.5.
                        optionPrice += option.price * option.count
                    }
                    finalPrice += spec.price + optionPrice
                }
                // Products with categoryId "0" keep the finalPrice they arrived with.
                it.finalPrice = finalPrice
            }
            it
        }
        // paid > 0 turns any positive paid value into true. Zero or a negative value gives false.
        return ScanOrderDto(
            id,
            mode,
            orderType,
            tableUuid,
            createTime,
            tableNumberOfPeople,
            shopId,
            type,
            remarks,
            tableName,
            list,
            paid > 0,
            settlementSum,
            actualSum,
            serviceChargeResults,
            payments,
            taxes,
            false
        )
    }
}
