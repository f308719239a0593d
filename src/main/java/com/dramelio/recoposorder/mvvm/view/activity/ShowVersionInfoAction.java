/*
 * Shows the update dialog for the version info captured at construction, with the settings
 * activity as its host. The dialog is created inside invoke, and this class keeps no reference to
 * it.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.RecoPosOrderVersionInfo;

import app.dialog.UpdateAppDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowVersionInfoAction extends Lambda<Unit> implements Function0<Unit> {
    public final SettingActivity         activity;
    public final RecoPosOrderVersionInfo info;

    public ShowVersionInfoAction(SettingActivity activity, RecoPosOrderVersionInfo info) {
        super(0);
        this.activity = activity;
        this.info = info;
    }

    @Override
    public Unit invoke() {
        new UpdateAppDialog(this.activity, this.info, 0);
        return Unit.INSTANCE;
    }
}
