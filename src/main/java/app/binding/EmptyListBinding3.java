/*
 * Concrete AdapterListBinding whose only variable is the adapter. setAdapter() stores it, sets bit
 * 0x1 and schedules a pass. executeBindings() hands the stored adapter to the RecyclerView when
 * bit 0x1 or the full-rebind bit 0x2 is set. Flags are read and cleared under the lock, then
 * applied outside it.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;

import app.order.adapter.ShopTableAdapter2;

public class EmptyListBinding3 extends AdapterListBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS;

    public EmptyListBinding3(final DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at 0, the list at 1 found by its layout tag, and llContainer and
        // tvEmpty at 2 and 3 from VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, EmptyListBinding3.VIEW_IDS));
    }

    private EmptyListBinding3(final DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (LinearLayout) objects[2], (RecyclerView) objects[1], (TextView) objects[3]);
        ((FrameLayout) objects[0]).setTag(null);
        recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // 0x2 is the full-rebind bit, so the first pass sets the adapter even if setAdapter()
            // was never called, passing null to the list.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ShopTableAdapter2 adapter = this.adapter;
        // Example: after setAdapter(a) the flags are 0x1, and 0x3 & 0x1 is nonzero, so the list
        // gets a; with flags 0 nothing is written.
        if ((0x3L & dirtyFlags) != 0L) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setAdapter(final ShopTableAdapter2 adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed; setVariable() routes the same
        // id here.
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    static {
        VIEW_IDS = new SparseIntArray();
        EmptyListBinding3.VIEW_IDS.put(R.id.llContainer, 2);
        EmptyListBinding3.VIEW_IDS.put(R.id.tvEmpty, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A variable of the wrong type makes the cast throw ClassCastException.
        if (1 == variableId) {
            setAdapter((ShopTableAdapter2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
