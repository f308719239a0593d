/*
 * Immutable user record; distributionRate may be null and isDefault defaults to false.
 */
package com.dramelio.recoposorder.mvvm.model.bean.recoposorder

data class JobUserInfo(
    val id: String,
    val nickName: String,
    val isDistribution: Int,
    val distributionRate: Double?,
    val deptList: List<String>,
    val isDefault: Boolean = false
)
