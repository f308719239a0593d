/*
 * Opens ShopTableActivity from the SelectShopTableActivity given at construction, using the intent
 * from ShopTableActivity.createIntent; the selecting screen is not finished.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenShopTableAction extends Lambda implements Function0 {

    public final SelectShopTableActivity selectShopTableActivity;

    @Override
    public Object invoke() {
        Activity activity = this.selectShopTableActivity;
        activity.startActivity(ShopTableActivity.createIntent(activity));
        return Unit.INSTANCE;
    }

    public OpenShopTableAction(SelectShopTableActivity f) {
        super(0);
        this.selectShopTableActivity = f;
    }
}
