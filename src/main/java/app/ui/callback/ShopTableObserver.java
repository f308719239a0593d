package app.ui.callback;

import androidx.lifecycle.Observer;

/**
 * Observer that ignores every value; share INSTANCE.
 */
public final class ShopTableObserver implements Observer<Integer> {
    public static final ShopTableObserver INSTANCE = new ShopTableObserver();

    @Override
    public final void onChanged(Integer value) {
        // Nothing to do when the value changes.
    }
}
