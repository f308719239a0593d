/*
 * Serializable record of one reversed settlement: its id and creation time, two amounts (actualSum
 * and changeSum), a list of payments, and the id and name of the device and user. The no-argument
 * constructor makes a new id with DeviceUtil.generateUuid and takes the current time. It then
 * delegates to the two-argument constructor, which reads device and user details from AppState at
 * that moment. The full constructor stores every argument as given and does not read AppState.
 * String getters return an empty string for a null field.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order;

import com.melvitix.tool.util.DeviceUtil;

import java.io.Serializable;
import java.util.List;

import app.state.AppState;

public class AntiSettlement implements Serializable {
    private String id;
    private double actualSum;
    private double changeSum;
    private List<Payment> payments;

    private long createTime;
    private String deviceId;
    private String deviceName;
    private String userId;
    private String userName;

    public AntiSettlement() {
        this(DeviceUtil.generateUuid(), System.currentTimeMillis());
    }

    public AntiSettlement(String id, long createTime) {
        this.id = id;
        this.createTime = createTime;
        // With no current shop or user, these fields fall back to empty strings. The values are
        // captured once here and do not follow later changes in AppState.
        this.deviceId = AppState.getShop() == null ? "" : AppState.getShop().getDeviceId();
        this.deviceName = AppState.getShop() == null ? "" : AppState.getShop().getDeviceName();
        this.userId = AppState.getUser() == null ? "" : AppState.getUser().getId();
        this.userName = AppState.getUser() == null ? "" : AppState.getUser().getNickName();
    }

    /**
     * Stores each argument directly, including null; the payments list is kept by reference, not
     * copied.
     */
    public AntiSettlement(String id, double actualSum, double changeSum, List<Payment> payments, long createTime, String deviceId, String deviceName, String userId, String userName) {
        this.id = id;
        this.actualSum = actualSum;
        this.changeSum = changeSum;
        this.payments = payments;
        this.createTime = createTime;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.userId = userId;
        this.userName = userName;
    }

    public double getActualSum() {
        return actualSum;
    }

    public double getChangeSum() {
        return changeSum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Returns the stored list, or null when none was set.
     */
    public List<Payment> getPayments() {
        return payments;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setActualSum(double actualSum) {
        this.actualSum = actualSum;
    }

    public void setChangeSum(double changeSum) {
        this.changeSum = changeSum;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
