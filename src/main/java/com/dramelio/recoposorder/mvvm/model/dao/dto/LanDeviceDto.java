/*
 * A device entity that LanDeviceDtoDao maps to the LAN_DEVICE_DTO table. The DAO builds instances
 * through the six-argument constructor or fills them through the setters, and writes rows from the
 * getters. Equality and hash code rest on deviceId alone, so two instances with the same id but
 * different names or addresses count as one entry in a set or map.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import java.util.Objects;

public class LanDeviceDto {

    private String deviceId;

    private String devicesName;

    private String intranetIp;

    private String devicesSn;

    /**
     * A boxed Integer so a missing default flag stays null and is stored as SQL NULL rather than
     * as 0.
     */
    private Integer devicesIsDefault;

    private long updateTime;

    public LanDeviceDto(String deviceId, String devicesName, String intranetIp, String devicesSn,
            Integer devicesIsDefault, long updateTime) {
        this.deviceId = deviceId;
        this.devicesName = devicesName;
        this.intranetIp = intranetIp;
        this.devicesSn = devicesSn;
        this.devicesIsDefault = devicesIsDefault;
        this.updateTime = updateTime;
    }

    /**
     * Leaves every reference field null and updateTime at 0.
     */
    public LanDeviceDto() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LanDeviceDto) {
            // Only deviceId is compared; a null id equals only another null id.
            return Objects.equals(((LanDeviceDto) obj).deviceId, deviceId);
        }
        return false;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getDevicesIsDefault() {
        return devicesIsDefault;
    }

    public String getDevicesName() {
        return devicesName;
    }

    public String getDevicesSn() {
        return devicesSn;
    }

    public String getIntranetIp() {
        return intranetIp;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public int hashCode() {
        // Hashes only deviceId so that any two instances equal under equals produce the same hash.
        return Objects.hash(deviceId);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDevicesIsDefault(Integer devicesIsDefault) {
        this.devicesIsDefault = devicesIsDefault;
    }

    public void setDevicesName(String devicesName) {
        this.devicesName = devicesName;
    }

    public void setDevicesSn(String devicesSn) {
        this.devicesSn = devicesSn;
    }

    public void setIntranetIp(String intranetIp) {
        this.intranetIp = intranetIp;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
