/*
 * Switches an UploadProfileDialog to its success state; it runs as the body that the dialog's
 * success callback posts to the main handler.
 */
package app.dialog;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessStatusAction extends Lambda implements Function1 {


    @Override
    public Object invoke(Object obj) {
        Context receiver = (Context) obj;
        Intrinsics.checkNotNullParameter(receiver, "$this$runOnUiThread");
        // State 1 also sets the progress bar to 100.
        uploadDialog.updateStatus(1);
        return Unit.INSTANCE;

    }


    public final UploadProfileDialog uploadDialog;


    public SuccessStatusAction(UploadProfileDialog uploadDialog) {
        super(1);
        this.uploadDialog = uploadDialog;

    }
}
