/*
 * Does the same as HideWidgetAction: each call dismisses the loading dialog via
 * LoadingDialog.dismissLoading and returns Unit, with one shared INSTANCE reused by callers.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetWidgetAction extends Lambda implements Function0 {
    public static final ResetWidgetAction INSTANCE = new ResetWidgetAction();

    public ResetWidgetAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        LoadingDialog.dismissLoading();
        return Unit.INSTANCE;
    }
}
