package app.ui.callback;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Does nothing with the list; observing with it keeps a MediatorLiveData of menu items computed,
 * so its current value can be read when the menu opens.
 */
public final class ItemsObserver implements Observer<List<?>> {
    public static final ItemsObserver INSTANCE = new ItemsObserver();

    @Override
    public void onChanged(List<?> items) {
    }
}
