/*
 * Holds a device's serial number, licence and model. Each getter turns a null field into an empty
 * string, so callers never get null back; the setters store values as given, null included.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

public class Device {

/**
 * devicesSn : <sn>
 * devicesLicense : <license>
 * devicesModel : 测试设备
 */

private String devicesSn;
private String devicesLicense;
private String devicesModel;
public String getDevicesSn() {
        return devicesSn == null ? "" : devicesSn;
        }

public void setDevicesSn(String devicesSn) {
        this.devicesSn = devicesSn;
        }

public String getDevicesLicense() {
        return devicesLicense == null ? "" : devicesLicense;
        }

public void setDevicesLicense(String devicesLicense) {
        this.devicesLicense = devicesLicense;
        }

public String getDevicesModel() {
        return devicesModel == null ? "" : devicesModel;
        }

public void setDevicesModel(String devicesModel) {
        this.devicesModel = devicesModel;
        }
        }
