/*
 * Keeps an observable map from each branch store's device to a boolean status, and persists it as
 * JSON in shared preferences under CACHE_KEY. The static initializer restores the map from that
 * cache when the class loads, so observers of branchDevices see the last saved state before any
 * new update arrives. saveDevices turns each map entry into a DevicesStatus record, writes that
 * list to preferences, then posts the same map instance. The cache therefore stores a list of
 * device/status pairs rather than the map itself.
 */
package com.dramelio.recoposorder.mvvm.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dramelio.recoposorder.mvvm.model.lan.data.Device;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.GsonUtil;
import com.melvitix.tool.util.SharedPrefsUtil;

import util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下属门店的设备状态管理
 */
public final class BranchDevicesModel {
    public static final BranchDevicesModel INSTANCE = null;

    public static final String CACHE_KEY = "branch_device";

    /**
     * Starts with an empty ConcurrentHashMap, so getValue() is non-null when the static block
     * below fills it.
     */
    public static MutableLiveData<ConcurrentHashMap<Device,Boolean>> branchDevices = new MutableLiveData<>(new ConcurrentHashMap<>());

    static {
        String cache = SharedPrefsUtil.getString2(BaseAppliction.context, CACHE_KEY);
        if(CollectionUtil.isNotEmpty(cache)){
            // The anonymous TypeToken keeps the generic List element type at runtime, so Gson
            // builds DevicesStatus objects.
            List<DevicesStatus> list = GsonUtil.gson.fromJson(cache, new TypeToken<List<? extends DevicesStatus>>(){}.getType());
            ConcurrentHashMap<Device,Boolean> map = branchDevices.getValue();
            for (DevicesStatus it : list) {
                // Devices that are equal as map keys collapse to the status read last.
                map.put(it.device,it.status);
            }
        }
    }

    /**
     * A null map is ignored. Otherwise the map is written to preferences first and then posted to
     * branchDevices (callers run on the LAN command and keep-alive threads).
     */
    public static void saveDevices(ConcurrentHashMap<Device,Boolean> deviceHashMap){
        if (deviceHashMap == null) return;
        List<DevicesStatus> devicesStatuses = new ArrayList<>(deviceHashMap.size());
        for (Map.Entry<Device, Boolean> entry : deviceHashMap.entrySet()) {
            devicesStatuses.add(new DevicesStatus(entry.getKey(), entry.getValue()));
        }
        SharedPrefsUtil.putString(BaseAppliction.context, CACHE_KEY, GsonUtil.toJson(devicesStatuses));
        // postValue hands the map to the main thread later, so observers may see it after the
        // preference write has finished.
        branchDevices.postValue(deviceHashMap);
    }

    /**
     * Immutable device/status pair used as the JSON shape of one cache entry.
     */
    public static final class DevicesStatus {
        public final Device device;
        public final boolean status;

        public DevicesStatus(@NonNull Device device, boolean status) {
            this.device = device;
            this.status = status;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof DevicesStatus)) return false;

            DevicesStatus devicesStatus = (DevicesStatus) obj;
            if (!Objects.equals(device, devicesStatus.device)) return false;
            return status == devicesStatus.status;
        }

        @Override
        public int hashCode() {
            // Folds status in as 1 or 0 after the device hash, matching equals; it needs a
            // non-null device.
            int result = device.hashCode();
            result = 31 * result + (status ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "DevicesStatus(device=" + device + ", status=" + status + ')';
        }
    }
}
