/*
 * Holds one dish category, which CategoryDtoDao stores in the CATEGORY_DTO table with id as its
 * text primary key. The supplyTime list is kept in a single text column through SupplyTimeConvert.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import java.util.List;

/**
 * 菜品分类
 */
public class CategoryDto {

    private String id;
    private String name;
    /**
     * Stored in a NOT NULL column, so a category whose sort was never set is saved as 0.
     */
    private int sort;
    private String customMenuId;
    private List<SupplyTime> supplyTime;

    /**
     * The DAO calls this when it reads a row, so the argument order follows the column order: id,
     * name, sort, customMenuId, supplyTime.
     */
    public CategoryDto(String id, String name, int sort, String customMenuId, List<SupplyTime> supplyTime) {
        this.id = id;
        this.name = name;
        this.sort = sort;
        this.customMenuId = customMenuId;
        this.supplyTime = supplyTime;
    }

    public CategoryDto() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCustomMenuId() {
        return this.customMenuId;
    }

    public void setCustomMenuId(String customMenuId) {
        this.customMenuId = customMenuId;
    }

    public List<SupplyTime> getSupplyTime() {
        return this.supplyTime;
    }

    public void setSupplyTime(List<SupplyTime> supplyTime) {
        this.supplyTime = supplyTime;
    }


}
