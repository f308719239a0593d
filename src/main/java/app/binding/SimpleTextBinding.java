package app.binding;

import android.view.View;

import androidx.databinding.e_2;

public class SimpleTextBinding extends ListPickItemBaseBinding {
  public long pendingFlags = -1L;

  public SimpleTextBinding(e_2 bindingComponent, View root) {
    // No id map is passed: the array has one slot, and the root itself is the TextView at index 0.
    this(bindingComponent, root, k(bindingComponent, root, 1, null));
  }

  private SimpleTextBinding(e_2 bindingComponent, View root,
      Object[] bindingParams) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindingParams[0]
        );
    // tvItemName is the root view, so this clears its plain tag before the keyed dataBinding tag
    // is set on the same view.
    this.tvItemName.setTag(null);
    root.setTag(com.dramelio.recoposorder.R.id.dataBinding, this);
    synchronized(this) {
      pendingFlags = 1;
    }
    o();
  }

  @Override
  public boolean f() {
    synchronized(this) {
      return pendingFlags != 0;
    }
  }

  @Override
  public boolean l(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void b() {
    synchronized(this) {
      pendingFlags = 0;
    }
  }
}
