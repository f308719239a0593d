/*
 * Concrete order summary binding. The constructor maps thirteen slots and passes twelve views to
 * OrderSummaryBinding. It keeps the card background view itself, registers on the root and
 * schedules a first pass. One LiveData slot, local field 0, is handled, and a change to it sets
 * bit 0 through onChangeViewModelShopDayLive. executeBindings() swaps the flags out under the
 * lock. Depending on which bits were set, it calls VisibilityAdapter on the card background and
 * clears both amount texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dramelio.recoposorder.R;
import app.binding.VisibilityAdapter;

public class OrderSummaryBindingImpl extends OrderSummaryBinding {

    /**
     * Slots 4 to 12 are found by view id; slots 0 to 3 carry binding tags and are left out of this
     * table.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitleBar, 4);
        sViewsWithIds.put(R.id.clBody, 5);
        sViewsWithIds.put(R.id.item_customer_quantity, 6);
        sViewsWithIds.put(R.id.divider_vertical, 7);
        sViewsWithIds.put(R.id.item_amount_total, 8);
        sViewsWithIds.put(R.id.item_amount_unpaid, 9);
        sViewsWithIds.put(R.id.divider_horizontal, 10);
        sViewsWithIds.put(R.id.item_right_text, 11);
        sViewsWithIds.put(R.id.ivTableLock, 12);
    }

    /**
     * Bit 0 marks a LiveData change, bit 2 the first pass or invalidateAll().
     */
    public long mDirtyFlags = -1L;
    public final View cardBackground;

    public OrderSummaryBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private OrderSummaryBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 1 gives the single observed slot that onFieldChange() handles as id 0.
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[4],
                (CardView) bindings[0],
                (View) bindings[10],
                (View) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[11],
                (ImageView) bindings[12],
                (TextView) bindings[1],
                (TextView) bindings[2]);

        this.cardView.setTag(null);

        // Slot 3 is no superclass parameter, so this class holds that view itself.
        this.cardBackground = (View) bindings[3];
        this.cardBackground.setTag(null);

        this.amountTotal.setTag(null);
        this.amountUnpaid.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Mask 0x7 covers bits 0 to 2, mask 0x6 only bits 1 and 2. After construction (0x4) both
        // blocks run; a LiveData change alone (0x1) repeats the visibility call but leaves the
        // texts untouched.
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            VisibilityAdapter.setVisibility(this.cardBackground, false);
        }

        if ((mDirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.amountTotal, null);
            TextViewBindingAdapter.setText(this.amountUnpaid, null);
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slots other than 0 are reported as unchanged, so no rebind follows.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeViewModelShopDayLive((LiveData<?>) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    private boolean onChangeViewModelShopDayLive(final LiveData<?> liveData, final int fieldId) {
        // fieldId 0 is the id a LiveData change is reported with; returning true lets the library
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
