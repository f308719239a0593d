/*
 * Starts a table merge for SelectShopTableActivity. It first checks the view model: selectedTable
 * must be set and tableList must be non-null and non-empty. If either check fails, MergeFailToast
 * shows the wrong-table-info message. If both pass, it launches MergeTableJob with
 * MergeCompletedAction for success and MergeFailToast for errors.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import java.util.Collection;

import com.dramelio.recoposorder.R;

import app.util.CommonUtils;
import app.order.viewmodel.MergeTableJob;
import app.order.viewmodel.TableTransferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class MergeTableAction extends Lambda implements Function0 {
    public final SelectShopTableActivity activity;

    @Override
    public Object invoke() {
        TableTransferViewModel viewModel = activity.getViewModel();
        MergeCompletedAction success = new MergeCompletedAction(activity);
        MergeFailToast error = MergeFailToast.INSTANCE;
        if (viewModel.selectedTable.getValue() != null) {
            Collection tables = viewModel.tableList.getValue();
            if (tables != null && !tables.isEmpty()) {
                // Runs in viewModelScope, so the job is cancelled when the view model is cleared,
                // not when this click handler returns.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new MergeTableJob(viewModel, success, error).invoke(continuation));
            } else {
                error.invoke(CommonUtils.getStringRes(R.string.toast_wrong_table_info_please_try_again));
            }
        } else {
            error.invoke(CommonUtils.getStringRes(R.string.toast_wrong_table_info_please_try_again));
        }
        return Unit.INSTANCE;
    }

    public MergeTableAction(SelectShopTableActivity activity) {
        super(0);
        this.activity = activity;
    }
}
