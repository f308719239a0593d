/*
 * Holds one piece of differing data, identified by id, shop and type, with its payload kept as a
 * serialized string.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.melvitix.tool.util.GsonUtil;

/**
 * 差异化数据
 */
public class DifferenceData {

    /**
     * id : 2c6dabc1cdaa448da9627f5036686e2c
     * type : 1
     * orderData : {商品信息，序列化后字符串}
     */

    private String id;
    private String shopId;
    private String type; // 数据类型 1-加单详情
    private String orderData;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Parses again on every call: type "1" returns a new OrderDto built from the JSON through
     * GsonUtil, while any other type, null included, returns the raw string, so callers must check
     * the runtime type of the result.
     */
    public Object getOrderData() {
        if ("1".equals(type)) {
            return GsonUtil.fromJson(orderData, OrderDto.class);
        } else {
            return orderData;
        }
    }

    @Override
    public String toString() {
        // Prints the raw fields, so null values show as null here rather than as the getters'
        // empty strings, and orderData is never parsed.
        return "DifferenceData{" +
                "id='" + id + '\'' +
                ", shopId='" + shopId + '\'' +
                ", orderData='" + orderData + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public void setOrderData(String orderData) {
        this.orderData = orderData;
    }
}
