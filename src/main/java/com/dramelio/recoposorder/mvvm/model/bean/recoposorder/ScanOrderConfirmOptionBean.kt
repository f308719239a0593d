package com.dramelio.recoposorder.mvvm.model.bean.recoposorder

import com.dramelio.recoposorder.mvvm.model.bean.order.Product

/**
 * @Desc 核对请求结果
 * @param tableUUID 核对的餐桌uuid
 * @param scanOrderMissedProducts 缺失的商品列表
 * @param scanOrderSpecsPriceWrongProduct 规格价格错误的商品列表
 * @param scanOrderSelloutProducts 超收的商品列表
 * @param processOrderIds 进行处理的关联单号
 */
data class ScanOrderConfirmOptionBean(
    var scanOrderMissedProducts: List<Product>?,
    var scanOrderSpecsPriceWrongProduct: List<Product>?,
    var scanOrderSelloutProducts: List<OverflowProduct>?,
    var processOrderIds: List<String>?,
    var tableUUID: String
) {

    /**
     * True only when the scanOrderSelloutProducts, scanOrderMissedProducts and
     * scanOrderSpecsPriceWrongProduct lists are all null or empty. processOrderIds and tableUUID
     * are not checked.
     */
    val isPerfect: Boolean
        get() = scanOrderSelloutProducts.isNullOrEmpty() && scanOrderMissedProducts.isNullOrEmpty() && scanOrderSpecsPriceWrongProduct.isNullOrEmpty()

}
