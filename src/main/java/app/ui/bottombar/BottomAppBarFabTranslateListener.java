/*
 * When the fab finishes hiding, this sets its translationX to bar.F for the stored index. It then
 * passes fab.o a listener whose onShown calls BottomAppBar.w on the bar.
 */
package app.ui.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomAppBarFabTranslateListener extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bar;
    /**
     * Passed unchanged to bar.F each time onHidden runs.
     */
    public final int index;

    public BottomAppBarFabTranslateListener(BottomAppBar bar, int index) {
        this.bar = bar;
        this.index = index;
    }

    @Override
    public void onHidden(FloatingActionButton fab) {
        fab.setTranslationX(bar.F(index));
        fab.o(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(FloatingActionButton fab) {
                BottomAppBar.w(bar);
            }
        }, true);
    }
}
