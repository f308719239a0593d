/*
 * Concrete BaseOrderPanelBinding for a settings screen with a toolbar, four LinearLayout rows, a
 * new-tag text, a version text and an exit button. The constructor maps nine slots, passes them in
 * the parent's parameter order, registers itself on the root and schedules the first pass.
 * invalidateAll() later repeats that scheduling.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

/**
 * Binding with no variables. Its views are only handed to the base class, and executeBindings() does nothing but
 * clear the flags.
 */
public class SettingsBinding extends BaseOrderPanelBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS;

    public SettingsBinding(final DataBindingComponent bindingComponent, View view) {
        // Nine slots: slot 0 is the root and slots 1 to 8 come from VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, SettingsBinding.VIEW_IDS));
    }

    private SettingsBinding(final DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The parent takes the exit button (8) first, then llCheckNetstat (2), llCheckUpdate (5),
        // llDownloadData (3), llUploadProfile (4), the toolbar (1), tvNewTag (6) and tvVersionName
        // (7).
        super(bindingComponent, view, 0, (Button) objects[8], (LinearLayout) objects[2], (LinearLayout) objects[5], (LinearLayout) objects[3], (LinearLayout) objects[4], (CustomToolbar) objects[1], (TextView) objects[6], (TextView) objects[7]);
        ((ConstraintLayout) objects[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this instance for the root.
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // Pending until the first executeBindings() call, so hasPendingBindings() reports true right after construction.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            // Only bit 0x1 is ever set, by the constructor or by invalidateAll().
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
        // No observed field exists, so there is never a change to report.
        return false;
    }


    static {
        VIEW_IDS = new SparseIntArray();
        SettingsBinding.VIEW_IDS.put(R.id.toolBar, 1);
        SettingsBinding.VIEW_IDS.put(R.id.llCheckNetstat, 2);
        SettingsBinding.VIEW_IDS.put(R.id.llDownloadData, 3);
        SettingsBinding.VIEW_IDS.put(R.id.llUploadProfile, 4);
        SettingsBinding.VIEW_IDS.put(R.id.llCheckUpdate, 5);
        SettingsBinding.VIEW_IDS.put(R.id.tvNewTag, 6);
        SettingsBinding.VIEW_IDS.put(R.id.tvVersionName, 7);
        SettingsBinding.VIEW_IDS.put(R.id.btnExit, 8);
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
        // Rejects every variable id, leaving state unchanged.
        return false;
    }
}
