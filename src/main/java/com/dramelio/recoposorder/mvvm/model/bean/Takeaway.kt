/*
 * Holds a takeaway channel's commission percentage, platform and takeaway values and enabled
 * status, and computes commission on a price or on an order's discounted total. It is Parcelable,
 * so writeToParcel and CREATOR must write and read the six fields in the same order.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto

data class Takeaway(
    val id: String,
    val name: String,
    val value: Double, // percent
    val platformValue: Double, // platform value
    val takeawayValue: Double, // takeaway value
    private val status: Int // 1-enable 0-disable
) : Parcelable {

    /**
     * Throws IllegalStateException for any id other than "0" to "4"; id "2" gives 16.
     */
    val channelSourceFlag
        get() = takeawayIdFlagMapper[id] ?: error("not register takeaway for id:$id")

    /**
     * id must parse as an integer: "1" gives 3, and a non-numeric id throws NumberFormatException.
     */
    val channelType
        get() = id.toInt() + 2


    /**
     * value is a percent: price 200 with value 15 gives 30.
     */
    fun calcTakeawayPrice(price: Double) = price * value / 100

    fun calcTakeawayPrice(order: OrderDto): Double {
        // The percentage discount is applied first, then the fixed deduction: total 100,
        // discountZK 10 and discountJM 5 give 85.
        val realPrice = order.totalSum - order.totalSum * order.discountZK / 100 - order.discountJM
        return calcTakeawayPrice(realPrice)
    }

    val isEnabled: Boolean
        get() = status > 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeDouble(value)
        out.writeDouble(platformValue)
        out.writeDouble(takeawayValue)
        out.writeInt(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Takeaway> = object : Parcelable.Creator<Takeaway> {
            override fun createFromParcel(`in`: Parcel): Takeaway {
                return Takeaway(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readDouble(),
                    `in`.readDouble(),
                    `in`.readDouble(),
                    `in`.readInt()
                )
            }

            override fun newArray(size: Int): Array<Takeaway?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Each id maps to a distinct power of two.
         */
        private val takeawayIdFlagMapper = mapOf(
            "0" to 4,
            "1" to 8,
            "2" to 16,
            "3" to 32,
            "4" to 64
        )

    }
}
