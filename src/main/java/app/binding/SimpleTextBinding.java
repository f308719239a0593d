/*
 * Binds a layout whose single view is a TextView, with no variables. The constructor takes the
 * one-slot array, clears that view's tag, registers the binding on the root and schedules one
 * pass. executeBindings then only clears the flags, so the text is left to whoever holds
 * tvItemName.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SimpleTextBinding extends ListPickItemBaseBinding {
  public long pendingFlags = -1L;

  public SimpleTextBinding(DataBindingComponent bindingComponent, View root) {
    // No id map is given, so the only slot, 0, becomes tvItemName.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private SimpleTextBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindingParams) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindingParams[0]
        );
    this.tvItemName.setTag(null);
    root.setTag(com.dramelio.recoposorder.R.id.dataBinding, this);
    synchronized(this) {
      pendingFlags = 1;
    }
    requestRebind();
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
      // Clearing the flags is the whole pass; after it, hasPendingBindings returns false until
      // invalidateAll runs.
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
