/*
 * One click listener shared by six controls, with kind picking both the branch and the class obj
 * is cast to. Kind 0 restores the price keypad from the spec, 1 submits the login form, 2 saves
 * the server address, 3 opens the order screen for the selected table, 4 closes the bind-shop
 * dialog, and any other value closes the remark dialog. Each branch reads only its own holder, so
 * obj must match kind.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import app.binding.AddressEditBaseBinding;
import app.binding.LoginFormBaseBinding;
import app.binding.NumericKeypadBinding;
import app.dialog.BindShopDialog;
import app.dialog.RemarkDialog;
import app.config.AppConfig;
import app.util.CommonUtils;
import app.order.viewmodel.BusyViewModel;
import app.order.viewmodel.LoginContinuation;

import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.LoginInfo;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.CurrentPriceActivity;
import com.dramelio.recoposorder.mvvm.view.activity.LoginActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SettingPortActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderActivity;
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage;
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.FileUtil;
import com.melvitix.tool.util.SharedPrefsUtil;
import com.melvitix.tool.widget.MelvitixDialog;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object obj;

    public ViewClickListener(Object obj, int type) {
        this.obj = obj;
        kind = type;
    }

    @Override
    public final void onClick(final View view) {
        final int t = kind;
        if (t == 0) {
            CurrentPriceActivity priceActivity = (CurrentPriceActivity) obj;

            // Without a spec the keypad keeps whatever price it already shows.
            final Specs specs = priceActivity.specs;
            if (specs != null) {
                ((NumericKeypadBinding) priceActivity.binding).setPrice(specs.getPrice());
            }
        } else if (t == 1) {
            LoginActivity loginActivity = (LoginActivity) obj;

            // The loading dialog appears before validation, so a rejected form has to dismiss it
            // again in the check below.
            LoadingDialog.showAnimatedLoading(loginActivity, loginActivity.loadingDialog, "Logging..");
            BusyViewModel viewModel = loginActivity.getViewModel();
            String account = ((LoginFormBaseBinding) loginActivity.binding).etAccount.getText().toString();
            String pwd = ((LoginFormBaseBinding) loginActivity.binding).etPwd.getText().toString();
            Objects.requireNonNull(viewModel);
            // Logs in only with a non-empty account and a password of 6 to 16 characters.
            int accountLength = account.length();
            int pwdLength = pwd.length();
            // Example: account "a" with a 5-character password is refused, a 16-character password
            // passes, and a 17-character one is refused.
            if (accountLength < 1 || !(6 <= pwdLength && pwdLength < 17)) {
                LoadingDialog.dismissLoading();
                return;
            }
            LoginInfo info = new LoginInfo(account, pwd);
            // Login runs as a coroutine in the view model's scope, so it is tied to that view
            // model's lifetime and the click handler returns at once.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoginContinuation(info, viewModel).invoke(continuation));
        } else if (t == 2) {
            final SettingPortActivity portActivity = (SettingPortActivity) obj;

            final String address = ((AddressEditBaseBinding) portActivity.binding).etAddress.getText().toString();
            // A blank address leaves the stored URL and the network client untouched, yet the
            // screen still closes below.
            if (!StringsKt.isBlank(address)) {
                // Stores the URL, rebuilds the network client for it, then deletes the shop file
                // under the storage directory. With no storage directory, the file step is skipped.
                SharedPrefsUtil.put(BaseAppliction.context, "baseUrl", address);
                BaseAppliction.initRetrofit(address);
                if (AppConfig.storageDir != null) {
                    FileUtil.delete(AppConfig.storageDir + ShopStorage.SHOP_FILE);
                }
            }
            portActivity.finish();
        } else if (t == 3) {
            final ShopTableActivity tableActivity = (ShopTableActivity) obj;

            // With no table selected, the click does nothing.
            final ShopTableDto table = (ShopTableDto) tableActivity.getViewModel().getSelectedTableLive().getValue();
            if (table != null) {
                final String tableUuid = table.getTableUuid();
                final Pair[] pairs = {new Pair<>("tableUUID", tableUuid)};
                final Intent intent = CommonUtils.createIntent(tableActivity, ShopTableOrderActivity.class, pairs);
                tableActivity.startActivity(intent);
            }
        } else if (t == 4) {
            final BindShopDialog bindShopDialog = (BindShopDialog) obj;
            final MelvitixDialog melvitixDialog = (MelvitixDialog) bindShopDialog.lock;
            // The dialog is dismissed only while it exists and is showing, so a second click does
            // nothing.
            if (melvitixDialog != null && melvitixDialog.isShowing()) {
                ((MelvitixDialog) bindShopDialog.lock).dismiss();
            }
        } else {
            // Any kind outside 0 to 4 lands here, so obj must then be a RemarkDialog.
            final RemarkDialog remarkDialog = (RemarkDialog) obj;

            final MelvitixDialog melvitixDialog = remarkDialog.dialog;
            if (melvitixDialog != null && melvitixDialog.isShowing()) {
                remarkDialog.dialog.dismiss();
            }
        }
    }
}
