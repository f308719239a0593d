/*
 * Describes one message exchanged between LAN devices: addresses, payload, event type, error code,
 * version and serial. @JvmOverloads lets Java callers omit trailing defaulted arguments. toString
 * leaves out versionName, versionCode, sn and msg.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

import com.melvitix.tool.util.DeviceUtil
import com.melvitix.tool.util.IpAddressUtil

data class CommandBean @JvmOverloads constructor(
    var senderIp: String = IpAddressUtil.getDeviceIp(), //发送方的ip
    var receiverIP: String, //接收方的ip
    var data: String = "", //传输的数据
    var eventType: Int, //传输类型
    var code: Int = 0, //错误码
    var versionName:String = "1.1.8.2",
    var versionCode :Int = 8,
    var sn: String = DeviceUtil.getSN(),
    var msg :String =""
)
{
    override fun toString(): String {
        return "CommandBean(senderIp='$senderIp', receiverIP='$receiverIP', data='$data', eventType=$eventType, code=$code)"
    }
}
