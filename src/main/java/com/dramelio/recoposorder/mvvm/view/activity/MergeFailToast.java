/*
 * Shows a toast after a failed table merge, using the message it is given or the localized
 * merge-failed string when that message is null; one shared INSTANCE serves every caller, since it
 * holds no state.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import app.lan.sync.CommonUtils;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MergeFailToast extends Lambda implements Function1 {

    public static final MergeFailToast INSTANCE = new MergeFailToast();

    @Override
    public Object invoke(Object text) {
        String p1 = (String) text;
        String string2 = p1 == null ? CommonUtils.getStringRes(R.string.merge_table_fail) : p1;
        ExtUtilKt.showToast(string2, 0);
        return Unit.INSTANCE;
    }

    public MergeFailToast() {
        super(1);
    }
}
