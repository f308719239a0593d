package app.binding;

import android.view.View;

/**
 * Binding adapter for a view's selected state.
 */
public class SelectionBindingAdapter {
    public static void bindSelected(View view, boolean selected) {
        view.setSelected(selected);
    }
}
