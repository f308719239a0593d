/*
 * Handles two table-screen clicks chosen by the code given at construction. Code 0 shows a loading
 * dialog and, if a table is selected, launches a clear-table coroutine in the view model's scope.
 * Any other code toggles the operation panel popup with the view model's currently visible
 * actions. Both branches read the view model at click time.
 */
package app.ui.callback;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.widget.GridPopupWindow;
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;

import util.CollectionUtil;
import app.lan.sync.OrderHelper;
import app.order.viewmodel.ClearTableContinuation;
import app.order.viewmodel.ShopTableViewModel2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class ShopTableMenuClickListener implements View.OnClickListener {
    public final int type;
    public final ShopTableActivity activity;

    public ShopTableMenuClickListener(ShopTableActivity shopTableActivity, int type) {
        this.type = type;
        this.activity = shopTableActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ShopTableActivity shopTableActivity = this.activity;
                int defaultCode = ShopTableActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(shopTableActivity, "this$0");
                LoadingDialog.showLoading(shopTableActivity);
                ShopTableViewModel2 shopTableViewModel = shopTableActivity.getViewModel();
                ShopTableDto selectedTable = shopTableViewModel.getSelectedTableLive().getValue();
                // Without a selection, the dialog is dismissed at once and null is written back,
                // which notifies selection observers. With a selection, this code never dismisses
                // the dialog; that is left to the launched job.
                if (selectedTable == null) {
                    shopTableViewModel.getSelectedTableLive().setValue(null);
                    LoadingDialog.dismissLoading();
                } else {
                    // The lambda captures the table read above, so a selection change during the
                    // clear does not change which table is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(shopTableViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ClearTableContinuation(selectedTable, shopTableViewModel).invoke(continuation));
                }
                return;
            default:
                ShopTableActivity shopTableActivity2 = this.activity;
                int defaultCode2 = ShopTableActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(shopTableActivity2, "this$0");
                OrderHelper.logTestInfo("click..");
                Object actions = shopTableActivity2.getViewModel().getVisibleActions().getValue();
                // A null or empty action list leaves the popup untouched. Otherwise the value is
                // cast to ArrayList, which throws ClassCastException if the LiveData holds another
                // List type.
                if (actions != null && !CollectionUtil.isEmpty(actions)) {
                    ArrayList list = (ArrayList) actions;
                    OrderHelper.logTestInfo("show");
                    ((GridPopupWindow) shopTableActivity2.operationPanel.getValue()).togglePopup(list);
                }
                return;
        }
    }
}
