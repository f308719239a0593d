package com.dramelio.recoposorder.mvvm.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the table list screen from table selection. The selecting activity is not finished.
 */
public final class OpenShopTableListAction extends Lambda implements Function0 {
    public final SelectShopTableActivity activity;

    public OpenShopTableListAction(SelectShopTableActivity $receiver) {
        super(0);
        this.activity = $receiver;
    }

    @Override
    public Object invoke() {
        SelectShopTableActivity $this$pay_u24lambda_u2d11 = this.activity;
        $this$pay_u24lambda_u2d11.startActivity(ShopTableActivity.createIntent($this$pay_u24lambda_u2d11));
        return Unit.INSTANCE;
    }
}
