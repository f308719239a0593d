/*
 * Concrete binding for the option dialog layout that binds no variables; its only work is to turn
 * off item animations on the options and option-groups lists. invalidateAll, called from the
 * constructor, sets dirty bit 0x1, and the first executeBindings pass sets both RecyclerViews'
 * item animators to null, so insert, remove and change updates in those lists appear without
 * animation.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dramelio.recoposorder.R;

public class OptionDialogBinding extends OrderPanelBinding {

  public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
  static {
    // Slots 3 to 10 hold views needed only as references; slots 1 and 2 are the two RecyclerViews
    // that take part in binding, and slot 0 is the root LinearLayout.
    VIEW_ID_MAP.put(R.id.tvProductName, 3);
    VIEW_ID_MAP.put(R.id.llOptionContainer, 4);
    VIEW_ID_MAP.put(R.id.tvOptionLabel, 5);
    VIEW_ID_MAP.put(R.id.llCountPanel, 6);
    VIEW_ID_MAP.put(R.id.ivOptionMinus, 7);
    VIEW_ID_MAP.put(R.id.tvOptionAmount, 8);
    VIEW_ID_MAP.put(R.id.ivOptionPlus, 9);
    VIEW_ID_MAP.put(R.id.btnConfirm, 10);
  }
  public long mDirtyFlags = -1L;

  public OptionDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_ID_MAP));
  }
  private OptionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[10]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.rvOptions.setTag(null);
    this.rvOptionGroups.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {
          // Any animator set on these lists before this pass runs is replaced; one set afterwards
          // stays until invalidateAll runs again.
          rvOptions.setItemAnimator(null);

          rvOptionGroups.setItemAnimator(null);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so every id is rejected.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
