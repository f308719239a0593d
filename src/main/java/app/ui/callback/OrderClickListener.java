/*
 * Handles clicks on order-related buttons of three screens with one listener, picking the
 * behaviour by the type code fixed at construction and casting the stored activity to match. Code
 * 0 reads a guest count from the numeric keypad and either opens the table or splits and opens it
 * through the view model. Code 1 locks the selected table in a view-model coroutine, and any other
 * code toggles the operation popup on the order detail screen. A type that doesn't match the
 * activity's class fails with ClassCastException on click.
 */
package app.ui.callback;

import android.view.View;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.OpenTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderDetailActivity;
import com.dramelio.recoposorder.mvvm.view.widget.GridPopupWindow;
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;
import com.melvitix.tool.base.BaseActivity;

import app.binding.NumericKeypadBaseBinding;
import app.order.viewmodel.LockTableCoroutine;
import app.order.viewmodel.OpenTableViewModel;
import app.order.viewmodel.ShopTableViewModel2;

/**
 * ************************************************************************************
 *
 * description : 同单子相关的点击事件合并到一个类里面
 *
 * ************************************************************************************
 */
public final class OrderClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for OpenTableActivity, 1 for ShopTableActivity, anything
     * else for ShopTableOrderDetailActivity.
     */
    public final int type;
    public final Object target;

    public OrderClickListener(BaseActivity activity, int type) {
        this.type = type;
        target = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0: {
                OpenTableActivity activity = (OpenTableActivity) target;
                int i = OpenTableActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Reads the keypad text as an integer; an empty field or text such as "4a" gives
                // null and the click does nothing, while "4" goes on as 4.
                Integer intNumber = kotlin.text.StringsKt.toIntOrNull(((NumericKeypadBaseBinding) activity.binding).etNumber.getText().toString());
                if (intNumber == null) {
                    return;
                }
                int intValue = intNumber.intValue();
                // openMode 0 opens the table directly, 1 splits it and opens the split part, and
                // any other mode ignores the click.
                int mode = activity.openMode;
                if (mode != 0) {
                    if (mode != 1) {
                        return;
                    }
                    OpenTableViewModel viewModel = activity.getViewModel();
                    ShopTableDto tableDto = activity.shopTable;
                    // shopTable must already be set on the activity; a null table throws here,
                    // before the view model is called.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(tableDto);
                    String jobUserId = activity.getJobUserId();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jobUserId, "jobUserId");
                    String bookRecordId = activity.getBookRecordId();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bookRecordId, "bookRecordId");
                    viewModel.splitTableAndOpenTable(
                            tableDto,
                            intValue,
                            jobUserId,
                            bookRecordId,
                            false,
                            new OpenTableCompletedAction(activity),
                            ShowToastAction.instance
                    );
                } else {
                    OpenTableViewModel viewModel = activity.getViewModel();
                    ShopTableDto tableDto = activity.shopTable;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(tableDto);
                    String jobUserId = activity.getJobUserId();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jobUserId, "jobUserId");
                    String bookRecordId = activity.getBookRecordId();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bookRecordId, "bookRecordId");
                    // On success OpenShopTableLambda moves to the table list; on failure
                    // ShowMessageLambda shows the message as a toast.
                    viewModel.openTable(tableDto, intValue, jobUserId, bookRecordId, new OpenShopTableLambda(activity), ShowMessageLambda.INSTANCE);
                }
                break;
            } case 1: {
                ShopTableActivity activity =  (ShopTableActivity)target;
                int i = ShopTableActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Loading is shown before the selection is checked, so the empty-selection branch
                // below has to dismiss it again at once.
                LoadingDialog.showLoading(activity);
                ShopTableViewModel2 viewModel = activity.getViewModel();
                ShopTableDto selectedTable = viewModel.getSelectedTableLive().getValue();
                if (selectedTable == null) {
                    // With nothing selected, the selection is set to null again, which notifies
                    // its active observers, and loading is closed.
                    viewModel.getSelectedTableLive().setValue(null);
                    LoadingDialog.dismissLoading();
                } else {
                    // Locking runs in the view model's scope, so it is cancelled when the view
                    // model is cleared rather than being tied to this activity.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new LockTableCoroutine(selectedTable, viewModel).run(continuation));
                }
                break;
            } default: {
                ShopTableOrderDetailActivity activity = (ShopTableOrderDetailActivity)target;
                int i = ShopTableOrderDetailActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                ((GridPopupWindow) activity.operationPopupDelegate.getValue()).togglePopup(activity.getViewModel().actionItemsLiveData.getValue());
                break;
            }
        }

    }
}
