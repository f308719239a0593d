/*
 * Asks MasterDeviceModel to lock a table inside an IO dispatcher context and reports the outcome
 * to ShopTableViewModel2. A locked table becomes the selected table, while a failure shows a toast
 * and selects the table info returned with the failure, if any.
 */
package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LockTableCoroutine(
    private val table: ShopTableDto,
    private val viewModel: ShopTableViewModel2,
) {

    /**
     * Suspends the caller while lockTable is called on Dispatchers.IO; results reach the view
     * model only through the callbacks, so run returns nothing.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // lastLockTime is set on success and on error; finally dismisses the loading dialog
            // either way.
            MasterDeviceModel.lockTable(
                shopTableDto = table,
                success = {
                    viewModel.lastLockTime.value = System.currentTimeMillis()
                    viewModel.selectTable(it)
                },
                fail = { msg, info ->
                    ToastUtil.showToastInContext(
                        BaseAppliction.context,
                        msg
                    )
                    viewModel.lastLockTime.value = System.currentTimeMillis()
                    info?.apply {
                        // When info is null on failure, the current selection stays unchanged.
                        viewModel.selectTable(this)
                    }
                },
                finally = {
                    LoadingDialog.dismissLoading()
                }
            )
        }
    }


}
