package com.melvitix.tool.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.melvitix.tool.BaseAppliction;

import java.util.UUID;

/**
 * Device identity: a stable serial number for this device and random UUIDs for new records.
 */
public class DeviceUtil {

    /**
     * Cached result of {@link #getSerialNumber()}; null until it is first read.
     */
    public static String serialNumber;

    /**
     * The Settings.Secure ANDROID_ID, else the build serial, else a name-based UUID of the build
     * fingerprint, so the value is the same on every call.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSerialNumber() {
        if (!TextUtils.isEmpty(serialNumber)) {
            return serialNumber;
        }
        String id = null;
        if (BaseAppliction.context != null) {
            id = Settings.Secure.getString(BaseAppliction.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(id) || "9774d56d682e549c".equals(id)) {
            id = Build.SERIAL;
        }
        if (TextUtils.isEmpty(id) || Build.UNKNOWN.equals(id)) {
            String fingerprint = Build.FINGERPRINT + Build.MANUFACTURER + Build.MODEL + Build.BOARD;
            id = UUID.nameUUIDFromBytes(fingerprint.getBytes()).toString().replace("-", "");
        }
        serialNumber = id;
        return id;
    }

    public static String getSN() {
        return getSerialNumber();
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }
}
