/*
 * Carries a QR code payment result code and an order uuid, made Parcelable by hand. writeToParcel
 * and the nested Creator must handle the fields in the same order, or the values come back swapped
 * or corrupt.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description: 二维码支付结果
 *
 */
data class QrCodePayResult(
    val paymentCode: Int, // 支付结果码
    val orderUuid: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(paymentCode)
        out.writeString(orderUuid)
    }

    class Creator : android.os.Parcelable.Creator<QrCodePayResult> {
        override fun createFromParcel(parcel: Parcel): QrCodePayResult {
            // Reads the int first and then the string, matching writeToParcel; orderUuid is
            // non-null, so the string read back is non-null for data written here.
            return QrCodePayResult(
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<QrCodePayResult?> {
            return arrayOfNulls(size)
        }

    }


    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodePayResult> = Creator()
    }

}
