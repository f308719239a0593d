/*
 * Reports whether the current shop's language_country equals es-MX or in-ID, reading the shop from
 * AppState on every call. With no shop, or a null setting, both checks return false.
 * Intrinsics.areEqual is a null-safe equals, so the match is exact and case-sensitive.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order;

import com.dramelio.recoposorder.mvvm.model.bean.Shop;

import kotlin.jvm.internal.Intrinsics;

import app.state.AppState;

public final class LanguageCountry {

    public static final LanguageCountry INSTANCE;

    static {
        INSTANCE = new LanguageCountry();
    }

    private LanguageCountry() {
    }

    public static final boolean isEsMx() {
        Shop shop = AppState.getShop();
        return Intrinsics.areEqual(shop != null ? shop.getLanguage_country() : null, "es-MX");
    }

    public static final boolean isInId() {
        Shop shop = AppState.getShop();
        return Intrinsics.areEqual(shop != null ? shop.getLanguage_country() : null, "in-ID");
    }
}
