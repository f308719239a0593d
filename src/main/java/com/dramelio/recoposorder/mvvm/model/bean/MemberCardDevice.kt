/*
 * Keeps, for one member card, a list of devices with four card permissions each, stored as Int
 * flags where 1 means allowed and 0 means not. Callers read the flags through the is-methods and
 * change them through the update methods, which write 1 or 0 and record who made the change and
 * when. convert2Dto hands the id, the card and the devices list to MemberCardDeviceDto.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.dao.dto.MemberCardDeviceDto
import app.state.AppState

/**
 * 会员卡类型 相关设备 权限
 */
data class MemberCardDevice(
    var memberCardId: String,
    var memberCard: String,
    val devices: MutableList<Device> = mutableListOf()
) {
    fun convert2Dto() = MemberCardDeviceDto(memberCardId, memberCard, devices)

    data class Device(
        val deviceId: String,
        var devicesName: String,

        /// 开卡权限
        var permitOpenCard: Int, // 0 无 1 有
        /// 续费
        var permitRecharge: Int, // 0 无 1 有
        /// 退卡权限
        var permitRefundCard: Int, // 0 无 1 有
        /// 销卡权限
        var permitDestroyCard: Int,// 0 无 1 有

        var updateBy: String?,// 登录用户 id
        var updateTime: Long
    ) {
        // Only the value 1 counts as permitted, so any other stored number reads as false.
        fun isPermitDestroyCard() = permitDestroyCard == 1
        fun isPermitOpenCard() = permitOpenCard == 1
        fun isPermitRecharge() = permitRecharge == 1
        fun isPermitRefundCard() = permitRefundCard == 1

        // Each update method sets updateBy to the current user's id, or null when AppState has no
        // current user, and sets updateTime in epoch milliseconds, even when the flag keeps its
        // old value.
        fun updatePermitDestroyCard(permitDestroyCard: Boolean) {
            this.permitDestroyCard = if (permitDestroyCard) 1 else 0
            updateBy = AppState.currentUser()?.id
            updateTime = System.currentTimeMillis()
        }

        fun updatePermitOpenCard(permitOpenCard: Boolean) {
            this.permitOpenCard = if (permitOpenCard) 1 else 0
            updateBy = AppState.currentUser()?.id
            updateTime = System.currentTimeMillis()
        }

        fun updatePermitRecharge(permitRecharge: Boolean) {
            this.permitRecharge = if (permitRecharge) 1 else 0
            updateBy = AppState.currentUser()?.id
            updateTime = System.currentTimeMillis()
        }

        fun updatePermitRefundCard(permitRefundCard: Boolean) {
            this.permitRefundCard = if (permitRefundCard) 1 else 0
            updateBy = AppState.currentUser()?.id
            updateTime = System.currentTimeMillis()
        }
    }
}
