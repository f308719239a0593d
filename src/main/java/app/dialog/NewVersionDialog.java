/*
 * Shows an app-update prompt with a cancel button and an update-now button. The constructor
 * inflates the layout, wraps it in a non-cancelable 300 dp PopDialog, and wires cancel to
 * CancelClickListener and update to UpdateNowClickListener. Both listeners read the dialog field
 * to dismiss it. The constructor then picks the message text and cancel visibility from
 * forceUpdate and shows the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.widget.PopDialog;

import app.binding.UpdateDialogBaseBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.callback.ActivityResultHandler2;
import app.lan.sync.CommonUtils;

public final class NewVersionDialog {
    public final UpdateDialogBaseBinding binding;
    public final PopDialog dialog;

    /**
     * Cancel button handler. It dismisses the dialog if it is showing and calls setClickLocked
     * with false, and it never runs onUpdate.
     */
    private static final class CancelClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        private final NewVersionDialog newVersionDialog;

        CancelClickListener(NewVersionDialog newVersionDialog) {
            super(1);
            this.newVersionDialog = newVersionDialog;
        }

        @Override
        public final Unit invoke(View it) {
            PopDialog popDialog = this.newVersionDialog.dialog;
            if (popDialog != null && popDialog.isShowing()) {
                this.newVersionDialog.dialog.dismiss();
            }
            ExtUtilKt.setClickLocked(it, false);
            return Unit.INSTANCE;
        }
    }

    public NewVersionDialog(Activity activity, boolean forceUpdate, Function0<Unit> onUpdate) {
        UpdateDialogBaseBinding inflatedBinding = UpdateDialogBaseBinding.inflate(activity.getLayoutInflater());
        this.binding = inflatedBinding;
        PopDialog popDialog = new PopDialog(activity, inflatedBinding.getRoot(), Gravity.CENTER);
        popDialog.innerDialog.callback = new ActivityResultHandler2(this, 3);
        // Back press and outside touch are disabled, so under a forced update, where cancel is
        // hidden, the update button is the only control left to close the dialog.
        popDialog.innerDialog.setCancelable(false);
        popDialog.cancelable = false;
        popDialog.setSize(ExtUtilKt.dpToPx(300), -2);
        popDialog.create();
        // The field is set before any listener can fire, and both listeners read it to dismiss.
        this.dialog = popDialog;
        UpdateDialogBaseBinding updateDialogBaseBindingConfigure = inflatedBinding;
        Button btnCancel = updateDialogBaseBindingConfigure.btnCancel;
        ExtUtilKt.onClick(btnCancel, new CancelClickListener(this));
        Button btnUpdateNow = updateDialogBaseBindingConfigure.btnUpdateNow;
        ExtUtilKt.onClick(btnUpdateNow, new UpdateNowClickListener(onUpdate, this));
        // Forced update shows the forced text and hides cancel. Otherwise cancel is shown.
        if (forceUpdate) {
            updateDialogBaseBindingConfigure.tvContent.setText(CommonUtils.getStringRes(R.string.dialog_new_version_content_force));
            updateDialogBaseBindingConfigure.btnCancel.setVisibility(View.GONE);
        } else {
            updateDialogBaseBindingConfigure.tvContent.setText(CommonUtils.getStringRes(R.string.dialog_new_version_content));
            updateDialogBaseBindingConfigure.btnCancel.setVisibility(View.VISIBLE);
        }
        if (popDialog.isShowing()) {
            return;
        }
        popDialog.show();
    }
}
