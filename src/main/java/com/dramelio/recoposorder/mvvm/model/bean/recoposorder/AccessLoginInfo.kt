package com.dramelio.recoposorder.mvvm.model.bean.recoposorder

/**
 * 设备身份认证数据
 */
data class AccessLoginInfo(
    val account: String?,
    var pwd: String?,
    val requestPermissions: List<Int>
)
