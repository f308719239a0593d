/*
 * No-argument callback that closes the shared loading dialog through LoadingDialog.dismissLoading
 * and returns Unit, so it fits any Kotlin () -> Unit parameter.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideWidgetAction extends Lambda implements Function0 {
    public static final HideWidgetAction INSTANCE = new HideWidgetAction();

    public HideWidgetAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        LoadingDialog.dismissLoading();
        return Unit.INSTANCE;
    }
}
