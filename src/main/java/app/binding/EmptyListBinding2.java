/*
 * Concrete binding for the empty-list layout that binds a JobUserAdapter to rvList. setAdapter
 * stores the adapter, sets dirty bit 0x1, notifies property 1 and requests a rebind;
 * executeBindings takes and clears the flags under the lock and calls rvList.setAdapter whenever
 * bit 0x1 or the invalidateAll bit 0x2 is set, so passing null detaches the current adapter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dramelio.recoposorder.R;

import app.order.adapter.JobUserAdapter;

public class EmptyListBinding2 extends BaseEmptyListBinding {

  public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
  static {
    // Slot 2 is llContainer and slot 3 tvEmpty; slot 0 is the root FrameLayout and slot 1 the
    // bound rvList.
    VIEW_ID_MAP.put(R.id.llContainer, 2);
    VIEW_ID_MAP.put(R.id.tvEmpty, 3);
  }
  public long mDirtyFlags = -1L;

  public EmptyListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array that the map fills.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
  }
  private EmptyListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    this.rvList.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen under one lock, so a setter running on another thread either lands
    // before the snapshot or leaves its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    JobUserAdapter adapter = mAdapter;

    if ((dirtyFlags & 0x3L) != 0) {
          this.rvList.setAdapter(adapter);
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (1 == variableId) {
        setAdapter((JobUserAdapter) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable JobUserAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
