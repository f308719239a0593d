/*
 * Holds stock quantities for a deptId, commodityId and commodityUnitId, stored by
 * CommodityStockDtoDao in COMMODITY_STOCK_DTO. The key is a nullable Long: left null, it is filled
 * from the SQLite rowid on insert, so new records need no id of their own. Nothing here makes the
 * three id fields unique, so several rows can share the same combination.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

/**
 * 商品部门库存
 */
public class CommodityStockDto {

    /**
     * Null until the first insert, when the DAO's updateKeyAfterInsert writes the rowid into it.
     */
    private Long id;
    private String deptId;
    private String commodityId;
    private String commodityUnitId;
    /**
     * Both quantities are doubles, so fractions are kept, and they are stored in REAL NOT NULL
     * columns; a value that was never set is saved as 0.0.
     */
    private double stockQuantity;
    private double withholdingStockQuantity;
    /**
     * Stored as a NOT NULL integer, so a value that was never set is saved as 0.
     */
    private long updateTime;
    /**
     * Stored in a NOT NULL integer column; this class does not define what its values mean.
     */
    private int uploadStatus;

    /**
     * The DAO's readEntity calls this with values read from the cursor, so the argument order must
     * match the column order.
     */
    public CommodityStockDto(Long id, String deptId, String commodityId, String commodityUnitId, double stockQuantity, double withholdingStockQuantity, long updateTime, int uploadStatus) {
        this.id = id;
        this.deptId = deptId;
        this.commodityId = commodityId;
        this.commodityUnitId = commodityUnitId;
        this.stockQuantity = stockQuantity;
        this.withholdingStockQuantity = withholdingStockQuantity;
        this.updateTime = updateTime;
        this.uploadStatus = uploadStatus;
    }

    public CommodityStockDto() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeptId() {
        return this.deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getCommodityId() {
        return this.commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityUnitId() {
        return this.commodityUnitId;
    }

    public void setCommodityUnitId(String commodityUnitId) {
        this.commodityUnitId = commodityUnitId;
    }

    public double getStockQuantity() {
        return this.stockQuantity;
    }

    public void setStockQuantity(double stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public double getWithholdingStockQuantity() {
        return this.withholdingStockQuantity;
    }

    public void setWithholdingStockQuantity(double withholdingStockQuantity) {
        this.withholdingStockQuantity = withholdingStockQuantity;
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
