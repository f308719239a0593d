/*
 * Dispatches a click to one of three activity actions chosen by the integer code fixed at
 * construction. Code 0 toggles password visibility on the login form. Code 1 reads a number from
 * the numeric keypad and opens or splits a table. Every other code unlocks the table selected on
 * the table screen. The activity is stored untyped and cast to the concrete class in each branch,
 * so a code paired with the wrong activity throws ClassCastException on click. The listener keeps
 * no state of its own: the visibility flag and the selected table live on the activity and its
 * view model.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.LoginActivity;
import com.dramelio.recoposorder.mvvm.view.activity.OpenTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;
import com.melvitix.tool.base.BaseActivity;

import app.binding.LoginFormBaseBinding;
import app.binding.NumericKeypadBaseBinding;
import app.order.viewmodel.OpenTableViewModel;
import app.order.viewmodel.ShopTableViewModel2;
import app.order.viewmodel.UnlockTableJob;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click. Only 0 and 1 have explicit cases, so any other value,
     * negative or large, falls to the table-unlock branch.
     */
    public final int type;
    public final Object activity;

    public ActionClickListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) this.activity;
                LoginActivity.Companion companion = LoginActivity.companion;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // The flag is read before it is flipped at the end of the branch. A currently
                // visible password is therefore masked and shown with the hide icon, and a masked
                // one is revealed.
                if (loginActivity.passwordVisible) {
                    ((LoginFormBaseBinding) loginActivity.binding).ivPwdToggle.setImageResource(R.mipmap.icon_pwd_hide);
                    ((LoginFormBaseBinding) loginActivity.binding).etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ((LoginFormBaseBinding) loginActivity.binding).ivPwdToggle.setImageResource(R.mipmap.icon_pwd_show);
                    ((LoginFormBaseBinding) loginActivity.binding).etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                EditText editText = ((LoginFormBaseBinding) loginActivity.binding).etPwd;
                Editable text = editText.getText();
                // Swapping the transformation method moves the cursor, so it is put back at the
                // end of the text. A null Editable puts it at position 0.
                editText.setSelection(text == null ? 0 : text.length());
                loginActivity.passwordVisible = !loginActivity.passwordVisible;
                return;
            case 1:
                OpenTableActivity openTableActivity = (OpenTableActivity) this.activity;
                int defaultIndex = OpenTableActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(openTableActivity, "this$0");
                // toIntOrNull yields null for empty, non-numeric or out-of-int-range text, and
                // then the click does nothing. For example, "4" gives 4 and "" gives null.
                Integer num = StringsKt.toIntOrNull(((NumericKeypadBaseBinding) openTableActivity.binding).etNumber.getText().toString());
                if (num != null) {
                    int intValue = num.intValue();
                    int openMode = openTableActivity.openMode;
                    // openMode 0 opens the table directly. Mode 1 splits and opens with a true
                    // flag and a different success callback. Any other mode ignores the click.
                    if (openMode == 0) {
                        OpenTableViewModel viewModel = openTableActivity.getViewModel();
                        ShopTableDto shopTable = openTableActivity.shopTable;
                        // Throws if shopTable was never assigned, so the activity must hold a
                        // table before this button can be pressed.
                        Intrinsics.checkNotNull(shopTable);
                        String jobUserId = openTableActivity.getJobUserId();
                        Intrinsics.checkNotNullExpressionValue(jobUserId, "jobUserId");
                        String bookRecordId = openTableActivity.getBookRecordId();
                        Intrinsics.checkNotNullExpressionValue(bookRecordId, "bookRecordId");
                        viewModel.openTable(shopTable, intValue, jobUserId, bookRecordId, new OpenTableOrderStarter(openTableActivity), ShowMessageLambda.INSTANCE);
                        return;
                    } else if (openMode != 1) {
                        return;
                    } else {
                        OpenTableViewModel viewModel2 = openTableActivity.getViewModel();
                        ShopTableDto shopTable2 = openTableActivity.shopTable;
                        Intrinsics.checkNotNull(shopTable2);
                        String jobUserId2 = openTableActivity.getJobUserId();
                        Intrinsics.checkNotNullExpressionValue(jobUserId2, "jobUserId");
                        String bookRecordId2 = openTableActivity.getBookRecordId();
                        Intrinsics.checkNotNullExpressionValue(bookRecordId2, "bookRecordId");
                        viewModel2.splitTableAndOpenTable(shopTable2, intValue, jobUserId2, bookRecordId2, true, new OpenTableOrderStarterAlt(openTableActivity), ShowToastMessage.INSTANCE);
                        return;
                    }
                } else {
                    return;
                }
            default:
                ShopTableActivity shopTableActivity = (ShopTableActivity) this.activity;
                int defaultCode = ShopTableActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(shopTableActivity, "this$0");
                // The loading dialog is shown before the selection is checked. The null path
                // dismisses it here, while the coroutine path leaves the dialog open and hands the
                // work to the launched job.
                LoadingDialog.showLoading(shopTableActivity);
                ShopTableViewModel2 shopTableViewModel = shopTableActivity.getViewModel();
                ShopTableDto selectedTable = shopTableViewModel.getSelectedTableLive().getValue();
                if (selectedTable == null) {
                    // Writing null back re-emits the selection to LiveData observers even though
                    // it is already null.
                    shopTableViewModel.getSelectedTableLive().setValue(null);
                    LoadingDialog.dismissLoading();
                } else {
                    // The unlock runs in the view model's scope, so it outlives the activity but
                    // is cancelled with the view model. The lambda captures the table read above,
                    // not any later selection.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(shopTableViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UnlockTableJob(selectedTable, shopTableViewModel).invoke(continuation));
                }
                return;
        }
    }
}
