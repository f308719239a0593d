/*
 * Stores a list of MemberCardDevice.Device as JSON and reads it back through
 * PropertyJsonConverter's Gson, whose list adapter maps non-array JSON to an empty list.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.MemberCardDevice;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.EmptyList;

public final class MemberCardDeviceConvert {
    public Object convertToDatabaseValue(Object o) {
        return convertToDatabaseValue((List<MemberCardDevice.Device>) o);
    }

    public Object convertToEntityProperty(Object o) {
        return convertToEntityProperty((String) o);
    }

    public String convertToDatabaseValue(List<MemberCardDevice.Device> entityProperty) {
        String json = PropertyJsonConverter.gson.toJson(entityProperty);
        return json;
    }

    public List<MemberCardDevice.Device> convertToEntityProperty(String databaseValue) {
        Type type = new TypeToken<List<? extends MemberCardDevice.Device>>() {
        }.getType();
        List devices = PropertyJsonConverter.gson.fromJson(databaseValue, type);
        // Gson gives null for a null or empty string; that case returns Kotlin's shared immutable
        // empty list, so callers get no null here.
        return devices == null ? EmptyList.INSTANCE : devices;
    }
}
