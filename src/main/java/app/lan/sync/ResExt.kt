/*
 * Lets an Int string-resource id be read as text via CommonUtils.
 */
package app.lan.sync

fun Int.getRes(): String = CommonUtils.getStringRes(this)
