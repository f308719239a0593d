/*
 * Unlocks one table on the IO dispatcher. In both outcomes it stamps lastLockTime with the current
 * time and then selects a table on the view model, and the last callback closes the loading
 * dialog.
 */
package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**解锁桌台任务*/
class UnlockTableJob(
    private val dto: ShopTableDto,
    private val viewModel: ShopTableViewModel2
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            MasterDeviceModel.unlockTable(
                dto,
                {
                    // The time is stamped before selection, and the returned table must be
                    // non-null or the !! throws.
                    viewModel.lastLockTime.value = System.currentTimeMillis()
                    viewModel.selectTable(it!!)
                },
                { msg, lockTable ->
                    ToastUtil.showToastInContext(BaseAppliction.context, msg)
                    viewModel.lastLockTime.value = System.currentTimeMillis()
                    // After showing the message, a table is selected only when the failure still
                    // returned one.
                    if (lockTable != null)
                        viewModel.selectTable(lockTable)
                },
                { LoadingDialog.dismissLoading() }
            )
        }
    }
}
