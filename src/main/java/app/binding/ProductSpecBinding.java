/*
 * Concrete binding for the product specification screen with two variables, mTitle and mExpanded.
 * Each setter stores its value, sets its own dirty bit (0x1 for title, 0x2 for expanded), notifies
 * its property id and requests a rebind, while invalidateAll sets 0x4, which counts as both.
 * executeBindings swaps the flags for zero under the lock and updates only the views whose mask
 * matches, so a title change leaves button visibility alone and a change to the flag leaves the
 * title alone.
 */
package app.binding;

import app.binding.VisibilityAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dramelio.recoposorder.R;


/**
 * Shows the title in the toolbar. The expanded flag switches between btnPrimary on one side and
 * btnSecondary with tvDelete on the other.
 */
public class ProductSpecBinding extends BaseProductSpecBinding {

  public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
  static {
    // Slots 5 to 25 are views needed only as references; slots 1 to 4 are the bound toolbar,
    // tvDelete, btnPrimary and btnSecondary, and slot 0 is the root ConstraintLayout.
    VIEW_ID_MAP.put(R.id.tvProductName, 5);
    VIEW_ID_MAP.put(R.id.ivProductMinus, 6);
    VIEW_ID_MAP.put(R.id.tvProductAmount, 7);
    VIEW_ID_MAP.put(R.id.ivProductPlus, 8);
    VIEW_ID_MAP.put(R.id.tvSpecLabel, 9);
    VIEW_ID_MAP.put(R.id.rvSpecs, 10);
    VIEW_ID_MAP.put(R.id.llOptionContainer, 11);
    VIEW_ID_MAP.put(R.id.tvOptionLabel, 12);
    VIEW_ID_MAP.put(R.id.llCountPanel, 13);
    VIEW_ID_MAP.put(R.id.ivOptionMinus, 14);
    VIEW_ID_MAP.put(R.id.tvOptionAmount, 15);
    VIEW_ID_MAP.put(R.id.ivOptionPlus, 16);
    VIEW_ID_MAP.put(R.id.rvOption, 17);
    VIEW_ID_MAP.put(R.id.rvOptionGroup, 18);
    VIEW_ID_MAP.put(R.id.tvRemarkLabel, 19);
    VIEW_ID_MAP.put(R.id.rvRemarkQuickReason, 20);
    VIEW_ID_MAP.put(R.id.etRemarks, 21);
    VIEW_ID_MAP.put(R.id.rvRemarkBoxes, 22);
    VIEW_ID_MAP.put(R.id.tvProductNameFoot, 23);
    VIEW_ID_MAP.put(R.id.tvOptionInfo, 24);
    VIEW_ID_MAP.put(R.id.tvTotalPrice, 25);
  }
  /**
   * Every bit stays set until the constructor's invalidateAll narrows it to 0x4.
   */
  public long mDirtyFlags = -1L;

  public ProductSpecBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 is the bindings array size, slots 0 to 25.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, VIEW_ID_MAP));
  }
  private ProductSpecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.EditText) bindings[21]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[25]
        );
    this.btnPrimary.setTag(null);
    this.btnSecondary.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.toolbar.setTag(null);
    this.tvDelete.setTag(null);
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
    java.lang.String title = mTitle;
    java.lang.Boolean expanded = mExpanded;
    boolean expandedGetValue = false;
    boolean expandedGetValue1 = false;

    // Mask 0x6 covers a changed expanded flag (0x2) and a full rebind (0x4).
    if ((dirtyFlags & 0x6L) != 0) {
          // safeUnbox turns a null Boolean into false, so an unset flag counts as collapsed.
          expandedGetValue = ViewDataBinding.safeUnbox(expanded);
          // Example: expanded true gives expandedGetValue true and expandedGetValue1 false, so
          // btnPrimary is hidden while btnSecondary and tvDelete are shown; false or null gives
          // the reverse.
          expandedGetValue1 = ViewDataBinding.safeUnbox(!expandedGetValue);
    }

    if ((dirtyFlags & 0x6L) != 0) {
          VisibilityAdapter.setVisible(this.btnPrimary, expandedGetValue1);
          VisibilityAdapter.setVisible(this.btnSecondary, expandedGetValue);
          VisibilityAdapter.setVisible(this.tvDelete, expandedGetValue);
    }
    // Mask 0x5 covers a changed title (0x1) and a full rebind (0x4); a null title goes to the
    // toolbar unchanged.
    if ((dirtyFlags & 0x5L) != 0) {
          this.toolbar.setTitle(title);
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
        // 0x4 lies outside both setter bits yet inside both masks, so one pass refreshes the title
        // and the visibility together.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 14 is the title id and 8 the expanded id, the same ids the setters pass to
      // notifyPropertyChanged; any other id returns false.
      if (14 == variableId) {
        setTitle((java.lang.String) variable);
      }
      else if (8 == variableId) {
        setExpanded((java.lang.Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // Or-ing the bit keeps any bit already pending, such as 0x2 from setExpanded, so both
      // changes are applied in the same pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setExpanded(@Nullable java.lang.Boolean Expanded) {
    this.mExpanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
