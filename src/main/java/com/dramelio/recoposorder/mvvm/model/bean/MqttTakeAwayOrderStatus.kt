package com.dramelio.recoposorder.mvvm.model.bean

/**
 * rider is nullable, so readers must handle a missing rider.
 */
data class MqttTakeAwayOrderStatus(//外卖订单变更
    val id: String,//订单id
    val deliveryStatus:Int,//取餐状态
    val rider:Rider?,//骑手
    val updateTime:Long,//更新时间
)
