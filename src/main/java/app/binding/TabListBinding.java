/*
 * Concrete BaseListToolbarBinding for a list screen with a toolbar, a tab title row, a divider and
 * close and remove texts. Its only binding work is turning off the list's item animator. That
 * happens on the first pass and again after invalidateAll(), both of which set bit 0x1.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public class TabListBinding extends BaseListToolbarBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS;



    public TabListBinding(final DataBindingComponent bindingComponent, View view) {
        // Seven slots: 0 is the root, 1 is the list found by its layout tag, and 2 to 6 come from
        // VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, TabListBinding.VIEW_IDS));
    }

    private TabListBinding(final DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Passed as llTabTitle 3, list 1, toolbar 2, tvClose 5, tvRemove 6 and vLine 4, the order
        // BaseListToolbarBinding's constructor takes.
        super(bindingComponent, view, 0, (LinearLayout) objects[3], (RecyclerView) objects[1], (CustomToolbar) objects[2], (TextView) objects[5], (TextView) objects[6], (View) objects[4]);
        ((ConstraintLayout) objects[0]).setTag(null);
        rvList.setTag(null);
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // 0x1 is set here, so the first executeBindings() pass reaches the item animator change.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Read and clear under the lock, then act outside it, so an invalidateAll() during the
        // pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0L) {
            // A null animator makes RecyclerView change items without add, remove or change
            // animations.
            this.rvList.setItemAnimator(null);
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

    static {
        VIEW_IDS = new SparseIntArray();
        TabListBinding.VIEW_IDS.put(R.id.toolBar, 2);
        TabListBinding.VIEW_IDS.put(R.id.llTabTitle, 3);
        TabListBinding.VIEW_IDS.put(R.id.vLine, 4);
        TabListBinding.VIEW_IDS.put(R.id.tvClose, 5);
        TabListBinding.VIEW_IDS.put(R.id.tvRemove, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
