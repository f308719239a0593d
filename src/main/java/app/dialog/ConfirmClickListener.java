/*
 * Handles the Yes button of a dialog-mode BindShopDialog by running the confirm callback, then
 * dismissing the owner's DialogBuilder if it is showing.
 */
package app.dialog;

import android.view.View;

import com.melvitix.tool.widget.DialogBuilder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements android.view.View.OnClickListener {


    @Override
    public void onClick(View v) {

        Intrinsics.checkNotNullParameter(onConfirm, "$onConfirm");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The callback runs first and unconditionally; the dismissal afterward is skipped when the
        // builder is null or already hidden.
        onConfirm.invoke();
        DialogBuilder currentDialog = (DialogBuilder) owner.lock;
        boolean showing = false;
        if (currentDialog != null && currentDialog.isShowing()) {
            showing = true;
        }

        if (showing) {
            ((DialogBuilder) owner.lock).dismiss();
        }


    }

    public final Function0 onConfirm;
    public final BindShopDialog owner;

    public ConfirmClickListener(Function0 onConfirm, BindShopDialog owner) {

        this.onConfirm = onConfirm;
        this.owner = owner;
    }

}
