/*
 * Clears a shop table by moving onto the IO dispatcher and handing the table to
 * MasterDeviceModel.clearTable along with three callback objects. The success and error callbacks
 * both stamp the view model's lastLockTime with the current time and may reselect a table. The
 * completion callback closes the shared loading dialog.
 */
package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearTableContinuation(
    private val dto: ShopTableDto,
    private val viewModel: ShopTableViewModel2,
) {
    /**
     * Runs the request on Dispatchers.IO and suspends until the nested continuation's invoke
     * returns.
     */
    suspend fun invoke() = withContext(Dispatchers.IO) {
        ClearTableRequestContinuation(dto, viewModel).invoke()
    }

    /**
     * 清台的IO部分：向主机发请求，处理成功/失败/结束状态。
     */
    class ClearTableRequestContinuation(
        private val dto: ShopTableDto,
        private val viewModel: ShopTableViewModel2,
    ) {
        suspend fun invoke() {
            MasterDeviceModel.clearTable(
                dto,
                ClearTableSuccessHandler(viewModel),
                ClearTableErrorHandler(viewModel),
                ClearTableCompleteHandler,
            )
        }

        class ClearTableSuccessHandler(
            private val viewModel: ShopTableViewModel2,
        ) : (ShopTableDto) -> Unit {
            override fun invoke(dto: ShopTableDto) {
                // Records the current time in milliseconds as the last lock time before the
                // returned table is reselected.
                viewModel.lastLockTime.value = System.currentTimeMillis()
                viewModel.selectTable(dto)
            }
        }

        class ClearTableErrorHandler(
            private val viewModel: ShopTableViewModel2,
        ) : (String, ShopTableDto?) -> Unit {
            override fun invoke(msg: String, dto: ShopTableDto?) {
                ToastUtil.showToastInContext(BaseAppliction.context, msg)
                viewModel.lastLockTime.value = System.currentTimeMillis()
                // The error may come without a table; only a non-null dto is reselected, otherwise
                // the current selection is left untouched.
                dto?.let { viewModel.selectTable(it) }
            }
        }

        object ClearTableCompleteHandler : () -> Unit {
            override fun invoke() {
                // Holds no state, so a single object is shared; it only dismisses the loading
                // dialog.
                LoadingDialog.dismissLoading()
            }
        }
    }
}
