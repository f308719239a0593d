/*
 * Describes one version by its code and name; the url, size and mandatory flag may each be null.
 */
package com.dramelio.recoposorder.mvvm.model.bean.recoposorder

data class RecoPosOrderVersionInfo(
    val versionCode: Int,
    val versionName: String,
    val url: String?,
    val size: Long?,
    val mandatory: Boolean?
)
