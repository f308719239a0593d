/*
 * Serializable record of a member card type: two ids and a name.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import java.io.Serializable

data class MemberCardType(
    val id: String,
    val memberCardTypeId: String,
    val memberCardTypeName: String
) : Serializable
