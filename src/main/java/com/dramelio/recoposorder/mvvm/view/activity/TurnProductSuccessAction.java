package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.R;

import app.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after a product transfer succeeds. It shows a tips dialog whose two actions are
 * NoOpCallback and OpenShopTableListAction for this activity.
 */
public final class TurnProductSuccessAction extends Lambda implements Function0 {
    public final SelectShopTableActivity activity;

    @Override
    public Object invoke() {
        new ConfirmDialog(activity, activity.getString(R.string.title_tips),
                activity.getString(R.string.turn_product_succeed), true, false, false, null, null,
                NoOpCallback.INSTANCE, new OpenShopTableListAction(activity), 224);
        return Unit.INSTANCE;
    }

    public TurnProductSuccessAction(SelectShopTableActivity activity) {
        super(0);
        this.activity = activity;
    }
}
