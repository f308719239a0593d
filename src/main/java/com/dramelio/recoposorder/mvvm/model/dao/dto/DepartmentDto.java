/*
 * Plain data holder for a department: an id, a name, a type, an int isDefault flag and a sort
 * value, with a full constructor, an empty one, and getters and setters. It holds no DaoSession or
 * DAO reference, so it offers no relation loading and no delete, refresh or update calls.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

/**
 * 部门
 */
public class DepartmentDto {

    private String id;
    private String name;
    private int type;
    private int isDefault;
    private int sort;

    public DepartmentDto(String id, String name, int type, int isDefault, int sort) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.isDefault = isDefault;
        this.sort = sort;
    }

    public DepartmentDto() {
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

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsDefault() {
        return this.isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }


}
