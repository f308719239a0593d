/*
 * Carries two lists of string ids, mapperIds and mergeIds, as one payload.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

data class DeleteMergeTableBean(
    val mapperIds: MutableList<String>, //需要删除的关联关系
    val mergeIds:  MutableList<String>//之前需要合并的桌子
)
