/*
 * Serializable holder for one permission, identified by the pair of type and id. The two name
 * getters never return null; they hand back an empty string when the field was never set.
 */
package com.dramelio.recoposorder.mvvm.model.bean.user;

import java.io.Serializable;

public class UserPermission implements Serializable {
    private String nameCn;
    private String nameId;
    private int id;  //权限的id
    private int type; //权限的type 1 模块权限，2 功能权限

    public UserPermission() {}

    public int getId() {
        return id;
    }

    public String getNameCn() {
        return nameCn == null ? "" : nameCn;
    }

    public String getNameId() {
        return nameId == null ? "" : nameId;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * UserPermissionEnum uses this constructor to build an entry. Both name fields stay null here.
     */
    public UserPermission(int type, int id) {
        this.type = type;
        this.id = id;
    }
}
