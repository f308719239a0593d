/*
 * Shows a non-cancelable progress dialog for a profile upload and drives its display from an
 * upload coroutine. The constructor builds and shows the dialog, sets the uploading state and
 * launches the first job through startUpload. The job reports progress, success and error through
 * three callbacks: progress and success are posted to the main handler as ProgressUpdateAction and
 * SuccessStatusAction objects, while error calls updateStatus directly. updateStatus switches the
 * bar, message, color and buttons among the uploading, success and failure states. Cancel stops
 * the current job and closes the dialog, Retry launches a new job, and Completed closes the
 * dialog.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.SyncProgressBindingBase;
import kotlin.jvm.internal.Lambda;
import app.lan.sync.CommonUtils;
import app.lan.sync.Preconditions;
import app.masterdevice.MultiTypeListener;
import app.order.viewmodel.SettingViewModel;
import app.order.viewmodel.ProfileUploadJob;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.MqttUploadFileParams;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.widget.CustomDialog;
import com.melvitix.tool.widget.DialogBuilder;

import kotlinx.coroutines.Job;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class UploadProfileDialog {
    public final SyncProgressBindingBase binding;
    public Context context;
    public final DialogBuilder dialog;
    /**
     * Set by the constructor's first start and replaced on each retry; Cancel reads it to stop the
     * running coroutine.
     */
    public Job uploadJob;

    /**
     * activity and the view model must be non-null. params is captured by the Retry action and
     * passed again on every restart.
     */
    public UploadProfileDialog(Activity activity, final SettingViewModel productCountViewModel, final MqttUploadFileParams params) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(productCountViewModel, "viewModel");
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        binding = (SyncProgressBindingBase) SyncProgressBindingBase.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(activity.layoutInflater)");
        DialogBuilder builder = new DialogBuilder(activity, binding.getRoot(), Gravity.CENTER);
        MultiTypeListener dismissListener = new MultiTypeListener(this, 4);
        CustomDialog innerDialog = builder.dialog;
        innerDialog.dismissListener = dismissListener;
        innerDialog.setCancelable(false);
        builder.cancelable = false;
        builder.setSize(ExtUtilKt.dp(300), -2);
        builder.create();
        dialog = builder;

        // The application context, not the activity, is kept as the receiver passed to the posted
        // progress and success actions.
        Context context = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "activity.applicationContext");
        this.context = context;


        Button btnCancel = binding.btnCancel;
        Intrinsics.checkNotNullExpressionValue(btnCancel, "binding.btnCancel");
        final class CancelClickAction extends Lambda implements Function1 {

            @Override
            public Object invoke(Object o) {
                View view = (View) o;
                Intrinsics.checkNotNullParameter(view, "it");
                // Only a job that is still active is cancelled, with no cause; a finished job is
                // left alone, and the dialog closes either way.
                Job job = uploadJob;
                boolean isActive;
                if (job != null && job.isActive()) {
                    isActive = true;
                } else {
                    isActive = false;
                }

                if (isActive) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }

                DialogBuilder currentDialog = dialog;
                boolean showing = false;
                if (currentDialog != null && currentDialog.isShowing()) {
                    showing = true;
                }

                if (showing) {
                    dialog.dismiss();
                }
                // Each button action ends with setClickLocked(view, false) on the pressed button,
                // after its own work is done.
                ExtUtilKt.setClickLocked(view, false);
                return Unit.INSTANCE;

            }

            public CancelClickAction() {
                super(1);
            }
        }
        ExtUtilKt.setOnClick(btnCancel, new CancelClickAction());

        Button btnCompleted = binding.btnCompleted;
        Intrinsics.checkNotNullExpressionValue(btnCompleted, "binding.btnCompleted");
        final class CompletedClickAction extends Lambda implements Function1 {

            @Override
            public Object invoke(Object o) {
                View view = (View) o;
                Intrinsics.checkNotNullParameter(view, "it");
                // Completed only closes the dialog and leaves uploadJob untouched; updateStatus
                // makes this button visible only in state 1.
                DialogBuilder currentDialog = dialog;
                boolean showing = false;
                if (currentDialog != null && currentDialog.isShowing()) {
                    showing = true;
                }

                if (showing) {
                    dialog.dismiss();
                }
                ExtUtilKt.setClickLocked(view, false);

                return Unit.INSTANCE;

            }

            public CompletedClickAction() {
                super(1);
            }
        }
        ExtUtilKt.setOnClick(btnCompleted, new CompletedClickAction());

        Button retryButton = binding.btnRetry;
        Intrinsics.checkNotNullExpressionValue(retryButton, "binding.btnRetry");
        final class RetryClickAction extends Lambda implements Function1 {

            @Override
            public Object invoke(Object o) {
                View view = (View) o;
                Intrinsics.checkNotNullParameter(view, "it");
                // Reuses the view model and params captured from the constructor, and overwrites
                // uploadJob so Cancel targets the new job. The status views are not reset here;
                // they change again only when the success or error callback calls updateStatus.
                uploadJob = startUpload(productCountViewModel, params);
                ExtUtilKt.setClickLocked(view, false);
                return Unit.INSTANCE;
            }

            public RetryClickAction() {
                super(1);
            }
        }
        ExtUtilKt.setOnClick(retryButton, new RetryClickAction());

        DialogBuilder currentDialog = dialog;
        boolean showing = false;
        // Show-and-start runs only when the dialog is not yet showing. updateStatus(0) must come
        // after show(), because updateStatus does nothing while the dialog is hidden.
        if (currentDialog != null && !currentDialog.isShowing()) {
            showing = true;
        }

        if (showing) {
            dialog.show();
            updateStatus(0);
            uploadJob = startUpload(productCountViewModel, params);

        }
    }

    // 0 = uploading, 1 = success, 2 = failure
    public final void updateStatus(int state) {

        // Every change is skipped while the dialog is not showing, and a state other than 0, 1 or
        // 2 leaves the views as they are.
        DialogBuilder currentDialog = dialog;
        boolean showing = false;
        if (currentDialog != null) {
            if (currentDialog.isShowing()) {
                showing = true;
            }

            if (showing) {
                // Visible buttons per state: 0 shows only Cancel, 1 shows only Completed, and 2
                // shows Cancel and Retry. Each state also passes its own number to the bar's
                // setStatus and sets a message and a text color.
                switch (state) {
                    case 0:
                        binding.ssbProgress.setStatus(state);
                        binding.tvSyncStatus.setText(CommonUtils.getStringRes(R.string.uploading_profile_tips));
                        TextView tvSyncStatus = binding.tvSyncStatus;
                        Intrinsics.checkNotNullExpressionValue(tvSyncStatus, "binding.tvSyncStatus");
                        Preconditions.setTextColorRes(tvSyncStatus, R.color.color_78ccee);
                        binding.btnCompleted.setVisibility(View.GONE);
                        binding.btnCancel.setVisibility(View.VISIBLE);
                        binding.btnRetry.setVisibility(View.GONE);
                        break;
                    case 1:
                        DialogBuilder latestDialog = dialog;
                        showing = false;
                        if (latestDialog != null && latestDialog.isShowing()) {
                            showing = true;
                        }

                        if (showing) {
                            // Success forces the bar to 100, so it reads full even if the last
                            // progress report was lower, e.g. 87.
                            binding.ssbProgress.setPosition(100);
                        }

                        binding.ssbProgress.setStatus(state);
                        binding.tvSyncStatus.setText(CommonUtils.getStringRes(R.string.uploading_profile_success_tips));
                        TextView tvSyncStatus1 = binding.tvSyncStatus;
                        Intrinsics.checkNotNullExpressionValue(tvSyncStatus1, "binding.tvSyncStatus");
                        Preconditions.setTextColorRes(tvSyncStatus1, R.color.color_62c279);
                        binding.btnCompleted.setVisibility(View.VISIBLE);
                        binding.btnCancel.setVisibility(View.GONE);
                        binding.btnRetry.setVisibility(View.GONE);
                        break;

                    case 2:
                        binding.ssbProgress.setStatus(state);
                        binding.tvSyncStatus.setText(CommonUtils.getStringRes(R.string.dialog_sync_data_status_fail));
                        TextView tvSyncStatus2 = binding.tvSyncStatus;
                        Intrinsics.checkNotNullExpressionValue(tvSyncStatus2, "binding.tvSyncStatus");
                        Preconditions.setTextColorRes(tvSyncStatus2, R.color.color_ff4a4a);
                        binding.btnCompleted.setVisibility(View.GONE);
                        binding.btnCancel.setVisibility(View.VISIBLE);
                        binding.btnRetry.setVisibility(View.VISIBLE);

                }
            }
        }
    }

    /**
     * Returns the launched Job without waiting for it. The coroutine runs in the view model's
     * viewModelScope, so clearing that scope also cancels it.
     */
    public final Job startUpload(SettingViewModel viewModel, MqttUploadFileParams param) {
        final class UploadSuccessCallback extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                // Success is posted to mainHandler so the status views change on the main looper;
                // the stored application context is passed as the receiver.
                ExtUtilKt.mainHandler.post(() -> new SuccessStatusAction(UploadProfileDialog.this).invoke(context));
                return Unit.INSTANCE;

            }

            public UploadSuccessCallback() {
                super(0);
            }
        }
        UploadSuccessCallback uploadStartAction = new UploadSuccessCallback();

        final class UploadErrorCallback extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                updateStatus(2);
                return Unit.INSTANCE;

            }

            public UploadErrorCallback() {
                super(0);
            }
        }
        UploadErrorCallback uploadErrorAction = new UploadErrorCallback();

        final class UploadProgressCallback extends Lambda implements Function1 {

            @Override
            public Object invoke(Object obj) {
                // The progress arrives boxed as a Number and is truncated to an int, e.g. 42.7
                // becomes 42, before the posted action captures it.
                int position = ((Number) obj).intValue();
                ExtUtilKt.mainHandler.post(() -> new ProgressUpdateAction(UploadProfileDialog.this, position).invoke(context));
                return Unit.INSTANCE;

            }

            public UploadProgressCallback() {
                super(1);
            }
        }
        UploadProgressCallback uploadProgressAction = new UploadProgressCallback();

        // A null view model throws NullPointerException here, and a null param fails the Kotlin
        // parameter check, both before anything is launched.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(param, "param");
        // CoroutineStart.DEFAULT schedules the body right away. The body creates a
        // ProfileUploadJob from the param and the three callbacks and invokes it with the
        // coroutine's continuation.
        return BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new ProfileUploadJob(param, uploadStartAction, uploadErrorAction, uploadProgressAction).invoke((kotlin.coroutines.Continuation) continuation));
    }


}
