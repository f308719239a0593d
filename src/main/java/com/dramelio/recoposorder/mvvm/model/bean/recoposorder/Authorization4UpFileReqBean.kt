/*
 * Immutable value carrying sn, shopId and a nullable token.
 */
package com.dramelio.recoposorder.mvvm.model.bean.recoposorder

data class Authorization4UpFileReqBean(
    val sn: String,
    val shopId: String,
    val token: String?
)
