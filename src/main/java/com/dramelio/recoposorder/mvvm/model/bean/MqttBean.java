/*
 * Generic message envelope that pairs a type string with a payload of type T. The constants give
 * named type values to compare with getType().
 */
package com.dramelio.recoposorder.mvvm.model.bean;

public class MqttBean<T> {

    public static final String MQTT_TYPE_QR_SCAN_PAY_RESULT = "qrPaymentInfo";
    public static final String MQTT_TYPE_QR_CODE_ORDER = "qrCodeOrder";
    public static final String MQTT_TYPE_QR_CODE_TAKE_AWAY_ORDER = "qrCodeTakeawayOrder";
    public static final String MQTT_TYPE_UPDATE_TAKE_AWAY_STATUS = "deliveryStatus";
    public static final String VERSION_PUSH = "versionPush";
    public static final String MQTT_TYPE_DIDI_TAKE_AWAY_ORDER = "didTakeawayOrder";
    public static final String MQTT_TYPE_GET_DB_FILE = "getDBFile";
    public static final String MQTT_TYPE_DEVICES_DEFAULT_UPDATE = "devicesDefaultUpdate";

    private String type;
    private T data;
    /**
     * Has a fixed default value and no getter or setter in this class.
     */
    private String version = "1.1.8.2";

    public String getType() {
        // A null type reads as empty, so it matches none of the constants.
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Leaves out version; data is printed through its own toString.
        return "MqttBean{" +
                "type='" + type + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
