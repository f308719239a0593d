/*
 * Callback that shows the loading dialog and then starts a refuse request for every scan order
 * currently held by the activity's ScanOrderViewModel. It collects the order ids from the
 * scanOrders value and launches ScanOrderDetailRefuseOrder in the view model's coroutine scope.
 * The request is given the table UUID and the callbacks OpenShopTableAction2,
 * ScanOrderErrorHandler and HideWidgetAction, the first two sharing this activity and view.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.view.View;

import app.order.viewmodel.ScanOrderDetailRefuseOrder;
import app.order.viewmodel.ScanOrderViewModel;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ScanOrderDto;
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ScanOrderLoader extends Lambda implements Function0 {
    public final ScanOrderDetailActivity activity;
    public final View view;

    public ScanOrderLoader(ScanOrderDetailActivity activity, View view) {
        super(0);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public Object invoke() {
        String tableId;
        LoadingDialog.showLoading(this.activity);
        ScanOrderViewModel viewModel = this.activity.getViewModel();
        tableId = this.activity.tableUUID;
        // Throws NullPointerException when the activity's tableUUID is null.
        Intrinsics.checkNotNull(tableId);
        ScanOrderDetailActivity scanOrderDetailActivity;
        View capturedView;
        OpenShopTableAction2 openShop = new OpenShopTableAction2(scanOrderDetailActivity = this.activity, capturedView = this.view);
        ScanOrderErrorHandler onError = new ScanOrderErrorHandler(scanOrderDetailActivity, capturedView);
        HideWidgetAction hidePanel = HideWidgetAction.INSTANCE;
        Objects.requireNonNull(viewModel);
        List<ScanOrderDto> it = (List<ScanOrderDto>) viewModel.scanOrders.getValue();
        ArrayList<String> ids;
        if (it != null) {
            // collectionSizeOrDefault presizes the list to the order count; for example three
            // orders give a list of size 3 holding their ids in the same order.
            ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
            for (ScanOrderDto dto : it) {
                ids.add(dto.getId());
            }
        } else {
            ids = null;
        }
        // A null scanOrders value or an empty list launches nothing, and the method just returns
        // Unit.
        if (ids != null && !ids.isEmpty()) {
            // The coroutine is tied to the view model scope, so it is cancelled when the view
            // model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new ScanOrderDetailRefuseOrder(ids, tableId, openShop, onError, hidePanel).invokeSuspend(continuation));
        }
        return Unit.INSTANCE;
    }
}
