/*
 * A serializable record that pairs a computed amount with the id, name and value of a service
 * charge and the product ids it covers. It carries its own id, separate from serviceChargeId.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceChargeResult implements Serializable {

    private double amount;
    private String id;
    /**
     * When the object is serialized, the list's runtime class must be serializable too, or the
     * write fails with NotSerializableException.
     */
    private List<String> productList;
    private String serviceChargeId;
    private String serviceChargeName;
    private double serviceChargeValue;


    public double getAmount() {
        return amount;
    }

    /**
     * The three String getters return an empty string for null, while amount and
     * serviceChargeValue default to 0.0 and productList stays null until set.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public List<String> getProductList() {
        return productList;
    }

    public String getServiceChargeId() {
        return serviceChargeId == null ? "" : serviceChargeId;
    }

    public String getServiceChargeName() {
        return serviceChargeName == null ? "" : serviceChargeName;
    }

    public double getServiceChargeValue() {
        return serviceChargeValue;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductList(List<String> productList) {
        this.productList = productList;
    }

    public void setServiceChargeId(String serviceChargeId) {
        this.serviceChargeId = serviceChargeId;
    }

    public void setServiceChargeName(String serviceChargeName) {
        this.serviceChargeName = serviceChargeName;
    }

    public void setServiceChargeValue(double serviceChargeValue) {
        this.serviceChargeValue = serviceChargeValue;
    }
}
