/*
 * Base binding for a sync progress panel with cancel, completed and retry buttons, a seek bar and
 * a status text. Subclasses pass the views through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.view.widget.SimpleSeekBar;

public abstract class SyncProgressBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnCompleted;
    @NonNull
    public final Button btnRetry;
    @NonNull
    public final SimpleSeekBar ssb;
    @NonNull
    public final TextView tvSyncStatus;

    /**
     * Parameters are named after their fields, so each view goes to the field of the same name.
     */
    public SyncProgressBaseBinding(Object component, View view, int viewCount, Button btnCancel, Button btnCompleted, Button btnRetry, SimpleSeekBar ssb, TextView tvSyncStatus) {
        super(component, view, viewCount);
        this.btnCancel = btnCancel;
        this.btnCompleted = btnCompleted;
        this.btnRetry = btnRetry;
        this.ssb = ssb;
        this.tvSyncStatus = tvSyncStatus;
    }
}
