/*
 * Holds one payment entry: an id, a name and a Double value.
 */
package com.dramelio.recoposorder.mvvm.model.bean

data class DiDiPayment(val id: String, val name: String, val value: Double)
