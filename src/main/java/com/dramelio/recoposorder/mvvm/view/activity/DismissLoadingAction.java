/*
 * Argument-free callback that closes the shared loading dialog and returns Unit. A single INSTANCE
 * is reused wherever a dismiss action is passed, as in the update check in SettingActivity.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissLoadingAction extends Lambda implements Function0 {
    public static final DismissLoadingAction INSTANCE = new DismissLoadingAction();

    @Override
    public Object invoke() {
        LoadingDialog.dismissLoading();
        return Unit.INSTANCE;
    }

    public DismissLoadingAction() {
        super(0);
    }

}
