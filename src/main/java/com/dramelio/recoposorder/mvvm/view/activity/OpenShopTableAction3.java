/*
 * Callback that leaves the scan order detail screen for the shop table screen, building the intent
 * with createOrderSuccessIntent, the flag true and the activity's table UUID.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenShopTableAction3 extends Lambda implements Function0 {
    public final ScanOrderDetailActivity activity;

    public OpenShopTableAction3(ScanOrderDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        String tableId;
        ScanOrderDetailActivity scanOrderDetailActivity = this.activity;
        tableId = scanOrderDetailActivity.tableUUID;
        // Throws NullPointerException when tableUUID is null, so no activity is started in that
        // case.
        Intrinsics.checkNotNull(tableId);
        scanOrderDetailActivity.startActivity(ShopTableActivity.createOrderSuccessIntent(scanOrderDetailActivity, true, tableId));
        return Unit.INSTANCE;
    }
}
