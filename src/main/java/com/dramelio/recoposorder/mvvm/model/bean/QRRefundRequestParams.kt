/*
 * Parameters for a QR refund request; language falls back to DepartmentResolver.defaultLanguage()
 * when not given.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.melvitix.tool.util.DepartmentResolver

data class QRRefundRequestParams(
    var language: String = DepartmentResolver.defaultLanguage(),            //语言
    var orderNo: String,              //订单号
    var orderUuid: String,     //订单ID
    var token:String
)
