package com.dramelio.recoposorder.mvvm.model.bean

import com.melvitix.tool.util.DepartmentResolver

/**
 * 二维码支付请求实体
 *
 */
data class QrCodeRequestParams(
    var amount: Double,
    var currency: String, // 货币标识
    var language: String = DepartmentResolver.currentLanguage(),
    var orderNo: String, // 商户支付订单号
    var orderUuid: String,
    var token: String,
)
