/*
 * Binds a panel of a SimpleSeekBar, a status text and three buttons (cancel, completed, retry)
 * under a LinearLayout root. The constructor fills a six-slot array by id, passes the views to
 * SyncProgressBindingBase and requests one pass. There are no variables, so executeBindings only
 * clears the pending flags. The views keep whatever state callers give them through the base
 * fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dramelio.recoposorder.mvvm.view.widget.SimpleSeekBar;

public class SyncCompletedBinding extends SyncProgressBindingBase {
  /**
   * Maps the five child view ids to slots 1 to 5; slot 0 is the root, whose tag the constructor
   * clears.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long pendingFlags = -1L;

  public SyncCompletedBinding(DataBindingComponent bindingComponent, View root) {
    // 6 is the array length: the root plus five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private SyncCompletedBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindingParams) {
    // The base takes the buttons first (slots 3, 4 and 5), then the seek bar (slot 1) and the
    // status text (slot 2).
    super(bindingComponent, root, 0,
        (android.widget.Button) bindingParams[3],
        (android.widget.Button) bindingParams[4],
        (android.widget.Button) bindingParams[5],
        (SimpleSeekBar) bindingParams[1],
        (android.widget.TextView) bindingParams[2]
        );
    ((android.widget.LinearLayout) bindingParams[0]).setTag(null);
    root.setTag(com.dramelio.recoposorder.R.id.dataBinding, this);
    synchronized(this) {
      pendingFlags = 1;
    }
    requestRebind();
  }

  static {

    viewIdMap.put(com.dramelio.recoposorder.R.id.ssb, 1);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvSyncStatus, 2);

    viewIdMap.put(com.dramelio.recoposorder.R.id.btnCancel, 3);

    viewIdMap.put(com.dramelio.recoposorder.R.id.btnCompleted, 4);

    viewIdMap.put(com.dramelio.recoposorder.R.id.btnRetry, 5);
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
    // No view is touched; this only ends the pending state that the constructor or invalidateAll
    // set.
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
