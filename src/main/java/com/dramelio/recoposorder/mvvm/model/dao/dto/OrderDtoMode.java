/*
 * Represents an order mode as a closed set of nested subclasses, each pairing a string resource id
 * for display with an integer code.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import com.dramelio.recoposorder.R;

public abstract class OrderDtoMode {
    private final int title;

    private final int modeValue;

    /**
     * Private, so only the nested classes below can extend this type; a new mode must be added
     * here.
     */
    private OrderDtoMode(int title, int modeValue) {
        this.title = title;
        this.modeValue = modeValue;
    }

    public final int getModeValue() {
        return modeValue;
    }

    public final int getTitle() {
        return title;
    }

    /**
     * The codes are 0 here, 1 for TakeOut and 2 for Takeaway. Each new instance carries equal
     * values, so compare modes by getModeValue rather than by identity.
     */
    public static final class DineIn extends OrderDtoMode {
        public DineIn() {
            super(R.string.order_mode_for_here, 0);
        }
    }

    public static final class TakeOut extends OrderDtoMode {
        public TakeOut() {
            super(R.string.order_mode_take_out, 1);
        }
    }

    public static final class Takeaway extends OrderDtoMode {
        public Takeaway() {
            super(R.string.order_mode_takeaway, 2);
        }
    }
}
