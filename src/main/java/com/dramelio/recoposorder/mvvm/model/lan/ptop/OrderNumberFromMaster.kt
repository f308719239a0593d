/*
 * Carries an order number with an optional OrderNumberConvert through an Android Parcel; the
 * Parcel constructor must read fields in the same order that writeToParcel writes them.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

import android.os.Parcel
import android.os.Parcelable

data class OrderNumberFromMaster(
    val orderNumber: String, val orderNumberFromMasterBean: OrderNumberConvert?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().takeIf {
            it != 0
        }?.let { OrderNumberConvert.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(orderNumber)
            // The 0 or 1 flag tells the reader whether a nested object follows.
            if (orderNumberFromMasterBean == null) writeInt(0)
            else {
                writeInt(1)
                orderNumberFromMasterBean.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderNumberFromMaster> {
        override fun createFromParcel(parcel: Parcel): OrderNumberFromMaster {
            return OrderNumberFromMaster(parcel)
        }

        override fun newArray(size: Int): Array<OrderNumberFromMaster?> {
            return arrayOfNulls(size)
        }
    }
}
