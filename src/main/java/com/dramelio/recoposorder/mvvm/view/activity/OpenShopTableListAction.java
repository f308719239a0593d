/*
 * Callback that opens the shop table screen from the captured SelectShopTableActivity, with the
 * activity serving both as intent context and as the starter; it returns Unit.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenShopTableListAction extends Lambda implements Function0 {
    public final SelectShopTableActivity activity;

    public OpenShopTableListAction(SelectShopTableActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.startActivity(ShopTableActivity.createIntent(activity));
        return Unit.INSTANCE;
    }
}
