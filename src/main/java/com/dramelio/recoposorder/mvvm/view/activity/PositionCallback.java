/*
 * Moves the progress position of the sync dialog held in the shared reference to the given value.
 * If the holder is still empty or the dialog is not showing, the update is skipped. Calls that
 * arrive before the dialog appears or after it closes therefore do nothing.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.melvitix.tool.widget.BaseDialog;
import kotlin.jvm.internal.Ref;
import app.dialog.SyncDataDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PositionCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final Ref.ObjectRef<SyncDataDialog> holder;

    public PositionCallback(Ref.ObjectRef<SyncDataDialog> holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(Integer num) {
        // A null Integer throws when it is unboxed here.
        int intValue = num.intValue();
        SyncDataDialog syncDataDialog = this.holder.element;
        if (syncDataDialog != null) {
            BaseDialog dialog = syncDataDialog.dialog;
            if (dialog != null && dialog.isShowing()) {
                syncDataDialog.binding.ssb.setPosition(intValue);
            }
        }
        return Unit.INSTANCE;
    }
}
