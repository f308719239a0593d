/*
 * Parcelable record of an id, manual flag, prefix, min, max, num and resetTime; the Parcel
 * constructor reads them in exactly the order writeToParcel writes them, so both must change
 * together.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

import android.os.Parcel
import android.os.Parcelable

data class OrderTableConvert(
    var id: String,
    var isManual: Boolean,
    var prefix: String,
    var min: Int,
    var max: Int,
    var num: Int = 0,
    var resetTime: Long
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeInt(if (isManual) 1 else 0)
            writeString(prefix)
            writeInt(min)
            writeInt(max)
            writeInt(num)
            // resetTime is a Long, written last with writeLong to match the final readLong.
            writeLong(resetTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderTableConvert> {
        override fun createFromParcel(parcel: Parcel): OrderTableConvert {
            return OrderTableConvert(parcel)
        }

        override fun newArray(size: Int): Array<OrderTableConvert?> {
            return arrayOfNulls(size)
        }
    }
}
