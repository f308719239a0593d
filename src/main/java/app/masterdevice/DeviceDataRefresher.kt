/*
 * Runs the sync tasks listed in MasterDeviceModel one after another, reporting percentage progress
 * after each success. The first failed task passes its cause and onError to
 * MasterDeviceModel.callMasterDevice and stops the rest. Only when every task succeeds is the sync
 * time saved and onComplete called on the main dispatcher.
 */
package app.masterdevice

import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.SharedPrefsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceDataRefresher(
    private val onError: (String?) -> Unit,
    private val onProgress: ((Int) -> Unit)?,
    private val onComplete: () -> Unit
) {

    suspend fun refreshData() {
        var allSyncSuccess = true

        // 执行所有同步任务
        run loop@{
            MasterDeviceModel.syncTasks.forEachIndexed { index, syncDataTask ->
                val task = syncDataTask.task
                // Tasks run in sequence in this coroutine; with 3 tasks, progress reports 33, 66,
                // then 100 by integer division, on the caller's dispatcher.
                val syncResult = task()

                if (!syncResult.success) {
                    // 如果任何任务失败，调用错误回调、设置标志为false并停止后续任务
                    MasterDeviceModel.callMasterDevice(syncResult.cause, onError)
                    allSyncSuccess = false
                    // Leaves the whole run block, not just this lambda, so later tasks are
                    // skipped.
                    return@loop
                }
                // 更新进度
                onProgress?.invoke(((index + 1) * 100) / MasterDeviceModel.syncTasks.size)
            }
        }

        // 如果所有同步任务成功，更新最后同步时间并调用完成回调
        if (allSyncSuccess) {
            withContext(Dispatchers.Main) {
                // lastSyncDataTime is written only after a fully successful pass.
                SharedPrefsUtil.putLong(BaseAppliction.context, "lastSyncDataTime", System.currentTimeMillis())
                onComplete()
            }
        }
    }
}
