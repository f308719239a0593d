/*
 * Top of a menu tree: menu settings, tableList strings and nested categories.
 */
package com.dramelio.recoposorder.mvvm.model.bean

data class CustomMenu(
    val uuid: String,
    val menuType: Int,
    val menuName: String,
    val menuScene: Int,
    val menuStatus: Int,
    val tableList: List<String>,
    val categoryList: List<CustomMenuCategory>
)
