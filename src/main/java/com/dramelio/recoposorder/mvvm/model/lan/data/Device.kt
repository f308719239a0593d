/*
 * Describes a LAN peer by IP, name and serial number, and passes it between Android components as
 * a Parcelable. Identity rests on sn alone: equals and hashCode ignore ip and deviceName, so one
 * device seen at a new address still counts as equal.
 */
package com.dramelio.recoposorder.mvvm.model.lan.data

import android.os.Parcel
import android.os.Parcelable
import com.melvitix.tool.util.DeviceUtil

data class Device(
    var ip: String,
    var deviceName: String,
    var sn :String = DeviceUtil.getSN()
):Parcelable {

    override fun equals(other: Any?): Boolean {
        return other is Device && other.sn == sn
    }

    override fun hashCode(): Int {
        return sn.hashCode()
    }

    /**重写toString*/

    override fun toString(): String {
        return "{\"ip\":\"$ip\", \"deviceName\":\"$deviceName\", \"sn\":\"$sn\"}"
    }


    class Creator : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            // Reads the strings in the order writeToParcel wrote them: ip, deviceName, sn. The !!
            // throws if any of them comes back null.
            return Device(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ip)
        out.writeString(deviceName)
        out.writeString(sn)
    }


}
