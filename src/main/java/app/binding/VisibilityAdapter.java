package app.binding;

import android.view.View;

/**
 * Binding adapter for a boolean visibility: true shows the view, false removes it from the layout.
 */
public class VisibilityAdapter {
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }
}
