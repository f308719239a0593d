package com.dramelio.recoposorder.mvvm.view.activity;

import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.ToastUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Shows the message as a toast using BaseAppliction.context. The message must be non-null.
 */
public final class ShowToastAction extends Lambda implements Function1<String, Unit> {
    public static final ShowToastAction INSTANCE = new ShowToastAction();

    public ShowToastAction() {
        super(1);
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        ToastUtil.showToastInContext(BaseAppliction.context, str);
        return Unit.INSTANCE;
    }
}
