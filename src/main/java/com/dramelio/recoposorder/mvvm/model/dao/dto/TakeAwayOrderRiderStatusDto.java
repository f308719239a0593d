/*
 * Plain data record of rider, delivery and company status fields for one order, persisted by
 * TakeAwayOrderRiderStatusDtoDao as one row per object. The table has no primary key, so rows are
 * told apart only by their field values. scanTakeAwayOrderId is the column the DAO filters on when
 * loading all records for one order. The eleven-argument constructor is what readEntity uses,
 * while the setters let an existing instance be refilled from a cursor.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

public class TakeAwayOrderRiderStatusDto {

    /**
     * Stored in a plain ID text column with no key or uniqueness constraint, so the DAO does not
     * use it to identify rows and two records may share the same id.
     */
    private String id; // uuid

    /**
     * Links the record to its order; the DAO's per-order query matches on this value, so a record
     * saved with it null is never returned by that query.
     */
    private String scanTakeAwayOrderId;

    /**
     * Primitive, so an unset status is written as 0 into its NOT NULL column and read back as 0.
     */
    private int riderStatus;

    private int deliveryStatus;

    private int companyCode;

    private String companyName;

    private String riderName;

    private String riderPhone;

    private int versionCode;

    private String versionName;

    private long updateTime;


    /**
     * Argument order matches the table's column order, which readEntity relies on when passing
     * cursor values positionally.
     */
    public TakeAwayOrderRiderStatusDto(String id, String scanTakeAwayOrderId,
                                       int riderStatus, int deliveryStatus, int companyCode, String companyName,
                                       String riderName, String riderPhone, int versionCode, String versionName,
                                       long updateTime) {
        this.id = id;
        this.scanTakeAwayOrderId = scanTakeAwayOrderId;
        this.riderStatus = riderStatus;
        this.deliveryStatus = deliveryStatus;
        this.companyCode = companyCode;
        this.companyName = companyName;
        this.riderName = riderName;
        this.riderPhone = riderPhone;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.updateTime = updateTime;
    }

    public TakeAwayOrderRiderStatusDto() {
    }


    public int getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getId() {
        return id;
    }

    public String getRiderName() {
        return riderName;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public int getRiderStatus() {
        return riderStatus;
    }

    public String getScanTakeAwayOrderId() {
        return scanTakeAwayOrderId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setCompanyCode(int companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public void setRiderPhone(String riderPhone) {
        this.riderPhone = riderPhone;
    }

    public void setRiderStatus(int riderStatus) {
        this.riderStatus = riderStatus;
    }

    public void setScanTakeAwayOrderId(String scanTakeAwayOrderId) {
        this.scanTakeAwayOrderId = scanTakeAwayOrderId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
