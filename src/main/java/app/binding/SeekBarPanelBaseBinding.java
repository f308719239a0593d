/*
 * Base binding for a progress panel with cancel, download-in-background, install and retry
 * buttons, a seek bar for progress and a status text. Subclasses pass the views through the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.view.widget.SimpleSeekBar;

public abstract class SeekBarPanelBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnDownloadOnBackground;
    @NonNull
    public final Button btnInstall;
    @NonNull
    public final Button btnRetry;
    /**
     * The seek bar and status text follow the four buttons in the constructor arguments.
     */
    @NonNull
    public final SimpleSeekBar sbProgress;
    @NonNull
    public final TextView tvSyncStatus;

    /**
     * The four buttons map in order to btnCancel through btnRetry, so callers must pass them in
     * that order.
     */
    public SeekBarPanelBaseBinding(Object component, View view, int viewCount, Button button, Button button2, Button button3, Button button4, SimpleSeekBar simpleSeekBar, TextView textView) {
        super(component, view, viewCount);
        this.btnCancel = button;
        this.btnDownloadOnBackground = button2;
        this.btnInstall = button3;
        this.btnRetry = button4;
        this.sbProgress = simpleSeekBar;
        this.tvSyncStatus = textView;
    }
}
