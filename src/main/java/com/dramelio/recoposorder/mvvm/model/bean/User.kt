/*
 * Holds a user's account fields, distribution setting and permission list. userDao builds a new
 * UserDao from these values each time it is read.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermission
import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao

data class User(
    val id: String,
    val username: String,
    val password: String,
    val userNumber: String,
    val nickName: String,
    val isDistribution: Int,
    val distributionRate: Double?,
    val permissions: List<UserPermission>
) {
    /**
     * Arguments are positional, so their order must match UserDao's constructor.
     */
    val userDao
        get() = UserDao(
            id,
            username,
            password,
            userNumber,
            nickName,
            isDistribution,
            distributionRate,
            permissions
        )
}
