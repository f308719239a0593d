/*
 * Plain data holder for one row of the SOFTWARE_POS_FUNS_DTO table, keyed by its string id, with
 * an update time and a list of integer function codes.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import java.util.List;

public class SoftwarePosFunsDto {

    public String id; // posID作为唯一标识

    public long updateTime;//更新的时间戳  毫秒级

    /**
     * Saved as one text column through IntegerConvert; a null list is stored and read back as
     * null, not as an empty list.
     */
    public List<Integer> funsList;

    public SoftwarePosFunsDto(String id, long updateTime, List<Integer> funsList) {
        this.id = id;
        this.updateTime = updateTime;
        this.funsList = funsList;
    }

    public List<Integer> getFunsList() {
        return this.funsList;
    }

    public String getId() {
        return this.id;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setFunsList(List<Integer> funsList) {
        this.funsList = funsList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public SoftwarePosFunsDto() {
    }
}
