/*
 * Binds a scanner screen made of a toolbar and a barcode scanner view inside a ConstraintLayout
 * root. The constructor maps three slots by id, hands the two child views to the base class,
 * clears the root's binding tag and requests a first rebind. There are no variables or observed
 * fields, so executeBindings only clears the dirty flag, and setVariable refuses every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public class ScannerBinding extends AbstractScannerBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        // Slot 2 receives the barcode scanner view, cast in the constructor to
        // DecoratedBarcodeView; a view of another type under this id would throw
        // ClassCastException.
        sViewsWithIds.put(R.id.zxing_barcode_scanner, 2);
    }

    public long mDirtyFlags = -1L;

    public ScannerBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar) bindings[1]
                , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be retrieved from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Flag 1 is the only bit used; hasPendingBindings reports true until the queued pass
            // clears it.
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
        // No observed fields are registered (zero in the constructor), so change notifications
        // never mark the binding dirty.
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
