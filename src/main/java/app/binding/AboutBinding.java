/*
 * Binds a screen of ten child views under a LinearLayout root, and its only bound value is a fixed
 * version string. The constructor collects eleven views into an array, hands them to
 * ConnectionInfoBindingBase in that class's parameter order, marks one pending pass and requests a
 * rebind. executeBindings writes the version text into tvAppVersionName while bit 0x1 is pending.
 * Only the constructor and invalidateAll raise that bit, because the binding accepts no variables
 * and observes no fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AboutBinding extends ConnectionInfoBindingBase {
  /**
   * Maps layout view ids to slots in the array that mapBindings returns. Slot 0 (the root) and
   * slot 1 (tvAppVersionName) have no entry here, and the constructor clears the tags of exactly
   * those two views.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * The -1L start value is replaced with 1 in the constructor before any rebind is requested, so
   * only 0 and 1 are ever seen afterwards.
   */
  public long pendingFlags = -1L;

  public AboutBinding(DataBindingComponent bindingComponent, View root) {
    // 11 is the array length, one more than the highest mapped slot (10, btnBack).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
  }

  private AboutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindingParams) {
    // Arguments follow the base constructor's parameter order, not slot order: slot 10 (btnBack)
    // goes first and slot 1 (tvAppVersionName) second. The 0 is the local field count, since
    // nothing is observed.
    super(bindingComponent, root, 0,
        (android.widget.Button) bindingParams[10],
        (android.widget.TextView) bindingParams[1],
        (android.widget.TextView) bindingParams[8],
        (android.widget.TextView) bindingParams[9],
        (android.widget.TextView) bindingParams[7],
        (android.widget.TextView) bindingParams[6],
        (android.widget.TextView) bindingParams[3],
        (android.widget.TextView) bindingParams[2],
        (android.widget.TextView) bindingParams[5],
        (android.widget.TextView) bindingParams[4]
        );
    ((android.widget.LinearLayout) bindingParams[0]).setTag(null);
    this.tvAppVersionName.setTag(null);
    // Stores this binding on the root under the dataBinding id so it can be found again from the
    // view.
    root.setTag(com.dramelio.recoposorder.R.id.dataBinding, this);
    synchronized(this) {
      // Marks the one pass that writes the version text on the next executeBindings.
      pendingFlags = 1;
    }
    requestRebind();
  }

  static {

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvCurrentIPAddressLabel, 2);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvCurrentIPAddress, 3);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvHistoryIPAddressLabel, 4);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvHistoryIPAddress, 5);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvConnectionServerStatusLabel, 6);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvConnectionServerStatus, 7);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvAppVersionNameLabel, 8);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvConnectionMasterStatus, 9);

    viewIdMap.put(com.dramelio.recoposorder.R.id.btnBack, 10);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return pendingFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // With a local field count of 0, no observed field can report a change, so nothing is ever
    // marked dirty here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock, so a bit raised while the views are updated
      // starts a new pass instead of being lost.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }

    // Example: right after construction the flags are 1, 1 & 0x1 is non-zero, and the text is
    // written. After that pass the flags are 0 and later passes skip the write.
    if ((dirtyFlags & 0x1L) != 0) {
      TextViewBindingAdapter.setText(this.tvAppVersionName, "V1.1.8.2");
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x1 is the only bit this class uses.
      pendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted: every call returns false and stores nothing.
    return false;
  }
}
