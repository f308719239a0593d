/*
 * Handles the reply from one device for one synced record. A Bean with code 200 adds that device's
 * serial to the list held in syncedDevices, stores the list and the current time on the record,
 * and schedules an immediate sync of it. A null bean or any other code changes nothing, and an
 * error only reports through ErrorLogger.
 */
package app.lan.sync;

import kotlin.jvm.internal.Ref.ObjectRef;
import app.ui.adapter.NetworkLoader;
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanRecordDto;
import com.dramelio.recoposorder.mvvm.model.lan.data.Device;
import com.melvitix.tool.bean.Bean;
import app.util.ErrorLogger;

import java.util.List;
import java.util.Map;

public final class DeviceSyncSuccessCallback implements NetworkLoader.LoadCallback {

    public final ObjectRef<List<String>> syncedDevices;

    public final Map.Entry<Device, Boolean> deviceEntry;

    public final LanRecordDto record;

    public DeviceSyncSuccessCallback(ObjectRef<List<String>> syncedDevices, Map.Entry<Device, Boolean> deviceEntry, LanRecordDto record) {
        this.syncedDevices = syncedDevices;
        this.deviceEntry = deviceEntry;
        this.record = record;
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        ErrorLogger.report(SyncTask.TWO);
    }

    @Override
    public void onSuccess(Object obj) {
        Bean bean = (Bean) obj;
        boolean success = false;
        if (bean != null && bean.getCode() == 200) {
            success = true;
        }
        if (success) {
            // The list is reached through the shared ObjectRef, so additions made by other
            // callbacks built with the same reference accumulate in one list.
            this.syncedDevices.element.add(this.deviceEntry.getKey().getSn());
            this.record.setAlreadySyncDevices(this.syncedDevices.element);
            this.record.setUpdateTime(System.currentTimeMillis());
            SyncScheduler.INSTANCE.scheduleSyncNow(this.record);
        }
    }
}
