package com.dramelio.recoposorder.mvvm.view.activity;

import app.dialog.SyncDataDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Confirm action of the "download data" dialog: opens the sync dialog, which starts the download
 * (StartStateSync) when shown and again on retry.
 */
public final class DownloadDataAction extends Lambda<Unit> implements Function0<Unit> {
    public final SettingActivity activity;

    public DownloadDataAction(SettingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        Ref.ObjectRef<SyncDataDialog> holder = new Ref.ObjectRef<>();
        holder.element = new SyncDataDialog(activity, new StartStateSync(activity, holder));
        return Unit.INSTANCE;
    }
}
