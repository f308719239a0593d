/*
 * Dialog callback that calls submitRefund(true) on the held activity, so the refund request is
 * sent with return-stock set to true.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubmitRefundWithStockAction extends Lambda<Unit> implements Function0<Unit> {
    public final RefundProductReasonActivity activity;

    public SubmitRefundWithStockAction(RefundProductReasonActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        this.activity.submitRefund(true);
        return Unit.INSTANCE;
    }

}
