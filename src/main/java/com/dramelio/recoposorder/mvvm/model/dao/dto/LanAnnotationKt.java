/*
 * Groups nine integer record-type codes, numbered 1 through 9 with no repeats. The class is final
 * and holds only constants. A record built with LanRecordDto's no-arg constructor keeps recordType
 * 0, which matches none of these codes.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

/**
 * 记录类型
 */
public final class LanAnnotationKt {

    public static final int RECORD_TYPE_ORDER = 1;
    public static final int RECORD_TYPE_DAILY = 2;
    public static final int RECORD_TYPE_SELLOUT = 3;
    public static final int RECORD_TYPE_SHOPSETTING = 4;
    public static final int RECORD_TYPE_SHOP_TABLE_STATUS = 5;
    public static final int RECORD_TYPE_SHOP_TABLE_ORDERS = 6;
    public static final int RECORD_TYPE_SHOP_TABLE_MERGES = 7;
    public static final int RECORD_TYPE_ORDER_DELETE = 8;
    public static final int RECORD_TYPE_SCAN_ORDER = 9;
}
