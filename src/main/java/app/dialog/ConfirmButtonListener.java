/*
 * Click handler for an OrderComboConfirmDialog button. It runs the confirm callback, then
 * dismisses that dialog's PopDialog if it is showing. The callback is invoked without a null
 * check, so it must be non-null.
 */
package app.dialog;

import android.view.View;

import com.melvitix.tool.widget.PopDialog;

import kotlin.jvm.functions.Function0;

public final class ConfirmButtonListener implements View.OnClickListener {
    public final Function0 onConfirm;
    public final OrderComboConfirmDialog owner;

    @Override
    public final void onClick(View view) {
        Function0 confirm = this.onConfirm;
        OrderComboConfirmDialog nVar = this.owner;
        // The callback runs before the dismiss, so it still sees the dialog open.
        confirm.invoke();
        PopDialog popDialog = (PopDialog) nVar.dialog;
        if (popDialog != null && popDialog.isShowing()) {
            ((PopDialog) nVar.dialog).dismiss();
        }
    }

    public ConfirmButtonListener(Function0 onConfirm, OrderComboConfirmDialog owner) {
        this.onConfirm = onConfirm;
        this.owner = owner;
    }
}
