package com.dramelio.recoposorder.mvvm.model.bean

/**
 * 设置第二菜名返回
 */
data class SecondNameSetting(
    var enable: Boolean // 是否打开
)
