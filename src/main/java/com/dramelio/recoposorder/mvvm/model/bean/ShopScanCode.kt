/*
 * Holds a shop's scan-code order settings as integer flags where 1 means on. Each getter compares
 * with 1, so any other stored value reads as false. Every setter writes 1 or 0 and restamps
 * updateTime.
 */
package com.dramelio.recoposorder.mvvm.model.bean

data class ShopScanCode(
        val shopId: Long,
        private val isUse: Int,
        private var isAutoOrder: Int,
        private var playSound: Int,
        private var takeawayIsAutoOrder: Int,
        private var updateTime: Long) {

    /**
     * Returns the constructor value until a setter runs, then the epoch milliseconds of the latest
     * setter call.
     */
    fun getUpdateTime(): Long = updateTime

    /** 是否自动接单 0:否 1:是  */
    fun isAutoOrder(): Boolean = isAutoOrder==1

    fun setAutoOrder(auto: Boolean) {
        isAutoOrder = if (auto){1}else{0}
        updateTime = System.currentTimeMillis()
    }

    /** 是否启用声音 0:否 1:是  */
    fun isPlaySound(): Boolean = playSound==1

    fun setPlaySound(playSound: Boolean) {
        this.playSound = if (playSound){1}else{0}
        updateTime = System.currentTimeMillis()
    }

    /**
     * Takeaway counterpart of isAutoOrder, stored in its own flag so the two settings can differ.
     */
    fun isTakeAwayAutoOrder(): Boolean = takeawayIsAutoOrder==1

    fun setTakeAwayAutoOrder(autoOrder: Boolean) {
        takeawayIsAutoOrder = if (autoOrder){1}else{0}
        updateTime = System.currentTimeMillis()
    }

}
