/*
 * Sets the shared sync dialog to status 2 when the download job passes a message. The message must
 * be non-null but is not shown here. An empty holder makes the call a no-op.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import kotlin.jvm.internal.Ref;
import app.dialog.SyncDataDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StateTwoCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final Ref.ObjectRef<SyncDataDialog> holder;

    public StateTwoCallback(Ref.ObjectRef<SyncDataDialog> holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        SyncDataDialog syncDataDialog = this.holder.element;
        if (syncDataDialog != null) {
            syncDataDialog.updateStatus(2);
        }
        return Unit.INSTANCE;
    }
}
