/*
 * Kotlin callback of type (Boolean, String) -> Unit that takes a push outcome and the target
 * device's serial. A success appends the serial to the stored list, copies the list and a fresh
 * update time into the LanRecordDto, and reschedules the record through
 * LanSyncManager2.syncScheduler.scheduleSync. A failure skips the record and logs
 * FailureTask.SYNC_FAILURE.
 */
package app.lan.sync;

import com.dramelio.recoposorder.mvvm.model.dao.dto.LanRecordDto;

import app.util.ErrorLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * 同步子机数据给主机
 */
public final class DeviceSyncSlaveAction extends Lambda<Unit> implements Function2<Boolean, String, Unit> {
    public final LanRecordDto dto;
    public final List<String> alreadySyncDevices;

    public DeviceSyncSlaveAction(List<String> alreadySyncDevices, LanRecordDto dto) {
        super(2);
        this.alreadySyncDevices = alreadySyncDevices;
        this.dto = dto;
    }

    @Override
    public Unit invoke(Boolean bool, String str) {
        invoke(bool.booleanValue(), str);
        return Unit.INSTANCE;
    }

    public final void invoke(boolean isSuccess, String sn) {
        if (isSuccess) {
            this.alreadySyncDevices.add(sn);
            this.dto.setAlreadySyncDevices(this.alreadySyncDevices);
            this.dto.setUpdateTime(System.currentTimeMillis());
            LanSyncManager2.syncScheduler.scheduleSync(this.dto);
            return;
        }
        ErrorLogger.INSTANCE.log(FailureTask.SYNC_FAILURE);
    }
}
