/*
 * Holds one material category as an id, a display name and an integer sort value.
 * MaterialCategoryDtoDao reads these objects through the full constructor and writes them back
 * through the getters.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

/**
 * 原料分类
 */
public class MaterialCategoryDto {

    private String materialCategoryId;
    private String materialCategoryName;
    /**
     * This is a primitive, so the no-arg constructor leaves it at 0 and it can never be null,
     * which matches the NOT NULL SORT column.
     */
    private int sort;

    public MaterialCategoryDto(String materialCategoryId, String materialCategoryName, int sort) {
        this.materialCategoryId = materialCategoryId;
        this.materialCategoryName = materialCategoryName;
        this.sort = sort;
    }

    public MaterialCategoryDto() {
    }

    public String getMaterialCategoryId() {
        return this.materialCategoryId;
    }

    public void setMaterialCategoryId(String materialCategoryId) {
        this.materialCategoryId = materialCategoryId;
    }

    public String getMaterialCategoryName() {
        return this.materialCategoryName;
    }

    public void setMaterialCategoryName(String materialCategoryName) {
        this.materialCategoryName = materialCategoryName;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }


}
