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
            // defaultUser becomes null when the list is empty or has no default entry.
            JobUserModel.getJobUserList(
                userId = userName,
                onSuccess = { users ->
                    // Publish the default job user first, then the whole list
                    viewModel.defaultUser.value = users.firstOrNull { it.isDefault }
                    (viewModel._users as MutableLiveData<List<JobUserInfo>>).value = users
                },
                onError = ShowJobUserToast
            )
        }
    }
}
