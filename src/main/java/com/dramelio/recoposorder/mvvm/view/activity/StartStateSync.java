/*
 * Starts the data download in the settings view model's scope and routes its progress into the
 * sync dialog shared through one reference holder. Three callbacks share that holder, for status
 * 1, status 2 and position updates. Each callback reads the holder when it fires, so the dialog
 * may be stored there before or after the job starts.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import java.util.Objects;

import app.order.viewmodel.DownloadDataJob;
import app.order.viewmodel.SettingViewModel;
import kotlin.jvm.internal.Ref;
import app.dialog.SyncDataDialog;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StartStateSync extends Lambda<Unit> implements Function0<Unit> {
    public final SettingActivity               activity;
    public final Ref.ObjectRef<SyncDataDialog> holder;

    public StartStateSync(SettingActivity activity, Ref.ObjectRef<SyncDataDialog> holder) {
        super(0);
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        final SettingViewModel settingViewModel = this.activity.getSettingViewModel();
        final StateOneCallback stateOneCallback = new StateOneCallback(this.holder);
        final StateTwoCallback stateTwoCallback = new StateTwoCallback(this.holder);
        final PositionCallback positionCallback = new PositionCallback(this.holder);
        // The view model is checked before launch, so a null one fails here rather than inside the
        // coroutine.
        Objects.requireNonNull(settingViewModel);
        // With the default start mode, the job is scheduled at once. It is tied to the view
        // model's scope, so clearing the view model cancels it.
        BuildersKt.launch(
            ViewModelKt.getViewModelScope(settingViewModel),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> new DownloadDataJob(stateOneCallback, stateTwoCallback, positionCallback).run(continuation));
        return Unit.INSTANCE;
    }
}
