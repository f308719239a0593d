/*
 * Opens the shop-table screen for the scan-order activity's table, then hides the given view.
 * Unlike ClearCartAndExit, it calls startActivity directly, with no result launcher and no extra
 * intent flags. The table id must be set, or the null check throws before anything starts or is
 * hidden.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.view.View;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OpenShopTableAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final ScanOrderDetailActivity activity;
    public final View                    view;

    public OpenShopTableAction2(ScanOrderDetailActivity scanOrderDetailActivity, View view) {
        super(0);
        this.activity = scanOrderDetailActivity;
        this.view = view;
    }

    @Override
    public Unit invoke() {
        final var scanOrderDetailActivity = activity;
        final var tableUuid = scanOrderDetailActivity.tableUUID;
        Intrinsics.checkNotNull(tableUuid);
        scanOrderDetailActivity.startActivity(ShopTableActivity.createOrderSuccessIntent(
            scanOrderDetailActivity,
            true,
            tableUuid
        ));

        ExtUtilKt.setVisible(view, false);
        return Unit.INSTANCE;
    }
}
