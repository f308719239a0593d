/*
 * Moves the view model's selected table to one chosen destination on the IO dispatcher, passing
 * the remark along and reporting only through onSuccess or onFailure.
 */
package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**转台任务*/
class TransferTableJob(
    private val viewModel: TableTransferViewModel,
    private val remark: String,
    private val onSuccess: () -> Unit,
    private val onFailure: (String) -> Unit
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // 原桌台
            val originUuid = viewModel.selectedTable.value!!.tableUuid
            // Only the first selected table is used; an empty selection makes first() throw
            // NoSuchElementException.
            val desUuid = viewModel.selectedTables.value!!.first().tableUuid
            MasterDeviceModel.transferTable(originUuid, desUuid, remark, onSuccess, onFailure)
        }
    }
}
