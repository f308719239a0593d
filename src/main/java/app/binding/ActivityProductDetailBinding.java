/*
 * Binds the product-detail layout. The constructor takes the views found by mapBindings, passes
 * them to ProductDetailBinding and schedules a first bind. setTitle and setSelected store a value,
 * set a dirty bit and request a rebind, and executeBindings then updates only the views whose bits
 * are set. Bit 0x1 marks title, 0x2 marks selected and 0x4 marks a full refresh.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;
import app.binding.VisibilityAdapter;

public class ActivityProductDetailBinding extends ProductDetailBinding {

    /**
     * Maps layout ids to slots of the array mapBindings fills. Slots 0 to 4 are not listed because
     * they come from views carrying binding tags, which are the same views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tvProductName, 5);
        viewIds.put(R.id.ivProductMinus, 6);
        viewIds.put(R.id.tvProductAmount, 7);
        viewIds.put(R.id.ivProductPlus, 8);
        viewIds.put(R.id.rvComboGroup, 9);
        viewIds.put(R.id.tvRemarkLabel, 10);
        viewIds.put(R.id.rvRemarkQuickReason, 11);
        viewIds.put(R.id.etRemarks, 12);
        viewIds.put(R.id.rvRemarkBoxes, 13);
        viewIds.put(R.id.tvProductNameFoot, 14);
        viewIds.put(R.id.tvOptionInfo, 15);
        viewIds.put(R.id.tvTotalPrice, 16);
    }

    public long dirtyFlags = -1L;

    public ActivityProductDetailBinding(@NonNull DataBindingComponent context, @NonNull View root) {
        this(context, root, ViewDataBinding.mapBindings(context, root, 17, null, viewIds));
    }

    private ActivityProductDetailBinding(DataBindingComponent context, View root, Object[] objs) {
        super(context, root, 0, (Button) objs[3], (Button) objs[4], (EditText) objs[12], (ImageView) objs[6], (ImageView) objs[8],
                (RecyclerView) objs[9], (RecyclerView) objs[13], (RecyclerView) objs[11], (CustomToolbar) objs[1], (TextView) objs[2],
                (TextView) objs[15], (TextView) objs[7], (TextView) objs[5], (TextView) objs[14], (TextView) objs[10], (TextView) objs[16]);
        this.btnPrimary.setTag(null);
        this.btnSecondary.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        this.toolBar.setTag(null);
        this.tvDelete.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        root.setTag(R.id.dataBinding, this);
        // 0x4 alone matches both the 0x6 and 0x5 masks, so the first executeBindings sets
        // visibility and the toolbar title.
        synchronized (this) {
            dirtyFlags = 0x4L;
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

    @Override
    public void executeBindings() {
        // Copies and clears the bits under the lock, so a setter called during this pass adds its
        // bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.Boolean selected = this.selected;
        boolean selectedBool = false;
        boolean selectedBool1 = false;

        // 0x6 means selected changed or this is the first bind. A null selected unboxes to false.
        // Example: null passes true for btnPrimary and false for btnSecondary and tvDelete; TRUE
        // passes the reverse.
        if ((dirtyFlags & 0x6L) != 0) {
            selectedBool = ViewDataBinding.safeUnbox(selected);
            selectedBool1 = ViewDataBinding.safeUnbox(!selectedBool);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            VisibilityAdapter.setVisible(this.btnPrimary, selectedBool1);
            VisibilityAdapter.setVisible(this.btnSecondary, selectedBool);
            VisibilityAdapter.setVisible(this.tvDelete, selectedBool);
        }
        // 0x5 means title changed or a full refresh; the title is passed to the toolbar even when
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.toolBar.setTitle(title);
        }
    }

    /**
     * Only records the value; the visibility change happens in the next executeBindings. 8 is the
     * id setVariable matches for this variable.
     */
    @Override
    public void setSelected(@Nullable java.lang.Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Follows the pattern of setSelected with bit 0x1 and id 14. When only this bit is set,
     * executeBindings skips the 0x6 block and leaves visibility alone.
     */
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Overwrites rather than ORs the bits, so any pending 0x1 or 0x2 is replaced by 0x4, which
     * still triggers both blocks.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Routes by variable id: 8 goes to setSelected, 14 to setTitle, and anything else returns
     * false. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (14 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
