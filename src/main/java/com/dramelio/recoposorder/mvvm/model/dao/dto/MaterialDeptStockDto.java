/*
 * Holds one stock quantity for a material in a department, together with an update time and an
 * integer upload status. MaterialDeptStockDtoDao stores it under a numeric id.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

/**
 * 原料部门库存
 */
public class MaterialDeptStockDto {

    /**
     * The id is a boxed Long so that a new object can have none. The DAO then binds NULL, SQLite
     * assigns a rowid, and updateKeyAfterInsert writes that rowid back here.
     */
    private Long id;
    private String materialId;
    private String deptId;
    /**
     * The primitive fields default to 0 in the no-arg constructor, which matches their NOT NULL
     * REAL and INTEGER columns.
     */
    private double stockQuantity;
    private long updateTime;
    private int uploadStatus;

    public MaterialDeptStockDto(Long id, String materialId, String deptId, double stockQuantity, long updateTime, int uploadStatus) {
        this.id = id;
        this.materialId = materialId;
        this.deptId = deptId;
        this.stockQuantity = stockQuantity;
        this.updateTime = updateTime;
        this.uploadStatus = uploadStatus;
    }

    public MaterialDeptStockDto() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMaterialId() {
        return this.materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getDeptId() {
        return this.deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public double getStockQuantity() {
        return this.stockQuantity;
    }

    public void setStockQuantity(double stockQuantity) {
        this.stockQuantity = stockQuantity;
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
