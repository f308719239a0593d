/*
 * Abstract binding for a job user item. It exposes the name text and two variables, a plain
 * JobUserInfo and a LiveData of it, whose setters subclasses implement. inflate() inflates
 * item_set_job_user and casts the result to this type.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.JobUserInfo;

public abstract class JobUserItemBinding extends ViewDataBinding {
    public final TextView nameText;
    public JobUserInfo jobUserInfo;
    public LiveData<JobUserInfo> jobUserInfoLiveData;

    public JobUserItemBinding(final Object o, final View view, final int n, final TextView nameText) {
        super(o, view, n);
        this.nameText = nameText;
    }

    /**
     * With attachToParent false, adding the view to viewGroup is left to the caller, as a
     * RecyclerView adapter expects.
     */
    public static JobUserItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // touches the data binding utility class before inflating
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // The cast succeeds only if the binding the library creates for item_set_job_user extends
        // this class.
        return  (JobUserItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_set_job_user, viewGroup, attachToParent, null);
    }

    public abstract void setJobUserInfoLiveData(LiveData<JobUserInfo> jobUserInfoLiveData);

    public abstract void setJobUserInfo(JobUserInfo jobUserInfo);
}
