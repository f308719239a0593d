/*
 * One attempt to reach the master in CheckLanNetstatDialog, and also the action that
 * ConnectionResultHandler calls again after each failure.
 */
package app.dialog;

import android.animation.ValueAnimator;

import java.util.Objects;

import app.order.viewmodel.ConnectMasterJob;
import app.order.viewmodel.SettingViewModel;

// Retry action
public final class RetryConnectionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SettingViewModel viewModel;
    public final ValueAnimator animator;
    public final CheckLanNetstatDialog host;
    public final kotlin.jvm.internal.Ref.IntRef counter;
    /**
     * Holds this action itself; it is passed on so the failure handler can start the next attempt.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef<kotlin.jvm.functions.Function0<Object>> resultHolder;

    public RetryConnectionAction(SettingViewModel viewModel, ValueAnimator animator, CheckLanNetstatDialog host, kotlin.jvm.internal.Ref.IntRef counter, kotlin.jvm.internal.Ref.ObjectRef<kotlin.jvm.functions.Function0<Object>> resultHolder) {
        super(0);
        this.viewModel = viewModel;
        this.animator = animator;
        this.host = host;
        this.counter = counter;
        this.resultHolder = resultHolder;
    }

    @Override
    public Object invoke() {
        SettingViewModel viewModel = this.viewModel;
        ValueAnimator animator = this.animator;
        CheckLanNetstatDialog host = this.host;
        // Each attempt gets fresh callbacks. Success cancels the shared attempt animator, and
        // failure shares the same counter and holder, so every attempt updates one number and can
        // relaunch this action.
        MasterSuccessCallback onMasterConnected = new MasterSuccessCallback(animator, host);
        ConnectionResultHandler onMasterFailed = new ConnectionResultHandler(this.counter, host, viewModel, this.resultHolder);
        Objects.requireNonNull(viewModel);
        ConnectMasterJob connectMasterJob = new ConnectMasterJob(onMasterConnected, onMasterFailed);

        // Launched in the view model's scope and returns at once; the job's outcome comes back
        // through the two callbacks.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> connectMasterJob.run(continuation));
        return kotlin.Unit.INSTANCE;
    }
}
