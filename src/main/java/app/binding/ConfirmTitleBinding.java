/*
 * Concrete binding for a confirmation screen whose toolbar shows a settable title. Two dirty bits
 * drive executeBindings(): bit 2 marks the initial or invalidated pass and removes the list's item
 * animator, and bit 1 is set by setTitle(). Either bit copies the title to the toolbar.
 * setVariable() routes property id 18 to setTitle(), and that is the only id it accepts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public class ConfirmTitleBinding extends AbstractConfirmTitleBinding {
    /**
     * Only the button is looked up by id; slots 0 to 2 come from the layout's binding tags, and
     * the constructor clears those tags.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.btnConfirm, 3);
    }

    public ConfirmTitleBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 4 slots: root container, list, toolbar and button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndexes));
    }

    private ConfirmTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the button, 2 the list and 1 the toolbar.
        super(bindingComponent, root, 0, (Button) bindings[3], (RecyclerView) bindings[2], (CustomToolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.orderList.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 2 is the initial bit. Because 2 & 3 is not 0, the first pass also writes the
            // title, even though it is still null unless setTitle() ran first.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a setTitle() during the view
        // updates below is kept for the next pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.title;
        // Worked example: initial flags 2 give 2 & 3 = 2, which sets the title. A setTitle() alone
        // gives flags 1, so 1 & 2 = 0 skips the animator and 1 & 3 = 1 sets the title. Both
        // together give 3, which does both.
        long titleFlags = dirtyFlags & 3L;
        if ((dirtyFlags & 2L) != 0L) {
            this.orderList.setItemAnimator((RecyclerView.ItemAnimator)null);
        }

        if (titleFlags != 0L) {
            // Uses the local copy read after the flags were cleared.
            this.toolbar.setTitle(title);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * The field is stored before the flag is set, so the pass that sees bit 1 reads the new value.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            // ORs bit 1 in, so a pending initial bit 2 is kept.
            this.dirtyFlags |= 1L;
        }

        // Reports property id 18 to listeners before requestRebind() is called.
        this.notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets to bit 2 only, which also re-applies the title because 2 & 3 is not 0.
     */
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
        // Any other id returns false without touching state; a value that is not a String throws
        // ClassCastException.
        if (18 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
