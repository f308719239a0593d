/*
 * Callback run after tables are merged: it shows a toast with the merge-completed string and then
 * opens the shop table screen from the captured SelectShopTableActivity.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import app.lan.sync.CommonUtils;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MergeCompletedAction extends Lambda implements Function0 {
    public final SelectShopTableActivity activity;

    public MergeCompletedAction(SelectShopTableActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ExtUtilKt.showToast(CommonUtils.getStringRes(com.dramelio.recoposorder.R.string.merge_table_completed), 0);
        // The held activity serves both as the context for the intent and as the one that starts
        // it.
        activity.startActivity(ShopTableActivity.createIntent(activity));
        return Unit.INSTANCE;
    }
}
