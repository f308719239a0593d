/*
 * Integer codes for the stages of a takeaway delivery, from waiting to be accepted through
 * completed or refused, exposed as constants on an annotation type. The codes rise in steps of 100
 * with no 300. The nested Companion class repeats every value as static fields, so the two sets
 * must be kept equal when a status changes.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means the annotation is discarded at compile time; the int constants are still
 * inlined into the code that uses them.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DeliveryStatus {
    int DELIVERY_STATUS_WAIT_RECEIVE = 100;                 // 待接单
    int DELIVERY_STATUS_ALREADY_RECEIVE = 200;              // 已接单
    int DELIVERY_STATUS_RIDER_COMING = 400;                 // 骑手赶来中
    int DELIVERY_STATUS_RIDER_GET = 500;                    // 骑手取餐中
    int DELIVERY_STATUS_RIDER_ARRIVER = 600;                // 骑手已到达
    int DELIVERY_STATUS_ORDER_FINISH = 700;                 // 已完成
    int DELIVERY_STATUS_ORDER_REFUSED = 800;                // 已拒单

    /**
     * A second copy of the same seven codes, reachable as static fields of a final class.
     */
    final class Companion {
        public static final int DELIVERY_STATUS_WAIT_RECEIVE = 100;                 // 待接单
        public static final int DELIVERY_STATUS_ALREADY_RECEIVE = 200;              // 已接单
        public static final int DELIVERY_STATUS_RIDER_COMING = 400;                 // 骑手赶来中
        public static final int DELIVERY_STATUS_RIDER_GET = 500;                    // 骑手取餐中
        public static final int DELIVERY_STATUS_RIDER_ARRIVER = 600;                // 骑手已到达
        public static final int DELIVERY_STATUS_ORDER_FINISH = 700;                 // 已完成
        public static final int DELIVERY_STATUS_ORDER_REFUSED = 800;                // 已拒单

        /**
         * The private constructor stops anyone creating an instance of this holder of constants.
         */
        private Companion() {
        }
    }
}
