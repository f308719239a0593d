package app.order.viewmodel

import androidx.lifecycle.MutableLiveData
import app.masterdevice.JobUserModel
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.JobUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes results straight into the view model instead of taking callbacks, and reports errors only
 * through ShowJobUserToast.
 */
class JobUserListJob(
    private val userName: String,
    private val viewModel: JobUserViewModel
){
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            // currentUser becomes null when the list is empty or has no default entry.
            JobUserModel.getJobUserList(
                shopLongId = userName,
                onSuccess = { users ->
                    // Publish the default job user first, then the whole list
                    viewModel.currentUser.value = users.firstOrNull { it.isDefault }
                    viewModel.users.value = users
                },
                onError = ShowJobUserToast
            )
        }
    }
}
