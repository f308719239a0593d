/*
 * Binds a row of four text views under a ConstraintLayout root, with no variables. The constructor
 * maps the views into a five-slot array, passes them to CustomerItemBindingBase and requests one
 * pass. executeBindings then only clears the flags, so the texts are left for other code to set
 * through the public base fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CustomerBookingItemBinding extends CustomerItemBindingBase {
  /**
   * Maps the four text view ids to slots 1 to 4; slot 0 is the root, whose tag the constructor
   * clears.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long pendingFlags = -1L;

  public CustomerBookingItemBinding(DataBindingComponent bindingComponent, View root) {
    // 5 is one slot for the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private CustomerBookingItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindingParams) {
    // The order follows the base fields, not the indices: index 1, the id
    // tv_item_customer_quantity, feeds tvItemCustomerQuantity in third place.
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindingParams[2],
        (android.widget.TextView) bindingParams[3],
        (android.widget.TextView) bindingParams[1],
        (android.widget.TextView) bindingParams[4]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindingParams[0]).setTag(null);
    root.setTag(com.dramelio.recoposorder.R.id.dataBinding, this);
    synchronized(this) {
      // Makes hasPendingBindings report true until the next executeBindings runs.
      pendingFlags = 1;
    }
    requestRebind();
  }

  static {

    viewIdMap.put(com.dramelio.recoposorder.R.id.tv_item_customer_quantity, 1);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvBookingDate, 2);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvCustomerName, 3);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvPhoneNum, 4);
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
    synchronized(this) {
      // Nothing is written to the views; clearing the flags is all this pass does, and after it
      // hasPendingBindings returns false.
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
