/*
 * Holds one takeaway platform applied to an order together with its amount, as a row persisted by
 * OrderTakeawayDtoDao. The public Takeaway constructor copies the platform's id, name and three
 * value fields and gives the row a fresh UUID. The seven-argument constructor, used when rows are
 * read back, rebuilds a Takeaway from the stored fields, so getTakeaway is filled either way. Only
 * the copied fields are stored; the Takeaway reference lives in memory only.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import com.dramelio.recoposorder.mvvm.model.bean.Takeaway;
import com.melvitix.tool.util.DeviceUtil;

public class OrderTakeawayDto {
    private String id; // uuid
    private String takeawayId; // 外卖id
    private String takeawayName; // 外卖名称
    private double takeawayTotalValue; // 外卖总点位
    private double takeawayPlatformValue; // 外卖平台点位
    private double takeawayValue; // 实际点位
    private double amount; // 外卖价格
    /**
     * Not written by the DAO; the setters below change the copied fields but leave this object as
     * it was.
     */
    private transient Takeaway takeaway; // 临时对象的引用

    public OrderTakeawayDto(Takeaway takeaway, double amount) {
        // Each call produces a new id, so wrapping the same Takeaway twice yields two distinct
        // rows with different keys.
        this.id = DeviceUtil.generateUuid();
        this.takeawayId = takeaway.getId();
        this.takeawayName = takeaway.getName();
        this.takeawayTotalValue = takeaway.getValue();
        this.takeawayPlatformValue = takeaway.getPlatformValue();
        this.takeawayValue = takeaway.getTakeawayValue();
        this.amount = amount;
        this.takeaway = takeaway;
    }

    public double getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public Takeaway getTakeaway() {
        return takeaway;
    }

    public String getTakeawayId() {
        return takeawayId;
    }

    public String getTakeawayName() {
        return takeawayName;
    }

    public double getTakeawayPlatformValue() {
        return takeawayPlatformValue;
    }

    public double getTakeawayTotalValue() {
        return takeawayTotalValue;
    }

    public double getTakeawayValue() {
        return takeawayValue;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTakeawayId(String takeawayId) {
        this.takeawayId = takeawayId;
    }

    public void setTakeawayName(String takeawayName) {
        this.takeawayName = takeawayName;
    }

    public void setTakeawayPlatformValue(double takeawayPlatformValue) {
        this.takeawayPlatformValue = takeawayPlatformValue;
    }

    public void setTakeawayTotalValue(double takeawayTotalValue) {
        this.takeawayTotalValue = takeawayTotalValue;
    }

    public void setTakeawayValue(double takeawayValue) {
        this.takeawayValue = takeawayValue;
    }

    /**
     * The no-argument form is private and leaves takeaway null.
     */
    private OrderTakeawayDto(){}
    public OrderTakeawayDto(String id, String takeawayId, String takeawayName,
            double takeawayTotalValue, double takeawayPlatformValue, double takeawayValue,
            double amount) {
        this.id = id;
        this.takeawayId = takeawayId;
        this.takeawayName = takeawayName;
        this.takeawayTotalValue = takeawayTotalValue;
        this.takeawayPlatformValue = takeawayPlatformValue;
        this.takeawayValue = takeawayValue;
        this.amount = amount;
        this.takeaway = new Takeaway(takeawayId, takeawayName, takeawayTotalValue, takeawayPlatformValue, takeawayValue,0);
    }


}
