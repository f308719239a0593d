package app.ui.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomAppBarFabTranslateListener extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    public final int index;

    public BottomAppBarFabTranslateListener(BottomAppBar bar, int index) {
        this.bar = bar;
        this.index = index;
    }

    @Override
    public void a(FloatingActionButton fab) {
        fab.setTranslationX(bar.F(index));
        fab.o(new FloatingActionButton.a_2() {
            @Override
            public void b(FloatingActionButton fab) {
                BottomAppBar.w(bar);
            }
        }, true);
    }
}
