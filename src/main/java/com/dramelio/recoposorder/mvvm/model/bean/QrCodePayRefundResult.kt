/*
 * Pairs an integer result code with a message string for a QR code pay refund.
 */
package com.dramelio.recoposorder.mvvm.model.bean

data class QrCodePayRefundResult(
    val code: Int,
    val msg: String
)
