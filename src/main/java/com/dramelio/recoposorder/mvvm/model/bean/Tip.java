/*
 * Serializable, cloneable record of one tip: its owner and login user, creation time, type codes,
 * value, distribution rate, amount, and the order tip it is linked to. String getters return an
 * empty string for a null field. clone makes a field-by-field copy via Object.clone. Every field
 * is a primitive, a String or a Boolean, so the copy shares no mutable state with the original.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

import java.io.Serializable;

public class Tip implements Serializable, Cloneable {

    private String id;
    private String loginUserId;
    private String userId;
    private long createTime;

    private int type;
    private double tipValue;
    private int tipType;
    private double distributionRate;
    private double tipAmount;

    private String orderTipId;
    private int orderTipType;


    /**
     * Boxed Boolean, so it can be null as well as true or false. getEnableUserJobs returns null
     * when the field is unset, and unboxing that into a boolean throws NullPointerException.
     */
    private Boolean enableUserJobs;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getDistributionRate() {
        return distributionRate;
    }

    public void setDistributionRate(double distributionRate) {
        this.distributionRate = distributionRate;
    }

    public Boolean getEnableUserJobs() {
        return enableUserJobs;
    }

    public void setEnableUserJobs(Boolean enableUserJobs) {
        this.enableUserJobs = enableUserJobs;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginUserId() {
        return loginUserId == null ? "" : loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getOrderTipId() {
        return orderTipId == null ? "" : orderTipId;
    }

    public void setOrderTipId(String orderTipId) {
        this.orderTipId = orderTipId;
    }

    public int getOrderTipType() {
        return orderTipType;
    }

    public void setOrderTipType(int orderTipType) {
        this.orderTipType = orderTipType;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public int getTipType() {
        return tipType;
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }

    public double getTipValue() {
        return tipValue;
    }

    public void setTipValue(double tipValue) {
        this.tipValue = tipValue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Tip implements Cloneable, so super.clone does not throw here; the catch branch would return
     * a blank new Tip rather than a copy.
     */
    @Override
    public Tip clone() {
        try {
            return (Tip) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return new Tip();
        }
    }

}
