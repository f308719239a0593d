/*
 * Holds six string values (keys, token, endpoint, request id and bucket name) used for a file
 * upload, and makes them Parcelable so they can pass between Android components. writeToParcel
 * writes the fields in declaration order, and CREATOR reads them back in that same order.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MqttUploadFileParams(
    val accessKeyId:String,
    val securityToken:String,
    val endpoint:String,
    val accessKeySecret:String,
    val requestId:String,
    val bucketName:String
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MqttUploadFileParams> = object : Parcelable.Creator<MqttUploadFileParams> {
            // The read order must match writeToParcel exactly, because reordering either side
            // silently swaps values. Each read is asserted non-null, so a parcel with a missing
            // string throws.
            override fun createFromParcel(parcel: Parcel) = MqttUploadFileParams(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<MqttUploadFileParams?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        this.writeString(accessKeyId)
        this.writeString(securityToken)
        this.writeString(endpoint)
        this.writeString(accessKeySecret)
        this.writeString(requestId)
        this.writeString(bucketName)
    }
}
