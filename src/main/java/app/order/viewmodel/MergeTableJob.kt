/*
 * Runs a table merge on the IO dispatcher: the view model's selected table is the origin and its
 * table list supplies the targets, with results reported only through onSuccess or onFailure.
 */
package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**合桌任务*/
class MergeTableJob(
    private val viewModel: TableTransferViewModel,
    private val onSuccess: () -> Unit,
    private val onFailure: (String) -> Unit
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // 原桌台
            val originUuid = viewModel.selectedTable.value!!.tableUuid
            // Every entry in tableList becomes a target uuid, in list order.
            val desUuid = viewModel.tableList.value!!.map { it.tableUuid }
            MasterDeviceModel.mergeTable(originUuid, desUuid, onSuccess, onFailure)
        }
    }
}
