/*
 * Binds one job user item of the list for a table. The nick name comes from the user set through
 * setJobUserInfo, and the item is selected while jobUserInfoLiveData holds that same instance.
 * Each setter and each LiveData change ORs a bit into dirtyFlags and requests a rebind;
 * executeBindings swaps the bits out under the lock and updates only the parts those bits cover.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.JobUserInfo;

/**
 * Binds one job user item: the nick name, selected while the user is the value of
 * jobUserInfoLiveData.
 */
public class ItemSetJobUserBinding extends JobUserItemBinding {
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4, the first-pass
     * bit.
     */
    public long dirtyFlags = -1L;

    public ItemSetJobUserBinding(final DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ItemSetJobUserBinding(final DataBindingComponent bindingComponent, View view, Object[] objects) {
        // 1 is the count of observed local fields: slot 0, filled by setJobUserInfoLiveData.
        // objects[1] is the name text and objects[0] the root, both found by their tags.
        super(bindingComponent, view, 1, (TextView) objects[1]);
        ((View) objects[0]).setTag(null);
        this.nameText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is accepted, so values reach this binding only through its typed setters.
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is jobUserInfoLiveData; field id 0 stands for its value.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setJobUserInfoLiveData(final LiveData<JobUserInfo> jobUserInfoLiveData) {
        // Registering in slot 0 drops the observer from the previous LiveData and adds one to this
        // one. Its value changes then reach onFieldChange as slot 0 and mark bit 0x1.
        this.updateLiveDataRegistration(0, jobUserInfoLiveData);
        this.jobUserInfoLiveData = jobUserInfoLiveData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public void setJobUserInfo(final JobUserInfo jobUserInfo) {
        this.jobUserInfo = jobUserInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LiveData<JobUserInfo> jobUserInfoLiveData = this.jobUserInfoLiveData;
        final JobUserInfo jobUserInfo = this.jobUserInfo;
        // 0x4 is the first pass, 0x2 the user, 0x1 the current user
        if ((dirtyFlags & 0x6L) != 0L) {
            // Mask 0x6 covers the first pass and a new user. For example, a LiveData change sets
            // 0x1, and 0x1 & 0x6 is 0, so only the selection below is redone. setJobUserInfo sets
            // 0x2, which passes both masks.
            TextViewBindingAdapter.setText(this.nameText, jobUserInfo != null ? jobUserInfo.getNickName() : null);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            final JobUserInfo selected = jobUserInfoLiveData != null ? jobUserInfoLiveData.getValue() : null;
            // Identity comparison: an equal but distinct JobUserInfo is not selected. A null user
            // never is, even against a null LiveData value.
            SelectionBindingAdapter.bindSelected(this.nameText, jobUserInfo != null && selected == jobUserInfo);
        }
    }
}
