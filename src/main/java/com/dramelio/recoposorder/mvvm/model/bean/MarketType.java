/*
 * Holds an activity type's id, code, begin time and end time. The times are kept as strings with
 * no parsing or checks, and each getter returns an empty string for a null field.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

/**
 * 活动类型信息
 */
public class MarketType {

    private String id;
    private String code;
    private String beginTime;
    private String endTime;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBeginTime() {
        return beginTime == null ? "" : beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
