/*
 * Pairs each order channel type constant from OrderChannelSource with the display name shown for
 * it, and looks a name up from a raw channel type.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

/**
 * 订单来源：channelType (see {@link OrderChannelSource}) and the name shown for it.
 */
public enum SourceEnum {
    POS(OrderChannelSource.CHANNEL_SOURCE_POS, "POS"),
    SCAN(OrderChannelSource.CHANNEL_SOURCE_SCAN, "Scan Order"),
    GRAB_FOOD(OrderChannelSource.CHANNEL_SOURCE_GRAB_FOOD, "GrabFood"),
    GO_FOOD(OrderChannelSource.CHANNEL_SOURCE_GO_FOOD, "GoFood"),
    OTHER(OrderChannelSource.CHANNEL_SOURCE_OTHER, "Other"),
    SHOPEE_FOOD(OrderChannelSource.CHANNEL_SOURCE_SHOPEE_FOOD, "ShopeeFood"),
    TRAVELOKA_EATS(OrderChannelSource.CHANNEL_SOURCE_TRAVELOKA_EATS, "Traveloka Eats"),
    SCAN_TAKE_AWAY(OrderChannelSource.CHANNEL_SOURCE_SCAN_TAKE_AWAY, "Scan Takeaway"),
    DIDI_TAKE_AWAY(OrderChannelSource.CHANNEL_SOURCE_DIDI_TAKE_AWAY, "DiDi Food"),
    RAPPI_TAKE_AWAY(OrderChannelSource.CHANNEL_SOURCE_RAPPI_TAKE_AWAY, "Rappi"),
    RECOPOS_ORDER(OrderChannelSource.CHANNEL_SOURCE_RECOPOS_ORDER, "Order Device"),
    UBER_TAKE_AWAY(OrderChannelSource.CHANNEL_SOURCE_UBER_TAKE_AWAY, "Uber Eats");

    private final int channelType;
    private final String sourceName;

    SourceEnum(int channelType, String sourceName) {
        this.channelType = channelType;
        this.sourceName = sourceName;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getSourceName() {
        return sourceName;
    }

    /** The name of the source with this channel type; "" for an unknown type. */
    public static String getSourceNameByChannelType(int channelType) {
        // Scans the constants in declaration order, so if two constants shared a channel type the
        // earlier one's name would be returned. For example, passing SCAN's channel type returns
        // "Scan Order". A type that matches no constant falls through to "", so callers get an
        // empty label rather than null.
        for (SourceEnum source : values()) {
            if (source.channelType == channelType) {
                return source.sourceName;
            }
        }
        return "";
    }
}
