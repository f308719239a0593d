/*
 * Builds an OpenTableParam from the table, guest count, waiter and remark, then hands it to
 * MasterDeviceModel on the IO dispatcher, either to open the table or to split and open it. Both
 * methods return at once, and outcomes reach the caller only through the supplied callbacks. The
 * coroutines belong to viewModelScope, so they are cancelled when the view model is cleared.
 */
package app.order.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lan.sync.OrderHelper
import app.masterdevice.MasterDeviceModel
import com.dramelio.recoposorder.mvvm.model.bean.OpenTableParam
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OpenTableViewModel() : ViewModel() {

    fun openTable(
        dto: ShopTableDto,
        count: Int,
        waiter: String,
        remark: String,
        onSuccess: (ShopTableDto) -> Unit,
        onFailure: (String, ShopTableDto?) -> Unit
    ) {
        val openTableParam = OpenTableParam(
            dto,
            count,
            waiter,
            remark
        )
        // Logs the assembled parameter before any request is made.
        OrderHelper.logTestInfo("openTableParam:$openTableParam")
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The trailing empty lambda is a fourth callback that this call leaves as a no-op.
                MasterDeviceModel.openTable(openTableParam, onSuccess, onFailure, {})
            }
        }
    }

    fun splitTableAndOpenTable(
        dto: ShopTableDto,
        count: Int,
        waiter: String,
        remark: String,
        isTakeawayAndTableCharge: Boolean,
        onSuccess: (ShopTableDto) -> Unit,
        onError: (String) -> Unit
    ) {
        val openTableParam = OpenTableParam(
            dto,
            count,
            waiter,
            remark
        )
        // Launching straight on Dispatchers.IO has the same effect as the launch plus withContext
        // pair in openTable.
        viewModelScope.launch(Dispatchers.IO) {
            MasterDeviceModel.splitTableAndOpenTable(
                openTableParam,
                isTakeawayAndTableCharge,
                onSuccess,
                onError
            )
        }
    }
}
