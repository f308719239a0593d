/*
 * Carries a record's id, an integer type code, a list of strings named alreadySyncDevices, and an
 * update time. It defines no equals or hashCode, so two records with the same id are still
 * different objects in sets and maps.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import java.util.List;

public class LanRecordDto {

    private String recordId;
    private int recordType;
    private List<String> alreadySyncDevices;
    private long updateTime;

    public LanRecordDto(String recordId, int recordType, List<String> alreadySyncDevices, long updateTime) {
        this.recordId = recordId;
        this.recordType = recordType;
        this.alreadySyncDevices = alreadySyncDevices;
        this.updateTime = updateTime;
    }

    public LanRecordDto() {
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this record. It is null after
     * the no-arg constructor unless it has been set.
     */
    public List<String> getAlreadySyncDevices() {
        return alreadySyncDevices;
    }

    public String getRecordId() {
        // Gives an empty string in place of null so callers can use the id directly. The field
        // itself can still be null.
        return recordId == null ? "" : recordId;
    }

    public int getRecordType() {
        return recordType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAlreadySyncDevices(List<String> alreadySyncDevices) {
        this.alreadySyncDevices = alreadySyncDevices;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
