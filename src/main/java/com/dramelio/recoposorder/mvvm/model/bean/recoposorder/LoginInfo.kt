/*
 * Account and password pair; only pwd can be reassigned later.
 */
package com.dramelio.recoposorder.mvvm.model.bean.recoposorder

data class LoginInfo(
    val account: String,
    var pwd: String
)
