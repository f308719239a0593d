/*
 * Parameters for a QR order update, carrying an integer operateType; language defaults through
 * DepartmentResolver.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.melvitix.tool.util.DepartmentResolver

data class QRUpdateRequestParams(
    var language: String = DepartmentResolver.defaultLanguage(),
    var operateType: Int,
    var orderUuid: String,
    var token:String
)
