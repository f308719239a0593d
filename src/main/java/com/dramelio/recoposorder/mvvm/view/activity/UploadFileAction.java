/*
 * Opens the upload-profile dialog for the given upload parameters, passing along the settings
 * activity and its view model. A null parameter throws before the dialog is built, and this class
 * keeps no reference to the dialog afterwards.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.model.bean.MqttUploadFileParams;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.UploadProfileDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UploadFileAction extends Lambda<Unit> implements Function1<MqttUploadFileParams, Unit> {
    public final SettingActivity activity;

    public UploadFileAction(SettingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(MqttUploadFileParams mqttUploadFileParams) {
        Intrinsics.checkNotNullParameter(mqttUploadFileParams, "param");
        new UploadProfileDialog(this.activity, this.activity.getSettingViewModel(), mqttUploadFileParams);
        return Unit.INSTANCE;
    }
}
