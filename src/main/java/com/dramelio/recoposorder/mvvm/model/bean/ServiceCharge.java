/*
 * A mutable record of one service charge: its name and value, the order mode it applies to, how it
 * is settled, its status and upload state, and the product and table ids it covers. String getters
 * turn null into an empty string. The two *Name getters map the integer codes to Android string
 * resource ids for display. clone makes a shallow copy, so a clone shares productList and
 * shopTableList with the original.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

import com.dramelio.recoposorder.R;

import java.util.List;

/**
 * 服务费
 */
public class ServiceCharge implements Cloneable {

    private String id;
    private String serviceChargeName;
    private double serviceChargeValue;
    private int useType;
    private int settleType;//0:自动结算 1手动结算
    private String status;
    private long updateTime;
    private List<String> productList;
    private List<String> shopTableList;
    /**
     * Kept separately from serviceChargeValue, and neither getter derives one from the other.
     */
    private double serviceChargeDoubleValue;
    private int upLoadStatus;
    private String userId;

    public String getId() {
        // Because null becomes an empty string, callers can compare ids with equals without a null
        // check.
        return id == null ? "" : id;
    }

    public List<String> getProductList() {
        return productList;
    }

    public double getServiceChargeDoubleValue() {
        return serviceChargeDoubleValue;
    }

    public String getServiceChargeName() {
        return serviceChargeName == null ? "" : serviceChargeName;
    }

    public double getServiceChargeValue() {
        return serviceChargeValue;
    }

    /*0:自动结算 1手动结算*/
    public int getSettleType() {
        return settleType;
    }

    /**
     * Returns a resource id, not text; any settleType other than 0, including negative values,
     * maps to the manual-settlement string.
     */
    public int getSettleTypeName() {
        return this.settleType == 0 ? R.string.automatic_settlement : R.string.manual_settlement;
    }

    public List<String> getShopTableList() {
        return shopTableList;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public int getUpLoadStatus() {
        return upLoadStatus;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUseType() {
        return useType;
    }

    public int getUseTypeName() {
        // Codes 0 to 3 select the offline, online, outer and takeaway labels; any other code, for
        // example 7, falls back to the same offline label as 0.
        switch (this.useType) {
            case 0:
                return R.string.offline_food;
            case 1:
                return R.string.online_food;
            case 2:
                return R.string.outer_food;
            case 3:
                return R.string.order_mode_takeaway;
            default:
                return R.string.offline_food;
        }
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductList(List<String> productList) {
        this.productList = productList;
    }

    public void setServiceChargeDoubleValue(double serviceChargeDoubleValue) {
        this.serviceChargeDoubleValue = serviceChargeDoubleValue;
    }

    public void setServiceChargeName(String serviceChargeName) {
        this.serviceChargeName = serviceChargeName;
    }

    public void setServiceChargeValue(double serviceChargeValue) {
        this.serviceChargeValue = serviceChargeValue;
    }

    public void setSettleType(int settleType) {
        this.settleType = settleType;
    }

    public void setShopTableList(List<String> shopTableList) {
        this.shopTableList = shopTableList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpLoadStatus(int upLoadStatus) {
        this.upLoadStatus = upLoadStatus;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Leaves out serviceChargeDoubleValue, upLoadStatus and userId, and prints the raw fields,
        // so null strings show as "null" rather than the empty string the getters return.
        return "ServiceCharge{" +
                "id='" + id + '\'' +
                ", serviceChargeName='" + serviceChargeName + '\'' +
                ", serviceChargeValue=" + serviceChargeValue +
                ", useType=" + useType +
                ", settleType=" + settleType +
                ", status='" + status + '\'' +
                ", updateTime=" + updateTime +
                ", productList=" + productList +
                ", shopTableList=" + shopTableList +
                '}';
    }

    @Override
    public ServiceCharge clone() {
        try {
            // Object.clone copies each field by value, so the list fields point at the same List
            // instances as the original; replace them before editing a clone's lists on their own.
            return (ServiceCharge) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Reached only if the super call throws CloneNotSupportedException, which Object.clone
        // does not raise for a class that implements Cloneable; the fallback is a blank charge
        // with all fields at their defaults.
        return new ServiceCharge();
    }
}
