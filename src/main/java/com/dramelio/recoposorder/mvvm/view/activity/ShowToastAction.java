/*
 * Singleton callback that shows any String it receives as a toast; RefundProductReasonActivity
 * passes it to refundProduct as the String-taking callback.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowToastAction extends Lambda<Unit> implements Function1<String, Unit> {
    public static final ShowToastAction INSTANCE = new ShowToastAction();

    public ShowToastAction() {
        super(1);
    }

    @Override
    public Unit invoke(String it) {
        // A null argument throws here before any toast appears.
        Intrinsics.checkNotNullParameter(it, "it");
        ExtUtilKt.showToast(it, 0);
        return Unit.INSTANCE;
    }
}
