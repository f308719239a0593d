/*
 * Kotlin callback of type (Boolean, String) -> Unit, called with a push result and a device
 * serial. On success it adds the serial to the list given at construction, writes that list and
 * the current time into the LanRecordDto, and hands the record to
 * LanSyncManager2.syncScheduler.scheduleSync. On failure it only logs SimpleTask.DEFAULT.
 */
package app.lan.sync;

import com.dramelio.recoposorder.mvvm.model.dao.dto.LanRecordDto;

import app.util.ErrorLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * 同步主机数据给各子机
 */
public final class DeviceSyncAction extends Lambda<Unit> implements Function2<Boolean, String, Unit> {
    public final LanRecordDto dto;
    public final List<String> alreadySyncDevices;

    public DeviceSyncAction(List<String> alreadySyncDevices, LanRecordDto dto) {
        super(2);
        this.alreadySyncDevices = alreadySyncDevices;
        this.dto = dto;
    }

    @Override
    public Unit invoke(Boolean p1, String p2) {
        invoke(p1.booleanValue(), p2);
        return Unit.INSTANCE;
    }

    public final void invoke(boolean success, String sn) {
        if (success) {
            this.alreadySyncDevices.add(sn);
            this.dto.setAlreadySyncDevices(this.alreadySyncDevices);
            this.dto.setUpdateTime(System.currentTimeMillis());
            LanSyncManager2.syncScheduler.scheduleSync(this.dto);
            return;
        }
        ErrorLogger.INSTANCE.log(SimpleTask.DEFAULT);
    }
}
