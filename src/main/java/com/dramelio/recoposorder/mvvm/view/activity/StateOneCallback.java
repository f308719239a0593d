/*
 * Sets the shared sync dialog to status 1 when the download job reports it. If the holder has no
 * dialog yet, the call is dropped and nothing is queued for later.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import kotlin.jvm.internal.Ref;
import app.dialog.SyncDataDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StateOneCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Ref.ObjectRef<SyncDataDialog> holder;

    public StateOneCallback(Ref.ObjectRef<SyncDataDialog> holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        final SyncDataDialog syncDataDialog = this.holder.element;
        if (syncDataDialog != null) {
            syncDataDialog.updateStatus(1);
        }
        return Unit.INSTANCE;
    }
}
