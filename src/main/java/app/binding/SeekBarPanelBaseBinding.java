package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.view.widget.SimpleSeekBar;

/**
 * Shared fields for a panel with four action buttons, a SimpleSeekBar and a value text.
 */
public abstract class SeekBarPanelBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;
    @NonNull
    public final Button btnAction1;
    @NonNull
    public final Button btnAction2;
    @NonNull
    public final Button btnAction3;
    @NonNull
    public final Button btnAction4;
    @NonNull
    public final SimpleSeekBar sbProgress;
    @NonNull
    public final TextView tvValue;

    /**
     * The four buttons map in order to btnAction1 through btnAction4, so callers must pass them in
     * that order.
     */
    public SeekBarPanelBaseBinding(Object component, View view, int viewCount, Button button, Button button2, Button button3, Button button4, SimpleSeekBar simpleSeekBar, TextView textView) {
        super(component, view, viewCount);
        this.btnAction1 = button;
        this.btnAction2 = button2;
        this.btnAction3 = button3;
        this.btnAction4 = button4;
        this.sbProgress = simpleSeekBar;
        this.tvValue = textView;
    }
}
