package app.dialog;

import android.view.View;

import com.melvitix.tool.widget.PopDialog;

import functions.Function0;

/**
 * Runs onConfirm, which has no null check, then dismisses the PopDialog held in the owner's b
 * field if it is showing.
 */
public final class ConfirmButtonListener implements View.OnClickListener {
    public final Function0 onConfirm;
    public final androidx.appcompat.widget.n owner;

    @Override
    public final void onClick(View view) {
        Function0 confirm = this.onConfirm;
        androidx.appcompat.widget.n nVar = this.owner;
        confirm.invoke();
        PopDialog popDialog = (PopDialog) nVar.b;
        if (popDialog != null && popDialog.isShowing()) {
            ((PopDialog) nVar.b).dismiss();
        }
    }

    public ConfirmButtonListener(Function0 onConfirm, androidx.appcompat.widget.n owner) {
        this.onConfirm = onConfirm;
        this.owner = owner;
    }
}
