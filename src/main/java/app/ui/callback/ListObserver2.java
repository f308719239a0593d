/*
 * Observer of lists that ignores every change; its two shared instances differ only in type, which
 * onChanged never reads.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListObserver2 implements Observer<List<?>> {
  public static final ListObserver2 FROM_LIST = new ListObserver2(0);
  public static final ListObserver2 FROM_ARRAY_LIST = new ListObserver2(1);
  public final int type;

  public ListObserver2(int type) {
    this.type = type;
  }

  @Override
  public final void onChanged(final List<?> it) {
    // Nothing to do when the list changes.
  }
}
