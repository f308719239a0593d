/*
 * Plain data holder with seven fields, each with a getter and setter, plus an all-fields
 * constructor and an empty one. It carries no table mapping or behaviour of its own: values go in
 * through the constructor or setters and come out through the getters.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

/**
 * 沽清明细
 */
public class SelloutDetailDto {

    private String typeId;
    private int type;
    /**
     * isSellout, type and uploadStatus are plain ints; the class enforces no range on them, so any
     * integer, including a negative one, is accepted and returned as set.
     */
    private int isSellout;
    private int sellOutCount;
    /**
     * surplus is a double, unlike the int sellOutCount, so it can hold fractional amounts.
     */
    private double surplus;
    private long updateTime;
    private int uploadStatus;

    public SelloutDetailDto(String typeId, int type, int isSellout, int sellOutCount, double surplus, long updateTime, int uploadStatus) {
        this.typeId = typeId;
        this.type = type;
        this.isSellout = isSellout;
        this.sellOutCount = sellOutCount;
        this.surplus = surplus;
        this.updateTime = updateTime;
        this.uploadStatus = uploadStatus;
    }

    public SelloutDetailDto() {
    }

    public String getTypeId() {
        return this.typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsSellout() {
        return this.isSellout;
    }

    public void setIsSellout(int isSellout) {
        this.isSellout = isSellout;
    }

    public int getSellOutCount() {
        return this.sellOutCount;
    }

    public void setSellOutCount(int sellOutCount) {
        this.sellOutCount = sellOutCount;
    }

    public double getSurplus() {
        return this.surplus;
    }

    public void setSurplus(double surplus) {
        this.surplus = surplus;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getUploadStatus() {
        return this.uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }


}
