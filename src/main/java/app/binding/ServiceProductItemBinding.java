/*
 * Binds a service product row with five product texts and a start-service item. The constructor
 * maps seven slots by id under a LinearLayout root, hands six text views to the base class, clears
 * the root's binding tag and requests a first rebind. There are no variables, so executeBindings
 * only clears flag 1, and setVariable rejects every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public class ServiceProductItemBinding extends ServiceProductBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvProductName, 1);
        sViewsWithIds.put(R.id.tvProductOptionInfo, 2);
        sViewsWithIds.put(R.id.tvProductRemark, 3);
        sViewsWithIds.put(R.id.tvProductGiveReason, 4);
        sViewsWithIds.put(R.id.tvProductAmount, 5);
        // Slot 6, the start-service item, is also passed first to the base constructor.
        sViewsWithIds.put(R.id.itemToStartService, 6);
    }

    public long mDirtyFlags = -1L;

    public ServiceProductItemBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Seven slots: the root LinearLayout at 0 and six text views by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ServiceProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 6, 5, 4, 1, 2 and 3 in that order: start-service item, amount,
        // give reason, name, option info and remark. Reordering the ids above without changing
        // these indices would put views in the wrong fields.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Marks the row dirty so the queued pass runs once.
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
        // No layout variables exist, so every id is refused.
        return false;
    }
}
