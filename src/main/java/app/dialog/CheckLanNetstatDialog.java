/*
 * Builds and shows a non-cancelable dialog with the device's current IP, the saved recent IPs, and
 * two live connection checks. The server check runs once: ConnectServerJob is given
 * ConnectedCallback and TimeoutCallback, and each of them stops the server dots animation and sets
 * the final text. The master check loops: RetryConnectionAction launches ConnectMasterJob,
 * ConnectionResultHandler raises the shared attempt counter and relaunches while the dialog is
 * showing, and MasterSuccessCallback stops the master dots. The back button's StopClickListener
 * cancels both animations and dismisses the dialog.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.ConnectionInfoBindingBase;
import app.ui.callback.CallbackDispatcher;
import app.lan.sync.CommonUtils;
import app.order.viewmodel.ConnectServerJob;
import app.order.viewmodel.SettingViewModel;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.SettingIntentModel$getRecent3LocalIp$list$1;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.GsonUtil;
import com.melvitix.tool.util.IpAddressUtil;
import com.melvitix.tool.util.SharedPrefsUtil;
import com.melvitix.tool.widget.DialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 弹窗 检查局域网络状态
 */
@SuppressLint("SetTextI18n")
public final class CheckLanNetstatDialog {

    /**
     * 检查局域网络状态 布局绑定
     */
    public final ConnectionInfoBindingBase binding;
    /**
     * The connection callbacks read this to check isShowing and to dismiss, so it is assigned
     * right after build() and before any job is launched.
     */
    public final DialogHelper dialog;

    public CheckLanNetstatDialog(Activity activity, SettingViewModel viewModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        int layoutFlag = ConnectionInfoBindingBase.DEFAULT_VALUE;
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        ConnectionInfoBindingBase connectionInfoBindingBase = (ConnectionInfoBindingBase) ConnectionInfoBindingBase.inflate(layoutInflater);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(connectionInfoBindingBase, "inflate(activity.layoutInflater)");
        binding = connectionInfoBindingBase;
        DialogHelper dialogHelper = new DialogHelper(activity, binding.getRoot(), Gravity.CENTER);
        dialogHelper.dialog.onCloseListener = new CallbackDispatcher(this, 3);
        dialogHelper.dialog.setCancelable(false); //是否可取消 弹窗
        // With both flags off, neither the back key nor an outside tap closes the dialog; the back
        // button wired below dismisses it.
        dialogHelper.cancelOnTouchOutside = false; //点击空白处 是否关闭 弹窗

        dialogHelper.setSize(ExtUtilKt.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogHelper.build();
        this.dialog = dialogHelper;


        binding.tvCurrentIpAddress.setText(IpAddressUtil.getIpAddress());
        TextView binding1 = binding.tvHistoryIpAddress;
        List<String> list = new ArrayList<>();
        // Recent IPs are kept as a JSON array string. A value that parses to null or to an empty
        // list leaves list empty, and so does one that makes Gson throw; in each case the history
        // text is blank.
        String recent3LocalIp = SharedPrefsUtil.getString(BaseAppliction.instance, "RecentIpList");
        try {
            // The TypeToken subclass supplies the full generic list type that Gson needs to build
            // the list.
            TypeToken token = new SettingIntentModel$getRecent3LocalIp$list$1();
            Collection gsonList = (List) GsonUtil.gson.fromJson(recent3LocalIp, token.getType());
            if (gsonList != null && !gsonList.isEmpty()) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gsonList, "list");
                list.addAll(gsonList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Entries are joined one per line with no prefix, suffix or limit (-1), so the "..."
        // marker never shows; saved entries A and B display as A, a newline, then B.
        binding1.setText(kotlin.collections.CollectionsKt.joinToString(list, "\n", "", "", -1, "...", null));


        binding.tvConnectionServerStatus.setText(CommonUtils.getStringRes(R.string.try_to_connecting));
        String[] dotArray = new String[]{"·", "··", "···", "···"};
        // Counts 0 to 3, one value per dotArray entry, over 900 ms and restarts forever until a
        // server callback or the back button cancels it.
        ValueAnimator animator = ValueAnimator.ofInt(0, 3); // 点的个数
        animator.setDuration(300 * 3); //执行时间,单位为毫秒
        animator.setRepeatCount(ValueAnimator.INFINITE); //无限循环
        animator.setRepeatMode(ValueAnimator.RESTART); //重玩
        animator.addUpdateListener(new ServerStatusDotsListener(this, dotArray));
        animator.start();
        // 创建 Connect Server 动画回调
        ConnectedCallback onServerConnected = new ConnectedCallback(animator, this);
        TimeoutCallback onServerTimeout = new TimeoutCallback(animator, this);
        // 配置 Connect Server 连接 Job
        ConnectServerJob connectServerJob = new ConnectServerJob(onServerConnected, onServerTimeout);
        // Runs in the view model's coroutine scope, so dismissing the dialog does not cancel the
        // job.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> connectServerJob.run(continuation));


        // Attempt number shared by reference with the master dots listener and
        // ConnectionResultHandler. It starts at 1 so the first line reads attempt 1, and each
        // failure adds one.
        kotlin.jvm.internal.Ref.IntRef counter = new kotlin.jvm.internal.Ref.IntRef();
        counter.element = 1;
        TextView connectionHistoryIpStatus = binding.tvConnectionMasterStatus;
        String format = String.format(CommonUtils.getStringRes(R.string.try_connection_master_in_one_time), Arrays.copyOf(new Object[]{Integer.valueOf(counter.element)}, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        connectionHistoryIpStatus.setText(format);
        ValueAnimator retryAnimator = ValueAnimator.ofInt(0, 3);
        retryAnimator.setDuration(300 * 3);
        retryAnimator.setRepeatCount(ValueAnimator.INFINITE);
        retryAnimator.setRepeatMode(ValueAnimator.RESTART);
        retryAnimator.addUpdateListener(new MasterStatusDotsListener(this, counter, dotArray));
        retryAnimator.start();
        // Lets ConnectionResultHandler, which retry builds, call retry again. It must be filled
        // before retry.invoke() below, because a failure reads element to relaunch.
        kotlin.jvm.internal.Ref.ObjectRef<kotlin.jvm.functions.Function0<Object>> retryRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
        RetryConnectionAction retry = new RetryConnectionAction(viewModel, retryAnimator, this, counter, retryRef);
        retryRef.element = retry;
        retry.invoke();
        Button btnBack = binding.btnBack;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnBack, "binding.btnBack");
        ExtUtilKt.setOnClick(btnBack, new StopClickListener(animator, retryAnimator, this));
        if (!this.dialog.isShowing()) {
            (this.dialog).show();
        }
    }
}
