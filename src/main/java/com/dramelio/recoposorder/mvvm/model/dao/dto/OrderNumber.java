/*
 * Holds an id, integer min, max and num values, and a reset Date, with plain getters and setters.
 * A public clone returns a field-by-field copy of the object.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

/**
 * 取餐号：num 在 min 到 max 之间循环，resetTime 之后重新开始
 */
public class OrderNumber implements Cloneable {

    private String id;
    private int min;
    private int max;
    private int num;
    private java.util.Date resetTime;

    public OrderNumber(String id, int min, int max, int num, java.util.Date resetTime) {
        this.id = id;
        this.min = min;
        this.max = max;
        this.num = num;
        this.resetTime = resetTime;
    }

    public OrderNumber() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMin() {
        return this.min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return this.max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public java.util.Date getResetTime() {
        return this.resetTime;
    }

    public void setResetTime(java.util.Date resetTime) {
        this.resetTime = resetTime;
    }


    @Override
    public OrderNumber clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the same Date instance for
        // resetTime, and mutating that Date through one object changes the other. Because the
        // class implements Cloneable, this call does not throw the declared
        // CloneNotSupportedException.
        return (OrderNumber) super.clone();
    }
}
