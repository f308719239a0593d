/*
 * Holds the outcome of applying one piece of differing data: the same id, shop and type fields as
 * DifferenceData, plus a status and a failure cause. Each getter returns an empty string for a
 * null field.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

/**
 * 差异化结果
 */
public class DifferenceResult {

    /**
     * id : 2c6dabc1cdaa448da9627f5036686e2c
     * type : 1
     * status : 2
     * failureCause : 执行失败，原因不详
     */

    private String id;
    private String shopId;
    private String type;
    private String status;//执行结果：1-成功，2-失败
    private String failureCause;//执行类型为0的时候不填，失败的时候需要填写具体原因

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Status is a string; by its field comment "1" means success and "2" means failure, and an
     * unset status reads as empty and matches neither.
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFailureCause() {
        return failureCause == null ? "" : failureCause;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so null values show as null rather than as empty strings.
        return "DifferenceResult{" +
                "id='" + id + '\'' +
                ", shopId='" + shopId + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", failureCause='" + failureCause + '\'' +
                '}';
    }
}
