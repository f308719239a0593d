/*
 * Receives the remark text from the remark dialog and stores it in CartActivity.remarks, which the
 * next dialog opens with. It also shows the text in the activity's remark TextView.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import app.binding.OrderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CartRemarkSetter extends Lambda implements Function1 {

    public final CartActivity cartActivity;

    @Override
    public Object invoke(Object it) {
        String remark = (String) it;
        Intrinsics.checkNotNullParameter(remark, "remark");
        this.cartActivity.remarks = remark;
        ((OrderBinding) this.cartActivity.binding).tvRemark.setText(remark);
        return Unit.INSTANCE;
    }

    public CartRemarkSetter(CartActivity t) {
        super(1);
        this.cartActivity = t;
    }
}
