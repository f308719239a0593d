/*
 * Pairs a name, defaulting to a string resource, with a suspending job that returns a TaskResult.
 */
package com.dramelio.recoposorder.mvvm.model.bean.recoposorder

import app.lan.sync.CommonUtils
import com.dramelio.recoposorder.R

data class SyncDataTask @JvmOverloads constructor(
    var name: String = CommonUtils.getStringRes(R.string.sync_data_defualt_task_name),
    var task: suspend () -> TaskResult
)
