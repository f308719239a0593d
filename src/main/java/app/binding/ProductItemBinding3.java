/*
 * Binds a product row of seven views under a ConstraintLayout root, with no variables. The
 * constructor maps the views into an eight-slot array, hands them to ScanConfirmTipsBaseBinding,
 * clears the root's tag and requests one pass. executeBindings only clears the pending flags, so
 * nothing is ever written to the views by this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ProductItemBinding3 extends ScanConfirmTipsBaseBinding {
  /**
   * Fills slots 1 to 7 by view id. Slot 0 is the root, which the base receives as clContent.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long pendingFlags = -1L;

  public ProductItemBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
  }

  private ProductItemBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindingParams) {
    // Arguments follow the base's parameter order, not slot order. After the root and llProduct
    // come slot 4 (tvOrderedAmount), then slots 7, 2, 5, 6 and 3.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindingParams[0],
        (android.widget.LinearLayout) bindingParams[1],
        (android.widget.TextView) bindingParams[4],
        (android.widget.TextView) bindingParams[7],
        (android.widget.TextView) bindingParams[2],
        (android.widget.TextView) bindingParams[5],
        (android.widget.TextView) bindingParams[6],
        (android.widget.TextView) bindingParams[3]
        );
    // clContent is slot 0, the root, so this clears the root's binding tag.
    this.clContent.setTag(null);
    root.setTag(com.dramelio.recoposorder.R.id.dataBinding, this);
    synchronized(this) {
      pendingFlags = 1;
    }
    requestRebind();
  }

  static {

    viewIdMap.put(com.dramelio.recoposorder.R.id.llProduct, 1);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvProductName, 2);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvProductSurplus, 3);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvOrderedAmount, 4);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvProductOptionInfo, 5);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvProductRemark, 6);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvProductGiveReason, 7);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return pendingFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only 1 and 0 are ever stored, so hasPendingBindings is true from construction or
    // invalidateAll until this pass runs.
    synchronized(this) {
      pendingFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      pendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
