/*
 * Binds a shop-table row whose only child view is the customer-quantity text. The constructor
 * registers one observed field slot, maps two view slots and requests a first rebind with flag 4.
 * onFieldChange sends slot 0 notifications to a handler that sets flag 1 when the whole LiveData
 * value changes; executeBindings then clears all flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public class ShopTableItemBinding extends ShopTableItemBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the customer-quantity text; slot 0 holds the root ConstraintLayout.
        sViewsWithIds.put(R.id.tv_item_customer_quantity, 1);
    }

    public long mDirtyFlags = -1L;

    public ShopTableItemBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ShopTableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here reserves one observed field slot, which is the local field id 0 that
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Flag 4 is the full-rebind bit, kept apart from bit 1, which the LiveData handler
            // sets.
            mDirtyFlags = 4L;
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
            case 0 :
                // The variable is cast to LiveData, so a slot-0 registration with another type
                // would throw here.
                return onChangeShopTableCustomerQuantity((androidx.lifecycle.LiveData) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeShopTableCustomerQuantity(androidx.lifecycle.LiveData ShopTableCustomerQuantity, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole value changed. Returning true tells the framework the
            // binding is dirty, while any other field id returns false and leaves the flags
            // unchanged.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void setShopTable(@Nullable com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto shopTable) {
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The same full-rebind bit the constructor uses.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
