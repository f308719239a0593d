/*
 * Plain data record of moving a list of products from one order and table to another. It pairs the
 * old and new order ids, table identifiers and table names with the moved products and a time
 * value. Nothing here checks the fields against each other, so callers must fill both sides. The
 * all-argument constructor sets every field at once, while the no-argument one leaves references
 * null and time 0 for setter-based filling.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;

import java.util.List;

public class TransferProductRecordDto {
    private String id;//调菜生成的记录id
    private long time;
    private String oldOrderId;
    private String newOrderId;
    /**
     * Table identifiers and names are stored independently, and nothing keeps a name in step with
     * its identifier.
     */
    private String oldTableUUid;
    private String newTableUUid;
    private String oldTableName;
    private String newTableName;
    /**
     * Holds the list reference exactly as passed in, so later changes to that list through the
     * caller or through getProductList show up in this record too.
     */
    private List<Product> productList;

    /**
     * Parameters come in old-then-new pairs for order id, table id and table name; swapping two
     * adjacent String arguments still compiles but silently reverses the transfer direction.
     */
    public TransferProductRecordDto(String id, long time, String oldOrderId, String newOrderId,
                                    String oldTableUUid, String newTableUUid, String oldTableName,
                                    String newTableName, List<Product> productList) {
        this.id = id;
        this.time = time;
        this.oldOrderId = oldOrderId;
        this.newOrderId = newOrderId;
        this.oldTableUUid = oldTableUUid;
        this.newTableUUid = newTableUUid;
        this.oldTableName = oldTableName;
        this.newTableName = newTableName;
        this.productList = productList;
    }

    public String getId() {
        return this.id;
    }

    public String getNewOrderId() {
        return this.newOrderId;
    }

    public String getNewTableName() {
        return this.newTableName;
    }

    public String getNewTableUUid() {
        return this.newTableUUid;
    }

    public String getOldOrderId() {
        return this.oldOrderId;
    }

    public String getOldTableName() {
        return this.oldTableName;
    }

    public String getOldTableUUid() {
        return this.oldTableUUid;
    }

    public List<Product> getProductList() {
        return this.productList;
    }

    public long getTime() {
        return this.time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewOrderId(String newOrderId) {
        this.newOrderId = newOrderId;
    }

    public void setNewTableName(String newTableName) {
        this.newTableName = newTableName;
    }

    public void setNewTableUUid(String newTableUUid) {
        this.newTableUUid = newTableUUid;
    }

    public void setOldOrderId(String oldOrderId) {
        this.oldOrderId = oldOrderId;
    }

    public void setOldTableName(String oldTableName) {
        this.oldTableName = oldTableName;
    }

    public void setOldTableUUid(String oldTableUUid) {
        this.oldTableUUid = oldTableUUid;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public TransferProductRecordDto() {
    }
}
