/*
 * Holds one table-transfer record in memory: its id, order id, time, and the UUid and name of the
 * table before and after. It has no behavior beyond getters and setters; TransferTableRecordDtoDao
 * builds it through the seven-argument constructor when reading rows and writes it back through
 * the getters.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

public class TransferTableRecordDto {

    private String id;
    private String orderId;
    /**
     * Primitive, so an unset time is 0 rather than null; the DAO stores it in a NOT NULL column.
     */
    private long time;
    private String oldTableUUid;//转之前桌台 UUid
    private String newTableUUid;

    private String oldTableName;//转之前桌台名称
    private String newTableName;

    /**
     * Leaves every String field null and time 0.
     */
    public TransferTableRecordDto() {

    }

    /**
     * Parameter order matches the DAO's column order: id, orderId, time, then the old and new UUid
     * and names. readEntity passes values by position, so reordering these parameters would break
     * reads.
     */
    public TransferTableRecordDto( String id,String orderId,long time ,String oldTableUUid,String newTableUUid,String oldTableName,String newTableName) {
        this.id = id;
        this.orderId = orderId;
        this.time = time;
        this.oldTableUUid = oldTableUUid;
        this.newTableUUid = newTableUUid;
        this.oldTableName = oldTableName;
        this.newTableName = newTableName;
    }

    public String getId() {
        return this.id;
    }

    public String getNewTableName() {
        return this.newTableName;
    }

    public String getNewTableUUid() {
        return this.newTableUUid;
    }

    public String getOldTableName() {
        return this.oldTableName;
    }

    public String getOldTableUUid() {
        return this.oldTableUUid;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public long getTime() {
        return this.time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewTableName(String newTableName) {
        this.newTableName = newTableName;
    }

    public void setNewTableUUid(String newTableUUid) {
        this.newTableUUid = newTableUUid;
    }

    public void setOldTableName(String oldTableName) {
        this.oldTableName = oldTableName;
    }

    public void setOldTableUUid(String oldTableUUid) {
        this.oldTableUUid = oldTableUUid;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
