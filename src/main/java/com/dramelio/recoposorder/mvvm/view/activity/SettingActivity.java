/*
 * Settings screen with four panels and an exit button. Each click either opens a dialog or starts
 * a coroutine in SettingViewModel. checkUpdate drives the view model's updateState LiveData: 0
 * while checking, 1 when isUpdateAvailable accepts the fetched info, 2 when it does not, and 3 on
 * a fetch error or when no current shop id exists. The update panel acts only on state 1, by
 * showing NewVersionDialog for latestVersion, and on state 3, by checking again. initView observes
 * updateState and starts a check right away. Every handler is registered with setDebouncedClick
 * and ends with setClickLocked(it, false).
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.ShopSetting;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.RecoPosOrderVersionInfo;
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.base.BaseActivity;
import com.melvitix.tool.util.ToastUtil;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import app.ui.callback.MultiScreenObserver;
import kotlin.Lazy;
import kotlin.Unit;
import app.masterdevice.AppUpdateModel;
import app.binding.SettingsBinding;
import app.dialog.CheckLanNetstatDialog;
import app.dialog.ConfirmDialog;
import app.dialog.NewVersionDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.order.viewmodel.AuthorizationUploadJob;
import app.order.viewmodel.LoginCheckUpdateCoroutine;
import app.order.viewmodel.SettingViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SettingActivity extends BaseActivity<SettingsBinding> {
    public static final int INITIAL_MODE = 0;

    /**
     * Creates SettingViewModel on first access from the activity's store and default factory, and
     * reuses it after that.
     */
    public final Lazy settingViewModel$delegate;
    /**
     * Null until a check delivers version info. It is written before updateState becomes 1, so the
     * update panel sees the matching info.
     */
    public RecoPosOrderVersionInfo latestVersion;

    public SettingActivity() {
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(this);
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        settingViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SettingViewModel.class),
                storeProvider, factoryProvider);
    }

    public final SettingViewModel getSettingViewModel() {
        return (SettingViewModel) this.settingViewModel$delegate.getValue();
    }

    @Override
    public void initView() {
        // The observer is tied to this activity's lifecycle and receives every updateState change
        // made by checkUpdate.
        getSettingViewModel().updateState.observe(this,
                new MultiScreenObserver(this, 3));
        // Each initView starts a fresh check, which resets updateState to 0 first.
        checkUpdate();
    }

    @Override
    public void initData() {
        LinearLayout netstatLayout = ((SettingsBinding) this.binding).llFirstPanel;
        Intrinsics.checkNotNullExpressionValue(netstatLayout, "Binding.llCheckNetstat");

        final class NetworkCheckClick extends Lambda implements Function1 {
            NetworkCheckClick() {
                super(1);
            }

            @Override
            public Object invoke(Object param) {
                View it = (View) param;
                Intrinsics.checkNotNullParameter(it, "it");
                SettingActivity activity = SettingActivity.this;
                new CheckLanNetstatDialog(activity, activity.getSettingViewModel());
                // Clears the click lock on the panel once the dialog has been created.
                ExtUtilKt.setClickLocked(it, false);
                return Unit.INSTANCE;
            }

        }

        ExtUtilKt.setDebouncedClick(netstatLayout, new NetworkCheckClick());
        LinearLayout downloadLayout = ((SettingsBinding) this.binding).llThirdPanel;
        Intrinsics.checkNotNullExpressionValue(downloadLayout, "Binding.llDownloadData");

        final class DownloadDataClick extends Lambda implements Function1 {
            DownloadDataClick() {
                super(1);
            }

            @Override
            public Object invoke(Object param) {
                View it = (View) param;
                Intrinsics.checkNotNullParameter(it, "it");
                String content = getString(R.string.sync_data_confirm_dialog_content);
                String backText = getString(R.string.back);
                String nextText = getString(R.string.download);
                SettingActivity activity = SettingActivity.this;
                Intrinsics.checkNotNullExpressionValue(backText, "getString(R.string.back)");
                Intrinsics.checkNotNullExpressionValue(nextText, "getString(R.string.download)");
                NoOpCallback cancelAction = NoOpCallback.INSTANCE;
                DownloadDataAction confirmAction = new DownloadDataAction(SettingActivity.this);
                // Tapping back does nothing through the shared NoOpCallback; tapping download runs
                // DownloadDataAction with this activity.
                new ConfirmDialog(activity, null, content, false, false, false, backText, nextText, cancelAction, confirmAction, 58);
                ExtUtilKt.setClickLocked(it, false);
                return Unit.INSTANCE;
            }

        }

        ExtUtilKt.setDebouncedClick(
                downloadLayout, new DownloadDataClick());
        Button exitButton = ((SettingsBinding) this.binding).btnAction;
        Intrinsics.checkNotNullExpressionValue(exitButton, "Binding.btnExit");

        final class ExitClick extends Lambda implements Function1 {
            ExitClick() {
                super(1);
            }

            @Override
            public Object invoke(Object param) {
                View it = (View) param;
                Intrinsics.checkNotNullParameter(it, "it");
                String content = getString(R.string.exit_account_confirm_tips);
                String backText = getString(R.string.cancel);
                String nextText = getString(R.string.confirm);
                SettingActivity activity = SettingActivity.this;
                Intrinsics.checkNotNullExpressionValue(backText, "getString(R.string.cancel)");
                Intrinsics.checkNotNullExpressionValue(nextText, "getString(R.string.confirm)");
                NoOpCallback cancelAction = NoOpCallback.INSTANCE;
                // The exit confirmation uses the same dialog shape as download, with LogoutAction
                // on confirm.
                LogoutAction confirmAction = new LogoutAction(SettingActivity.this);
                new ConfirmDialog(activity, null, content, false, false, false, backText, nextText, cancelAction, confirmAction, 58);
                ExtUtilKt.setClickLocked(it, false);
                return Unit.INSTANCE;
            }

        }

        ExtUtilKt.setDebouncedClick(exitButton, new ExitClick());
        LinearLayout updateLayout = ((SettingsBinding) this.binding).llSecondPanel;
        Intrinsics.checkNotNullExpressionValue(updateLayout, "Binding.llCheckUpdate");

        final class UpdateClick extends Lambda implements Function1 {
            UpdateClick() {
                super(1);
            }

            @Override
            public Object invoke(Object param) {
                View it = (View) param;
                Intrinsics.checkNotNullParameter(it, "it");
                // 1: a newer version is available, 3: the last check failed.
                Integer updateState = getSettingViewModel().updateState.getValue();
                // State 1: only offer the new version when latestVersion has been filled in.
                if (updateState != null && updateState.intValue() == 1) {
                    SettingActivity activity = SettingActivity.this;
                    RecoPosOrderVersionInfo version = activity.latestVersion;
                    if (version != null) {
                        Boolean mandatory = version.getMandatory();
                        // A null mandatory flag counts as optional.
                        boolean isMandatory = mandatory != null ? mandatory.booleanValue() : false;
                        new NewVersionDialog(
                                activity, isMandatory, new ShowVersionInfoAction(activity,
                                        version));
                    }
                } else {
                    // Only state 3 triggers a retry. Null, 0 (a check in progress) and 2 are
                    // ignored, so tapping during a check does not start a second one.
                    Integer retryState = getSettingViewModel().updateState.getValue();
                    if (retryState != null && retryState.intValue() == 3) {
                        checkUpdate();
                    }
                }
                ExtUtilKt.setClickLocked(it, false);
                return Unit.INSTANCE;
            }

        }

        ExtUtilKt.setDebouncedClick(updateLayout, new UpdateClick());
        LinearLayout uploadLayout = ((SettingsBinding) this.binding).llFourthPanel;
        Intrinsics.checkNotNullExpressionValue(uploadLayout, "Binding.llUploadProfile");

        final class UploadProfileClick extends Lambda implements Function1 {
            UploadProfileClick() {
                super(1);
            }

            @Override
            public Object invoke(Object param) {
                View it = (View) param;
                Intrinsics.checkNotNullParameter(it, "it");
                // The loading dialog is shown before the upload job starts. The job gets three
                // callbacks: file upload on success, a toast action and a popup-hide action.
                LoadingDialog.showLoading(SettingActivity.this);
                SettingViewModel settingViewModel = getSettingViewModel();
                UploadFileAction successAction = new UploadFileAction(SettingActivity.this);
                ShowToastAction toastAction = ShowToastAction.INSTANCE;
                HidePopupAction hideAction = HidePopupAction.INSTANCE;
                Objects.requireNonNull(settingViewModel);
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new AuthorizationUploadJob(successAction, toastAction, hideAction).run(continuation));
                ExtUtilKt.setClickLocked(it, false);
                return Unit.INSTANCE;
            }

        }

        ExtUtilKt.setDebouncedClick(
                uploadLayout, new UploadProfileClick());
    }

    public final void checkUpdate() {
        // Resetting to 0 before the fetch means the update panel ignores taps until a result
        // arrives.
        getSettingViewModel().updateState.setValue(Integer.valueOf(0));
        LoadingDialog.showLoadingWithMessage(
                this, getString(R.string.checking_update));

        final class UpdateInfoCallback extends Lambda implements Function1 {
            UpdateInfoCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object param) {
                RecoPosOrderVersionInfo updateInfo = (RecoPosOrderVersionInfo) param;
                Intrinsics.checkNotNullParameter(updateInfo, "updateInfo");
                SettingActivity settingActivity = SettingActivity.this;
                settingActivity.latestVersion = updateInfo;
                // Both the fetched version code and version name are handed to AppUpdateModel to
                // decide between state 1 and state 2.
                if (AppUpdateModel.INSTANCE.isUpdateAvailable(updateInfo.getVersionCode(),
                        updateInfo.getVersionName())) {
                    getSettingViewModel().updateState.setValue(Integer.valueOf(1));
                } else {
                    getSettingViewModel().updateState.setValue(Integer.valueOf(2));
                }
                return Unit.INSTANCE;
            }

        }

        UpdateInfoCallback onUpdateInfo = new UpdateInfoCallback();

        final class UpdateErrorCallback extends Lambda implements Function1 {
            UpdateErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object param) {
                // The message is only null-checked; the toast always shows the fixed check-failed
                // text.
                Intrinsics.checkNotNullParameter((String) param, "msg");
                ToastUtil.showToastInContext(BaseAppliction.context,
                        getString(R.string.http_error_check_update_fail));
                getSettingViewModel().updateState.setValue(Integer.valueOf(3));
                return Unit.INSTANCE;
            }

        }

        UpdateErrorCallback onUpdateError = new UpdateErrorCallback();
        // Passed as the coroutine's third callback so the coroutine can close the loading dialog.
        DismissLoadingAction onLoadingDismiss = DismissLoadingAction.INSTANCE;
        SettingViewModel settingViewModel = getSettingViewModel();
        Objects.requireNonNull(settingViewModel);
        ShopSetting shopInfo = ShopStorage.getCurrentShop();
        String shopId = shopInfo != null ? shopInfo.getId() : null;
        // Without a current shop id, no request is made. Loading is closed here and the state goes
        // to 3 without calling the error callback, so no toast appears but a later tap retries.
        if (shopId == null) {
            LoadingDialog.dismissLoading();
            settingViewModel.updateState.setValue(3);
        } else {
            // The coroutine gets a fixed version string along with the info, error and dismiss
            // callbacks.
            BuildersKt.launch(ViewModelKt.getViewModelScope(settingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new LoginCheckUpdateCoroutine("1.1.8.2", onUpdateInfo, onUpdateError, onLoadingDismiss).invokeSuspend(continuation));
        }
    }

    /**
     * Supplies the activity's default view model factory to ViewModelLazy when it is first read.
     */
    public static final class DefaultFactoryProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public DefaultFactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            return this.activity.getDefaultViewModelProviderFactory();
        }

    }

    /**
     * Supplies the activity's ViewModelStore to ViewModelLazy, which keeps the created view model
     * there.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

}
