/*
 * Maps numeric delivery status codes to display labels. Each constant pairs a code with a string
 * that CommonUtils.getStringRes resolves when the enum class initializes. Lookups go from the
 * static getDeliveryStatusMsg through the Companion instance, which scans values() for the first
 * matching code.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import app.lan.sync.CommonUtils;

import com.dramelio.recoposorder.R;

public enum DeliveryStatusEnmu {

    /**
     * 等待接单
     */
    DELIVERY_STATUS_WAIT_RECEIVE(100,CommonUtils.getStringRes(R.string.take_away_order_wait_receive)),

    /**
     * 已接单
     */
    DELIVERY_STATUS_ALREADY_RECEIVE(200,CommonUtils.getStringRes(R.string.take_away_order_already_receive)),

    /**
     * 骑手到店取货
     */
    DELIVERY_STATUS_RIDER_COMING(400,CommonUtils.getStringRes(R.string.take_away_dynamic_rider_coming)),

    /**
     * 已取货，正在配送途中
     */
    DELIVERY_STATUS_RIDER_GET(500,CommonUtils.getStringRes(R.string.take_away_dynamic_rider_get)),

    /**
     * 到达目的地：确定送达
     */
    DELIVERY_STATUS_RIDER_ARRIVER(600,CommonUtils.getStringRes(R.string.take_away_dynamic_order_arriver)),

    /**
     * 配送完成
     */
    DELIVERY_STATUS_ORDER_FINISH(700,CommonUtils.getStringRes(R.string.take_away_dynamic_order_finish)),

    /**
     * 拒绝配送
     */
    DELIVERY_STATUS_ORDER_REFUSED(800,CommonUtils.getStringRes(R.string.take_away_dynamic_order_refuse));

    /**
     * Status code matched by the lookup. The codes run 100, 200, then 400 to 800 in steps of 100,
     * so 300 matches no constant.
     */
    private final int status;
    /**
     * Label fixed when the enum initializes, since it is passed as a constructor argument rather
     * than looked up on each call.
     */
    private final String statusString;

    DeliveryStatusEnmu(int status, String statusString) {
        this.status = status;
        this.statusString = statusString;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 根据订单状态来显示给用户看
     */
    public static String getDeliveryStatusMsg(int status) {
        return Companion.getDeliveryStatusMsg(status);
    }

    public static final Companion Companion = new Companion();
    public static final class Companion {
        private Companion() {}

        /**
         * 根据订单状态来显示给用户看
         */
        public final String getDeliveryStatusMsg(int status) {
            // Linear scan over the seven constants. For 500 it returns the rider-get label; 300 or
            // any other unknown code falls through to the empty string below.
            for ( DeliveryStatusEnmu deliveryStatusEnmu : DeliveryStatusEnmu.values() ) {
                if ( deliveryStatusEnmu.getStatus() == status ) {
                    return deliveryStatusEnmu.statusString;
                }
            }
            return "";
        }
    }
}
