/*
 * Integer codes for LAN message types: 0 for keep-alive, 1 through 7 for the register, order
 * number, order table, upload order, version check, recent data and refund commands, and 99 for a
 * result. The Companion has only constructors and holds no state.
 */
package com.dramelio.recoposorder.mvvm.model.lan.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventType {

    public final static Companion Companion = new Companion(null);
    public static final int KEEP_ALIVE = 0;
    public static final int COMMAND_REGISTER = 1;
    public static final int COMMAND_GET_ORDER_NUMBER = 2;
    public static final int COMMAND_GET_ORDER_TABLE = 3;
    public static final int COMMAND_UPLOAD_ORDER = 4;
    public static final int COMMAND_CHECK_VERSION_UPDATE = 5;
    public static final int COMMAND_GET_RECENT_DATA = 6;
    public static final int COMMAND_REFUND_ORDER = 7;
    public static final int COMMAND_RESULT = 99;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
