package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import com.dramelio.recoposorder.mvvm.model.bean.OpenTempTableParam
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Opens a temporary table on a background thread
class OpenTempTableJob(
    private val param: OpenTempTableParam,
    private val onSuccess: (ShopTableDto) -> Unit,
    private val onError: (String) -> Unit
){

    /**
     * Returns only after the model call returns; the callbacks are forwarded unchanged, so they
     * run on whatever thread the model invokes them from.
     */
    suspend fun execute() {
        // Run the request on the IO dispatcher (background thread)
        withContext(Dispatchers.IO) {
            MasterDeviceModel.openTempTable(
                param = param,
                onSuccess = onSuccess,
                onError = onError
            )
        }
    }
}
