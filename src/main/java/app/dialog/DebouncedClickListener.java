/*
 * Close-icon handler for ConfirmDialog. It dismisses the dialog only when more than 500 ms have
 * passed since the last recorded tap, using the timestamp held in a Ref.LongRef.
 */
package app.dialog;

import android.view.View;

import com.melvitix.tool.widget.PopDialog;

import kotlin.jvm.internal.Ref;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Ref.LongRef throttle;
    public final ConfirmDialog confirmDialog;

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.throttle.element > 500L) {
            PopDialog popDialog = (PopDialog) this.confirmDialog.dialog;
            if (popDialog != null && popDialog.isShowing()) {
                ((PopDialog) this.confirmDialog.dialog).dismiss();
            }
        }
        // The timestamp updates on every tap, including ignored ones, so a tap 300 ms after an
        // ignored tap is ignored too.
        this.throttle.element = currentTimeMillis;
    }

    public DebouncedClickListener(Ref.LongRef clickThrottle, long interval, ConfirmDialog confirmDialog) {
        this.throttle = clickThrottle;
        this.confirmDialog = confirmDialog;
    }
}
