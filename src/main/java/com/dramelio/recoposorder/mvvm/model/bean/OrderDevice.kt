/*
 * Mutable record of an ordering device's name, intranet IP and serial number.
 */
package com.dramelio.recoposorder.mvvm.model.bean

data class OrderDevice(
    var devicesName: String,
    var intranetIp: String,
    var devicesSn: String)
