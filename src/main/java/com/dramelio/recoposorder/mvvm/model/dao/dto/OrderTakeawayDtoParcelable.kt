/*
 * Makes a Takeaway plus an amount parcelable by writing the takeaway first and then the double,
 * and reading them back in that same order.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto

import android.os.Parcel
import android.os.Parcelable
import com.dramelio.recoposorder.mvvm.model.bean.Takeaway

data class OrderTakeawayDtoParcelable(val takeaway: Takeaway, val amount: Double) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // createFromParcel reads the takeaway before the double, so these two writes must stay in
        // this order or the amount is read from the wrong bytes.
        takeaway.writeToParcel(out, i)
        out.writeDouble(amount)
    }

    class Creator : Parcelable.Creator<OrderTakeawayDtoParcelable> {
        override fun createFromParcel(parcel: Parcel): OrderTakeawayDtoParcelable {
            return OrderTakeawayDtoParcelable(Takeaway.CREATOR.createFromParcel(parcel), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<OrderTakeawayDtoParcelable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTakeawayDtoParcelable> = Creator()
    }
}
