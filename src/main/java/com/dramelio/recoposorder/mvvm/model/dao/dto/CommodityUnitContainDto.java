/*
 * Holds one row of the COMMODITY_UNIT_CONTAIN_DTO table as a plain mutable object. It stores a
 * commodity unit id as key, the commodity it belongs to, and two parallel sets of contain id, type
 * and rate, one of them marked source. CommodityUnitContainDtoDao builds instances through the
 * eight-argument constructor when reading a cursor, and reads them back through the getters when
 * binding statements.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

/**
 * 商品单位换算
 */
public class CommodityUnitContainDto {

    /**
     * Primary key in the DAO; while it is null, hasKey is false and nothing is bound to the first
     * column.
     */
    private String commodityUnitId;
    private String commodityId;
    private String containId;
    /**
     * The int and double fields map to NOT NULL columns, so they always hold a number, 0 by
     * default after the no-argument constructor.
     */
    private int containType;
    private double transRate;
    private String sourceContainId;
    private int sourceContainType;
    private double sourceTransRate;

    /**
     * Parameter order matches column indexes 0 to 7, which readEntity relies on when it passes
     * cursor values by position; reordering parameters would silently swap values.
     */
    public CommodityUnitContainDto(String commodityUnitId, String commodityId, String containId, int containType, double transRate, String sourceContainId, int sourceContainType, double sourceTransRate) {
        this.commodityUnitId = commodityUnitId;
        this.commodityId = commodityId;
        this.containId = containId;
        this.containType = containType;
        this.transRate = transRate;
        this.sourceContainId = sourceContainId;
        this.sourceContainType = sourceContainType;
        this.sourceTransRate = sourceTransRate;
    }

    public CommodityUnitContainDto() {
    }

    public String getCommodityUnitId() {
        return this.commodityUnitId;
    }

    public void setCommodityUnitId(String commodityUnitId) {
        this.commodityUnitId = commodityUnitId;
    }

    public String getCommodityId() {
        return this.commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getContainId() {
        return this.containId;
    }

    public void setContainId(String containId) {
        this.containId = containId;
    }

    public int getContainType() {
        return this.containType;
    }

    public void setContainType(int containType) {
        this.containType = containType;
    }

    public double getTransRate() {
        return this.transRate;
    }

    public void setTransRate(double transRate) {
        this.transRate = transRate;
    }

    public String getSourceContainId() {
        return this.sourceContainId;
    }

    public void setSourceContainId(String sourceContainId) {
        this.sourceContainId = sourceContainId;
    }

    public int getSourceContainType() {
        return this.sourceContainType;
    }

    public void setSourceContainType(int sourceContainType) {
        this.sourceContainType = sourceContainType;
    }

    public double getSourceTransRate() {
        return this.sourceTransRate;
    }

    public void setSourceTransRate(double sourceTransRate) {
        this.sourceTransRate = sourceTransRate;
    }


}
