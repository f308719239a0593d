/*
 * Passes userId as the shop id and jobUserId to JobUserModel.setJobUser on the IO dispatcher.
 */
package app.order.viewmodel

import app.masterdevice.JobUserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetJobUserJob(
    private val userId: String,
    private val jobUserId: String,
    private val onSuccess: () -> Unit
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            // Failures go to the shared ShowJobUserToast callback, not the caller.
            JobUserModel.setJobUser(
                shopLongId = userId,
                jobUserLongId = jobUserId,
                onSuccess = onSuccess,

                onError = ShowJobUserToast
            )
        }
    }

}
