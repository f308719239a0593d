/*
 * Holds one order-number sequence record (id, manual flag, prefix, min, max, current num and reset
 * time) as a mutable, serializable and cloneable object. The prefix and reset-time getters
 * substitute defaults for null fields, while toString prints the raw fields.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单表编号
 *
 */
public class OrderTable implements Cloneable, Serializable {
    private static final long serialVersionUID = 0L;

    private String id;
    private boolean isManual;
    private String prefix;
    private int min;
    private int max;
    private int num;
    private Date resetTime;

    public OrderTable(String id, boolean isManual, String prefix, int min, int max, int num, Date resetTime) {
        this.id = id;
        this.isManual = isManual;
        this.prefix = prefix;
        this.min = min;
        this.max = max;
        this.num = num;
        this.resetTime = resetTime;
    }

    public String getId() {
        return this.id;
    }

    /**
     * getIsManual and isManual, and likewise setIsManual and setManual, read and write the same
     * field, so either pair may be used.
     */
    public boolean getIsManual() {
        return this.isManual;
    }

    public boolean isManual() {
        return this.isManual;
    }
    public int getMax() {
        return this.max;
    }

    public int getMin() {
        return this.min;
    }

    public int getNum() {
        return this.num;
    }

    public String getPrefix() {
        // Never returns null: a missing prefix reads as the empty string.
        return null == this.prefix? "":this.prefix;
    }

    public Date getResetTime() {
        // A null field yields a new Date for the current moment on each call without storing it.
        // The field stays null, and two calls can return different times.
        return null==this.resetTime? new Date():this.resetTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsManual(boolean value) {
        this.isManual = value;
    }

    public void setManual(boolean value) {
        this.isManual = value;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrefix(String prefix) {

        this.prefix = prefix;
    }

    public void setResetTime(Date resetTime) {

        this.resetTime = resetTime;
    }

    @Override
    public String toString() {
        // Prints the fields directly, so a null prefix or resetTime shows as null here even though
        // the getters return defaults.
        return "OrderTable{id='" + this.id + "', isManual=" + this.isManual +
                ", prefix='" + this.prefix + "', min=" +
                this. min + ", max=" + this.max + ", num=" +
                this.num + ", resetTime=" + this.resetTime + "}";
    }


    @Override
    public OrderTable clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so the clone shares the same resetTime Date object
        // with the original.
        return (OrderTable)super.clone();
    }

    /**
     * Leaves the fields at their defaults: null id, prefix and resetTime, false isManual, and 0
     * for the ints.
     */
    public OrderTable() {}
}
