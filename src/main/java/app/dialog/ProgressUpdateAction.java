/*
 * Applies one upload progress value to an UploadProfileDialog's progress bar; it runs as the body
 * of a main-handler post made by the dialog's progress callback. It captures the dialog and the
 * integer position at construction and uses the Context receiver only for a null check.
 */
package app.dialog;

import android.content.Context;

import com.melvitix.tool.widget.DialogBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressUpdateAction extends Lambda implements Function1 {


    @Override
    public Object invoke(Object receiver) {
        Context receiverContext = (Context) receiver;
        Intrinsics.checkNotNullParameter(receiverContext, "$this$runOnUiThread");
        UploadProfileDialog owner = uploadDialog;
        boolean showing = false;
        int progress = position;
        DialogBuilder currentDialog = owner.dialog;
        if (currentDialog != null && currentDialog.isShowing()) {
            showing = true;
        }

        // The position is set only while the dialog is showing, so a report arriving after
        // dismissal changes nothing.
        if (showing) {
            owner.binding.ssbProgress.setPosition(progress);
        }

        return Unit.INSTANCE;
    }

    public final int position;
    public final UploadProfileDialog uploadDialog;

    public ProgressUpdateAction(UploadProfileDialog uploadDialog, int position) {
        super(1);
        this.uploadDialog = uploadDialog;
        this.position = position;

    }
}
