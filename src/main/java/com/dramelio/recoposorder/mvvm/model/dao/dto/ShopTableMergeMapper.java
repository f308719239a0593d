/*
 * Holds one row of the table-merge mapping. It pairs a child table id with the parent table id it
 * was merged into, under its own string id. ShopTableMergeMapperDao builds it with the full
 * constructor or refills it through the setters.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

/**
 * 合并餐台映射：子台 childTableId 属于主台 parentTableId
 */
public class ShopTableMergeMapper {

    private String id;
    private String parentTableId;
    private String childTableId;

    public ShopTableMergeMapper(String id, String parentTableId, String childTableId) {
        this.id = id;
        this.parentTableId = parentTableId;
        this.childTableId = childTableId;
    }

    public ShopTableMergeMapper() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentTableId() {
        return this.parentTableId;
    }

    public void setParentTableId(String parentTableId) {
        this.parentTableId = parentTableId;
    }

    public String getChildTableId() {
        return this.childTableId;
    }

    public void setChildTableId(String childTableId) {
        this.childTableId = childTableId;
    }


}
