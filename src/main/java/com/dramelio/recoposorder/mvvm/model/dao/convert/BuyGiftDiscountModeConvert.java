/*
 * Stores a list of GiftDiscountMode as JSON text in a column and reads it back with
 * PropertyJsonConverter's Gson instance.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.GiftDiscountMode;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class BuyGiftDiscountModeConvert {

    /**
     * Callers never receive null: a null parse result becomes the read-only Kotlin EmptyList,
     * which must not be added to.
     */
    public List<GiftDiscountMode> convertToEntityProperty(String databaseValue) {
        List<GiftDiscountMode> list = (List) PropertyJsonConverter.gson.fromJson(databaseValue, new BuyGiftDiscountModeConvert$convertToEntityProperty$1().getType());
        if (list != null) {
            return list;
        }
        return EmptyList.INSTANCE;
    }

    public String convertToDatabaseValue(List<GiftDiscountMode> entityProperty) {
        String json = PropertyJsonConverter.gson.toJson(entityProperty);
        // The not-null check throws NullPointerException if toJson gave null. A null input list is
        // written as the text null.
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(entityProperty)");
        return json;
    }
}
