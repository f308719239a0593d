/*
 * Declares order channel source codes as int constants inside a source-retained annotation type.
 * Each code is a distinct power of two from 1 to 2048, so any sum of distinct codes can be split
 * back into its channels. The nested Companion class repeats every constant with the same value
 * and exposes one shared instance through the outer Companion field.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means the annotation is discarded at compile time and leaves nothing in class
 * files.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OrderChannelSource {

    /**

     * 来源         int    是    1 pos 2 扫码点餐 4 grab food 8 go food 16 其它 32 shopee food 64 traveloka eats  128 扫码取餐 256 滴滴外卖
     */

    public static final int CHANNEL_SOURCE_POS = 1;
    public static final int CHANNEL_SOURCE_SCAN = 2;
    public static final int CHANNEL_SOURCE_GRAB_FOOD = 4;
    public static final int CHANNEL_SOURCE_GO_FOOD = 8;
    public static final int CHANNEL_SOURCE_OTHER = 16;
    public static final int CHANNEL_SOURCE_SHOPEE_FOOD = 32;
    public static final int CHANNEL_SOURCE_TRAVELOKA_EATS = 64;
    public static final int CHANNEL_SOURCE_SCAN_TAKE_AWAY = 128;
    public static final int CHANNEL_SOURCE_DIDI_TAKE_AWAY = 256;
    public static final int CHANNEL_SOURCE_RAPPI_TAKE_AWAY = 512;
    public static final int CHANNEL_SOURCE_UBER_TAKE_AWAY = 2048;

    /**
     * 1024 falls between 512 and 2048 in value although it is declared last. A new code must use a
     * power of two not yet taken, such as 4096.
     */
    public static final int CHANNEL_SOURCE_RECOPOS_ORDER = 1024;
    public static final Companion Companion = OrderChannelSource.Companion.$$INSTANCE;

    /**
     * The private constructor allows only the single instance created below.
     */
    public static final class Companion {
        private Companion()
        {
        }


        /**
         * These must stay equal to the outer constants of the same name; nothing in the code links
         * the two sets.
         */
        public static final int CHANNEL_SOURCE_POS = 1;
        public static final int CHANNEL_SOURCE_SCAN = 2;
        public static final int CHANNEL_SOURCE_GRAB_FOOD = 4;
        public static final int CHANNEL_SOURCE_GO_FOOD = 8;
        public static final int CHANNEL_SOURCE_OTHER = 16;
        public static final int CHANNEL_SOURCE_SHOPEE_FOOD = 32;
        public static final int CHANNEL_SOURCE_TRAVELOKA_EATS = 64;
        public static final int CHANNEL_SOURCE_SCAN_TAKE_AWAY = 128;
        public static final int CHANNEL_SOURCE_DIDI_TAKE_AWAY = 256;
        public static final int CHANNEL_SOURCE_RAPPI_TAKE_AWAY = 512;
        public static final int CHANNEL_SOURCE_UBER_TAKE_AWAY = 2048;

        public static final int CHANNEL_SOURCE_RECOPOS_ORDER = 1024;
        public static final Companion $$INSTANCE = new Companion();
    }
}
