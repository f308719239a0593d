/*
 * Binds a ConstraintLayout root with no child views mapped and one observable slot, which is
 * expected to hold a LiveData of String. When that LiveData reports a change, onFieldChange sets
 * bit 0x1 and returns true so a rebind is scheduled. The constructor and invalidateAll use 0x4,
 * and executeBindings only clears the bits.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dramelio.recoposorder.BR;
import com.dramelio.recoposorder.R;

/** ConstraintLayout 根布局的 ViewDataBinding 实现类，监听一个 LiveData */
public class ConstraintContainerBinding extends ViewDataBindingHolder {

    public long mDirtyFlags = -1L;

    public ConstraintContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 1 slot and no id map means only the root, in slot 0, is collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ConstraintContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields, matching the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        ConstraintLayout containerView = (ConstraintLayout) bindings[0];
        containerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Any id other than 0 returns false. The cast checks only that the object is a LiveData, not
     * its value type.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeAdapterHeader((LiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Reacts only to BR._all; any other field id leaves the bits unchanged and returns false.
     */
    private boolean onChangeAdapterHeader(LiveData<String> adapterHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
