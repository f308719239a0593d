/*
 * Binds the sync status panel. The constructor maps six slots by id under a LinearLayout root,
 * passes the three buttons, the seek bar and the status text to the base class, clears the root's
 * binding tag and requests a first rebind. With no variables or observed fields, executeBindings
 * only clears flag 1, and setVariable refuses every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public class SyncStatusBinding extends SyncProgressBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ssb, 1);
        sViewsWithIds.put(R.id.tvSyncStatus, 2);
        // The buttons take slots 3 to 5, after the seek bar (1) and the status text (2).
        sViewsWithIds.put(R.id.btnCancel, 3);
        sViewsWithIds.put(R.id.btnCompleted, 4);
        sViewsWithIds.put(R.id.btnRetry, 5);
    }

    public long mDirtyFlags = -1L;

    public SyncStatusBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SyncStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the buttons first, so slots 3, 4 and 5 come before slot 1 (seek bar) and
        // slot 2 (status text).
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
                , (com.dramelio.recoposorder.mvvm.view.widget.SimpleSeekBar) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Flag 1 makes hasPendingBindings true until the queued pass clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean onFieldChange(
            int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        // No observed fields are registered, so every change is ignored.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
