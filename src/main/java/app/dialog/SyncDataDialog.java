/*
 * Shows a non-cancelable dialog that follows a sync started through the caller's function0, with
 * three states: 0 downloading, 1 completed, 2 failed. The constructor builds the dialog, wires
 * Cancel, Completed and Retry, shows it, sets state 0 and only then runs function0. The outcome
 * comes back through updateStatus on this instance, which drops any call while the dialog is not
 * showing, so results that arrive after dismissal leave the view untouched. Retry resets the state
 * to 0 and runs function0 again; Cancel and Completed only dismiss.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.widget.DialogHelper;

import app.binding.SyncProgressBaseBinding;
import app.lan.sync.CommonUtils;
import app.lan.sync.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SyncDataDialog {
    public final SyncProgressBaseBinding binding;
    public final DialogHelper dialog;

    public SyncDataDialog(Activity activity, final Function0<Unit> function0) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        SyncProgressBaseBinding syncBinding = (SyncProgressBaseBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, com.dramelio.recoposorder.R.layout.dialog_sync_data, null, false);
        this.binding = syncBinding;
        DialogHelper dialogHelper = new DialogHelper(activity, syncBinding.getRoot(), Gravity.CENTER);
        dialogHelper.dialog.onDismissListener = new CompositeCallback(this, 1);
        dialogHelper.dialog.setCancelable(false);
        dialogHelper.cancelOnTouchOutside = false;
        // The height argument -2 equals ViewGroup.LayoutParams.WRAP_CONTENT; the width is 300 dp
        // converted to pixels.
        dialogHelper.setSize(ExtUtilKt.dp2px(300), -2);
        dialogHelper.build();
        this.dialog = dialogHelper;
        // Runs before show(), so it takes effect only if the dialog already counts as showing; the
        // state is set again after show() below.
        updateStatus(0);
        Button button = syncBinding.btnCancel;
        final class CancelClick extends Lambda implements Function1 {
            CancelClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View view = (View) obj;
                DialogHelper dialogHelper2 = SyncDataDialog.this.dialog;
                if (dialogHelper2 != null && dialogHelper2.isShowing()) {
                    SyncDataDialog.this.dialog.dismiss();
                }
                ExtUtilKt.setClickLocked(view, false);
                return Unit.INSTANCE;
            }
        }
        ExtUtilKt.onSingleClick(button, new CancelClick());
        Button button2 = syncBinding.btnCompleted;
        final class CompletedClick extends Lambda implements Function1 {
            CompletedClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View view = (View) obj;
                DialogHelper dialogHelper2 = SyncDataDialog.this.dialog;
                if (dialogHelper2 != null && dialogHelper2.isShowing()) {
                    SyncDataDialog.this.dialog.dismiss();
                }
                ExtUtilKt.setClickLocked(view, false);
                return Unit.INSTANCE;
            }
        }
        ExtUtilKt.onSingleClick(button2, new CompletedClick());
        Button button3 = syncBinding.btnRetry;
        final class RetryClick extends Lambda implements Function1 {
            RetryClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View view = (View) obj;
                // Resetting to state 0 first hides Retry and shows Cancel while the repeated sync
                // runs, e.g. after a failure in state 2.
                SyncDataDialog.this.updateStatus(0);
                function0.invoke();
                ExtUtilKt.setClickLocked(view, false);
                return Unit.INSTANCE;
            }
        }
        ExtUtilKt.onSingleClick(button3, new RetryClick());
        // If the dialog already reports showing, the constructor returns here and neither the
        // state reset nor the first function0 call runs.
        if (dialogHelper.isShowing()) {
            return;
        }
        dialogHelper.show();
        updateStatus(0);
        // The sync starts only after show(), so any updateStatus call made from it is not dropped
        // by the showing check.
        function0.invoke();
    }

    /** Status 0 = downloading, 1 = completed, 2 = failed; ignored while the dialog is not showing. */
    public final void updateStatus(int status) {
        DialogHelper dialogHelper = this.dialog;
        if (dialogHelper == null || !dialogHelper.isShowing()) {
            return;
        }
        // State 0 shows only Cancel, with the downloading text colored by color_78ccee.
        if (status == 0) {
            this.binding.ssb.setStatus(status);
            this.binding.tvSyncStatus.setText(CommonUtils.getStringRes(com.dramelio.recoposorder.R.string.dialog_sync_data_status_downloading));
            TextView textView = this.binding.tvSyncStatus;
            Preconditions.setTextColorRes(textView, com.dramelio.recoposorder.R.color.color_78ccee);
            this.binding.btnCancel.setVisibility(View.VISIBLE);
            this.binding.btnCompleted.setVisibility(View.GONE);
            this.binding.btnRetry.setVisibility(View.GONE);
            return;
        }
        // State 1 shows only Completed, whose handler dismisses the dialog.
        if (status == 1) {
            this.binding.ssb.setStatus(status);
            this.binding.tvSyncStatus.setText(CommonUtils.getStringRes(com.dramelio.recoposorder.R.string.dialog_sync_data_status_completed));
            TextView textView2 = this.binding.tvSyncStatus;
            Preconditions.setTextColorRes(textView2, com.dramelio.recoposorder.R.color.color_62c279);
            this.binding.btnCancel.setVisibility(View.GONE);
            this.binding.btnCompleted.setVisibility(View.VISIBLE);
            this.binding.btnRetry.setVisibility(View.GONE);
            return;
        }
        // Any other value, such as 3 or -1, leaves the view as it is.
        if (status != 2) {
            return;
        }
        // State 2 keeps Cancel so the user can close the dialog and adds Retry, which reruns
        // function0.
        this.binding.ssb.setStatus(status);
        this.binding.tvSyncStatus.setText(CommonUtils.getStringRes(com.dramelio.recoposorder.R.string.dialog_sync_data_status_fail));
        TextView textView3 = this.binding.tvSyncStatus;
        Preconditions.setTextColorRes(textView3, com.dramelio.recoposorder.R.color.color_ff4a4a);
        this.binding.btnCancel.setVisibility(View.VISIBLE);
        this.binding.btnCompleted.setVisibility(View.GONE);
        this.binding.btnRetry.setVisibility(View.VISIBLE);
    }
}
