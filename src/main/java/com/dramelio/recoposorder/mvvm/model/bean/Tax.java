/*
 * Serializable record of one tax: identity, user id, name, enable flag, an int value, the product
 * ids it covers, status, use type, a double sum and an update time. String getters return an empty
 * string for a null field. isEnable, status and useType are plain int codes with no range check
 * here.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

import java.io.Serializable;
import java.util.List;

public class Tax implements Serializable {

    private String id;
    private long updateTime;
    private String userId;
    private String name;
    private int isEnable;
    private int value;
    private List<String> productList;
    private int status;
    private int useType;
    /**
     * Stored as a double with no rounding, so amounts summed into it may carry binary fraction
     * error.
     */
    private double sum;

    public String getId() {
        return id == null ? "" : id;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Returns the stored list reference, or null when none was set; callers that edit it change
     * this tax.
     */
    public List<String> getProductList() {
        return productList;
    }

    public int getStatus() {
        return status;
    }

    public double getSum() {
        return sum;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUseType() {
        return useType;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public int getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductList(List<String> productList) {
        this.productList = productList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSum(double sum) {
        this.sum = sum;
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

    public void setValue(int value) {
        this.value = value;
    }
}
