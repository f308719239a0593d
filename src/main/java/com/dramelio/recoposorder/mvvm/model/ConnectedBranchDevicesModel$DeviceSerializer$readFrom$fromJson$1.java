/*
 * Gson type token that captures List<Device>, so deserialization keeps the element type that
 * erasure would drop.
 */
package com.dramelio.recoposorder.mvvm.model;

import com.dramelio.recoposorder.mvvm.model.lan.data.Device;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ConnectedBranchDevicesModel$DeviceSerializer$readFrom$fromJson$1 extends TypeToken<List<Device>> {
    public ConnectedBranchDevicesModel$DeviceSerializer$readFrom$fromJson$1() {
    }
}
