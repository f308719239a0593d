package app.dialog;

import android.view.View;

import com.melvitix.tool.widget.DialogBuilder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * This click listener is shared by two dialogs. Type 0 casts the owner to BindShopDialog, and any
 * other type casts it to UploadProfileDialog.
 */
public final class ActionClickListener implements android.view.View.OnClickListener {


    @Override
    public void onClick(View v) {

        switch (type) {

            // type 0: cancel button of a BindShopDialog; otherwise an optional action of an UploadProfileDialog
            case 0:
                BindShopDialog bindShopDialog = (BindShopDialog) owner;
                // The cancel callback must be non-null here. It runs before the dialog is
                // dismissed.
                Intrinsics.checkNotNullParameter(callback, "$onCancel");
                Intrinsics.checkNotNullParameter(bindShopDialog, "this$0");
                callback.invoke();
                DialogBuilder bindShopBuilder = (DialogBuilder) bindShopDialog.lock;
                boolean showing = false;
                if (bindShopBuilder != null && bindShopBuilder.isShowing()) {
                    showing = true;
                }

                if (showing) {
                    ((DialogBuilder) bindShopDialog.lock).dismiss();
                }
                break;

            default:
                // A type other than 0 with an owner that is not an UploadProfileDialog throws
                // ClassCastException.
                UploadProfileDialog callbackDialog = (UploadProfileDialog) owner;
                Intrinsics.checkNotNullParameter(callbackDialog, "this$0");
                // For an UploadProfileDialog the callback is optional, and the dialog is dismissed
                // either way.
                if (callback != null) {
                    callback.invoke();
                }
                DialogBuilder callbackBuilder = (DialogBuilder) callbackDialog.dialog;
                showing = false;
                if (callbackBuilder != null && callbackBuilder.isShowing()) {
                    showing = true;
                }

                if (showing) {
                    ((DialogBuilder) callbackDialog.dialog).dismiss();
                }
        }

    }

    public final Function0 callback;
    public final Object owner;

    public final int type;

    public ActionClickListener(Function0 callback, Object owner, int type) {

        this.type = type;
        this.callback = callback;
        this.owner = owner;
    }
}
