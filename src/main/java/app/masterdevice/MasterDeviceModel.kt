package app.masterdevice

import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ShopTableResult
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.dramelio.recoposorder.mvvm.view.util.extensions.showToast
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.bean.Bean
import com.melvitix.tool.util.SharedPrefsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MasterDeviceModel {
    class CheckMasterOnlineResult(private val onResult: (String?) -> Unit) {
        operator fun invoke() {
            onResult(null)
        }
    }

    class CheckMasterOnlineMessage(
        private val onMessage: (String?) -> Unit,
        private val response: Bean<String>?
    ) {
        operator fun invoke() {
            // A null response forwards a null message.
            onMessage(response?.msg)
        }
    }

    class OpenTable(
        private val onOpened: (ShopTableDto) -> Unit,
        private val result: ShopTableResult
    ) {
        operator fun invoke() {
            // Precondition: shopTableList must hold at least one table, otherwise indexing throws;
            // only the first is passed on.
            onOpened(result.shopTableList[0])
        }
    }

    class CheckMasterOnline(
        private val onOnline: () -> Unit
    ) {
        operator fun invoke() {
            onOnline()
        }
    }

    class UnlockTable(
        private val onUnlocked: (ShopTableDto) -> Unit,
        private val table: ShopTableDto
    ) {
        operator fun invoke() {
            onUnlocked(table)
        }
    }


    class SyncDataDone(
        private val onFinished: () -> Unit
    ) {
        operator fun invoke() {
            // Stamped before onFinished so the callback already sees the new sync time.
            SharedPrefsUtil.putLong(BaseAppliction.context, "lastSyncDataTime", System.currentTimeMillis())
            onFinished()
        }
    }

    class SyncData(
        private val causeCallback: ((String?) -> Unit)?,
        private val progressCallback: ((Int) -> Unit)?,
        private val onFinished: () -> Unit
    ) {
        // Runs the sync tasks in order, reporting progress; stops at the first failed task.
        suspend operator fun invoke() {
            val tasks = MasterDeviceModel.syncTasks
            tasks.forEachIndexed { index, task ->
                val result = task.task()
                if (!result.success) {
                    MasterDeviceModel.commonOnFail(result.cause, causeCallback)
                    // Returns from invoke, not just the lambda, so SyncDataDone never runs and
                    // lastSyncDataTime keeps its previous value after a failure.
                    return
                }
                // Integer percentage after each finished task, e.g. 3 tasks give 33, 66, 100. With
                // no tasks the loop body never runs, so there is no division by zero and sync goes
                // straight to done.
                progressCallback?.invoke(((index + 1) * 100) / tasks.size)
            }
            // Only the completion step switches to the main dispatcher; progress and failure
            // callbacks run on the caller's context.
            withContext(Dispatchers.Main) {
                SyncDataDone(onFinished)()
            }
        }
    }

    class CommonOnFail(
        private val onFail: ((String?) -> Unit)?,
        private val message: String?
    ) {
        operator fun invoke() {
            onFail?.invoke(message)
        }
    }

    class ClearTable(
        private val onCleared: (ShopTableDto) -> Unit,
        private val table: ShopTableDto
    ) {
        operator fun invoke() {
            onCleared(table)
        }
    }

    class PrintPreSettlementBill {
        operator fun invoke() {
            R.string.print_success.showToast()
        }
    }

    class OpenTempTable(private val onTempOpened: (ShopTableDto?) -> Unit) {
        operator fun invoke() {
            onTempOpened(null)
        }
    }

    class PlaceOrder(private val onPlaced: () -> Unit) {
        operator fun invoke() {
            onPlaced()
        }
    }

    class ConfirmAcceptScanOrder(
        private val onAccepted: () -> Unit
    ) {
        operator fun invoke() {
            onAccepted()
        }
    }
}
