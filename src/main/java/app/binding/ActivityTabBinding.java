/*
 * Binds a tab screen with a toolbar, TabLayout, ViewPager2 and confirm button, and passes the
 * mapped views to MainTabsBindingBase. It has no variables or expressions, so each bind pass only
 * clears the single dirty bit 0x1.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;
import com.google.android.material.tabs.TabLayout;

public class ActivityTabBinding extends MainTabsBindingBase {

    /**
     * Slot 0 of the mapBindings array is the root ConstraintLayout and these ids fill slots 1 to
     * 4, hence the array size of 5.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolBar, 1);
        viewIds.put(R.id.tabLayout, 2);
        viewIds.put(R.id.viewPager, 3);
        viewIds.put(R.id.btnConfirm, 4);
    }

    public long dirtyFlags = -1L;

    public ActivityTabBinding(@NonNull DataBindingComponent context, @NonNull View root) {
        this(context, root, ViewDataBinding.mapBindings(context, root, 5, null, viewIds));
    }

    private ActivityTabBinding(DataBindingComponent context, View root, Object[] objs) {
        super(context, root, 0, (Button) objs[4], (TabLayout) objs[2], (CustomToolbar) objs[1], (ViewPager2) objs[3]);
        ((ConstraintLayout) objs[0]).setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Has no expressions to evaluate, so it only clears the pending bit that hasPendingBindings
     * reports.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Declares no variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
