/*
 * Failure callback for one ConnectMasterJob attempt. Together with RetryConnectionAction it forms
 * the retry loop of CheckLanNetstatDialog.
 */
package app.dialog;

import com.melvitix.tool.widget.DialogHelper;

import app.order.viewmodel.SettingViewModel;

// 连接 Master 失败：计数加一，弹窗仍显示时重试
public final class ConnectionResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.internal.Ref.IntRef counter;
    public final CheckLanNetstatDialog host;
    public final SettingViewModel onResult;
    public final kotlin.jvm.internal.Ref.ObjectRef<kotlin.jvm.functions.Function0<Object>> resultHolder;

    public ConnectionResultHandler(kotlin.jvm.internal.Ref.IntRef counter, CheckLanNetstatDialog host, SettingViewModel onResult, kotlin.jvm.internal.Ref.ObjectRef<kotlin.jvm.functions.Function0<Object>> resultHolder) {
        super(1);
        this.counter = counter;
        this.host = host;
        this.onResult = onResult;
        this.resultHolder = resultHolder;
    }

    @Override
    public Object invoke(Object p1) {
        String it = (String) p1;
        kotlin.jvm.internal.Ref.IntRef intRef = this.counter;
        // Raised even when the dialog is gone. Example: after the first failure the shared counter
        // goes from 1 to 2, which the master dots listener reads.
        intRef.element++;
        DialogHelper dialog = this.host.dialog;
        if (dialog != null && dialog.isShowing()) {
            kotlin.jvm.internal.Ref.ObjectRef<kotlin.jvm.functions.Function0<Object>> retry = this.resultHolder;
            // Relaunches in a new coroutine in the view model's scope. resultHolder.element is the
            // RetryConnectionAction, which starts a fresh job with a fresh handler, so retries
            // repeat as long as failures arrive and the dialog is showing.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.onResult), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> retry.element.invoke());
        }
        return kotlin.Unit.INSTANCE;
    }
}
