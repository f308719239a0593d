/*
 * Plain entity for one material line to be deducted under an option formula. It records which
 * material, how much of it is used, the count, the department and the update time.
 * WaitRawInventoryOptionMaterialDtoDao builds it with the full constructor or refills it through
 * the setters. Rows are grouped under a record by optionFormulaId.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

/**
 * 待扣原料（做法配方）
 */
public class WaitRawInventoryOptionMaterialDto {

    private String id;
    /**
     * Matches the optionFormulaId key of WaitRawInventoryOptionRecordDto; the DAO's to-many query
     * selects material rows by this value.
     */
    private String optionFormulaId;
    /**
     * Primitive, so it is never null and is always written; its column is INTEGER NOT NULL.
     */
    private int count;
    private String materialId;
    /**
     * Stored in a REAL NOT NULL column and read back with getDouble.
     */
    private double usageAmount;
    private String deptId;
    private String deptName;
    private long updateTime;

    public WaitRawInventoryOptionMaterialDto(String id, String optionFormulaId, int count, String materialId, double usageAmount, String deptId, String deptName, long updateTime) {
        this.id = id;
        this.optionFormulaId = optionFormulaId;
        this.count = count;
        this.materialId = materialId;
        this.usageAmount = usageAmount;
        this.deptId = deptId;
        this.deptName = deptName;
        this.updateTime = updateTime;
    }

    public WaitRawInventoryOptionMaterialDto() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOptionFormulaId() {
        return this.optionFormulaId;
    }

    public void setOptionFormulaId(String optionFormulaId) {
        this.optionFormulaId = optionFormulaId;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMaterialId() {
        return this.materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public double getUsageAmount() {
        return this.usageAmount;
    }

    public void setUsageAmount(double usageAmount) {
        this.usageAmount = usageAmount;
    }

    public String getDeptId() {
        return this.deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return this.deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


}
