/*
 * Holds integer codes for order table layout, order type and counting state as plain constants.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

public final class OrderDtoAnnotationKt {

    // Order fast
    public static final int ORDER_FAST = 0;

    // Order with table
    public static final int ORDER_SHOP_TABLE_MAIN = 1;
    public static final int ORDER_SHOP_TABLE_CHILD = 2;
    public static final int ORDER_SHOP_TABLE_SPLIT_BY_PERCENTAGE = 3;

    // Order with table, split by product
    public static final int ORDER_SHOP_TABLE_SPLIT_BY_PRODUCT = 4;


    /**
     * 正常 退货 单品退货 拆单
     */
    public static final int ORDER_TYPE_NORMAL = 0;
    public static final int ORDER_TYPE_REFUND = 1;
    public static final int ORDER_TYPE_REFUND_ITEM = 2;
    public static final int ORDER_TYPE_SPLIT = 3;


    /**
     * The counting states run DEFAULT 0, NO_COUNT 1, PART_COUNT 2, ALREADY_COUNT 3, though
     * declared out of order. The values overlap the groups above, so a bare int only has meaning
     * together with its field.
     */
    public static final int DEFAULT = 0;
    public static final int NO_COUNT = 1;
    public static final int ALREADY_COUNT = 3;
    public static final int PART_COUNT = 2;
}
