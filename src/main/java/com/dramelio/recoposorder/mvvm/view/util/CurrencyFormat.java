package com.dramelio.recoposorder.mvvm.view.util;

/**
 * Puts the currency sign in front of an amount already formatted by FormatUtil.formatAmount.
 */
public final class CurrencyFormat {

    private CurrencyFormat() {
    }

    public static String formatCurrency(String amount) {
        return "$" + (amount == null ? "" : amount);
    }
}
