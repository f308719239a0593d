/*
 * Binds a permission login layout: a title, a permission name, account and password fields, a
 * password toggle and a login button. The constructor maps seven slots by id, hands six views to
 * the base class, clears the root's binding tag and requests a first rebind. There are no
 * variables or expressions, so executeBindings only clears flag 1, and setVariable rejects every
 * id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public class PermissionLoginBinding extends AbstractGiveReasonBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvPermissionName, 2);
        sViewsWithIds.put(R.id.etAccount, 3);
        sViewsWithIds.put(R.id.etPwd, 4);
        sViewsWithIds.put(R.id.ivPwdToggle, 5);
        // Slots 1 to 6 hold views by id, and slot 0 always holds the root LinearLayout.
        sViewsWithIds.put(R.id.btnLogin, 6);
    }

    public long mDirtyFlags = -1L;

    public PermissionLoginBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PermissionLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the button, account and password fields and the toggle first, then
        // slot 2 (the permission name) before slot 1 (the title). That order must match the base
        // constructor's parameters.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Queues executeBindings for the next frame instead of running it inside the constructor.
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
        // No observed fields exist because the constructor registers zero, so every change is
        // ignored.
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
