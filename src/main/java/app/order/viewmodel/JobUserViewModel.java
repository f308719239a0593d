/*
 * Holds the job user list and the current job user as LiveData; both start without a value, so
 * observers see nothing until one is set.
 */
package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.JobUserInfo;

import java.util.List;

public final class JobUserViewModel extends ViewModel {

    public MutableLiveData<List<JobUserInfo>> users = new MutableLiveData<>();
    public MutableLiveData<JobUserInfo> currentUser = new MutableLiveData<>();
}
