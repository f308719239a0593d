/*
 * Immutable record of a rider's company, name, phone and numeric status.
 */
package com.dramelio.recoposorder.mvvm.model.bean

data class Rider
(
        val companyCode: Int,
        val companyName: String,
        val riderName: String,
        val riderPhone: String,
        val riderStatus: Int
)
