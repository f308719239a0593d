/*
 * Holds one custom menu row: a uuid key, integer type, scene and status codes, a name, and a list
 * of table strings. CustomMenuDtoDao stores the list as one text column through StringConvert and
 * rebuilds it on read. The holder itself neither copies nor checks the list.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import java.util.List;

/**
 * 自定义菜单
 */
public class CustomMenuDto {

    private String uuid;
    private int menuType;
    private String menuName;
    private int menuScene;
    private int menuStatus;
    /**
     * The getter and setter hand out and store this same list reference, so a caller's changes to
     * it show up in the entity and are written on the next bind.
     */
    private List<String> tableList;

    public CustomMenuDto(String uuid, int menuType, String menuName, int menuScene, int menuStatus, List<String> tableList) {
        this.uuid = uuid;
        this.menuType = menuType;
        this.menuName = menuName;
        this.menuScene = menuScene;
        this.menuStatus = menuStatus;
        this.tableList = tableList;
    }

    public CustomMenuDto() {
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getMenuType() {
        return this.menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public String getMenuName() {
        return this.menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getMenuScene() {
        return this.menuScene;
    }

    public void setMenuScene(int menuScene) {
        this.menuScene = menuScene;
    }

    public int getMenuStatus() {
        return this.menuStatus;
    }

    public void setMenuStatus(int menuStatus) {
        this.menuStatus = menuStatus;
    }

    public List<String> getTableList() {
        return this.tableList;
    }

    public void setTableList(List<String> tableList) {
        this.tableList = tableList;
    }


}
