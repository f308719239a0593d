/*
 * Binds a list screen with a toolbar, a RecyclerView and a footer button, and its one variable is
 * the list adapter. setAdapter or setVariable stores the adapter, sets flag 0x1 and requests a
 * rebind. The constructor and invalidateAll set flag 0x2 instead, and executeBindings uses the two
 * bits to decide whether to remove the item animator and whether to install the adapter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public class PickListBinding extends ToolbarListBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 come from ids; slot 1, the RecyclerView, is found through its binding tag
        // because an expression binds it.
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.btnFoot, 3);
    }

    public long mDirtyFlags = -1L;

    public PickListBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PickListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.rvList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Flag 2 is the full-rebind bit, so the first pass both removes the item animator and
            // sets whatever adapter is present, which is null if none has been set yet.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setAdapter call during this
            // pass sets bit 1 again and triggers another pass.
            mDirtyFlags = 0;
        }
        // The adapter is read once, so both checks below act on the same value even if setAdapter
        // runs concurrently.
        app.order.adapter.OrderItemAdapter adapter = this.adapter;
        long dirtyFlagsOrNull = dirtyFlags;
        // flag 0x2 is only set by the constructor
        if ((dirtyFlagsOrNull & 0x2L) != 0) {
            // Worked example: after invalidateAll the flags are 0x2, so the animator is removed
            // again. After only setAdapter the flags are 0x1, so this step is skipped.
            rvList.setItemAnimator(null);
        }
        // The mask 0x3 means either a new adapter (0x1) or a full rebind (0x2) reinstalls the
        // adapter.
        if ((dirtyFlagsOrNull & 0x3L) != 0) {
            rvList.setAdapter(adapter);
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
        return false;
    }


    @Override
    public void setAdapter(@Nullable app.order.adapter.OrderItemAdapter adapter) {
        // The field is written before the flag is set, so the pass that sees bit 1 always reads
        // this adapter or a newer one.
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable id 1, the same id that setVariable routes here.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; executeBindings treats it as covering the adapter as
            // well through the 0x3 mask.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // A value of another type throws ClassCastException here instead of being ignored.
            setAdapter((app.order.adapter.OrderItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
