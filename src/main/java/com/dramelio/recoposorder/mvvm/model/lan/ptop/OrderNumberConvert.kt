/*
 * Holds a serial-number counter with its bounds, its current value and a reset time, and passes it
 * between components as a Parcelable. The Creator must read the fields in exactly the order
 * writeToParcel writes them: id, min, max, num, resetTime.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

import android.os.Parcel
import android.os.Parcelable

data class OrderNumberConvert(
    var id :String,
    var min :Int,//最小流水号
    var max :Int,//最大流水号
    var num :Int = 0,//当前流水号
    var resetTime :Long,//重置时间
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(min)
        out.writeInt(max)
        out.writeInt(num)
        out.writeLong(resetTime)
    }

    class Creator : Parcelable.Creator<OrderNumberConvert> {
        /**
         * min, max and num are all ints, so reading them out of order would swap their values with
         * no error. The !! throws if id comes back null.
         */
        override fun createFromParcel(parcel: Parcel): OrderNumberConvert {
            return OrderNumberConvert(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<OrderNumberConvert?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderNumberConvert> = Creator()
    }


}
