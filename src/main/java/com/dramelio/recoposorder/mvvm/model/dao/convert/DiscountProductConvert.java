/*
 * Stores a list of DiscountProduct as JSON text in a column and reads it back with
 * PropertyJsonConverter's Gson instance.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.DiscountProduct;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountProductConvert {

    /**
     * A null parse result becomes the shared Kotlin EmptyList, so callers never get null. That
     * list is read-only and must not be added to.
     */
    public List<DiscountProduct> convertToEntityProperty(String databaseValue) {
        List<DiscountProduct> list = (List) PropertyJsonConverter.gson.fromJson(databaseValue, new DiscountProductConvert$convertToEntityProperty$1().getType());
        if (list != null) {
            return list;
        }
        return EmptyList.INSTANCE;
    }

    public String convertToDatabaseValue(List<DiscountProduct> entityProperty) {
        String json = PropertyJsonConverter.gson.toJson(entityProperty);
        // The check throws NullPointerException only if toJson returned null. A null list is
        // written as the text null.
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(entityProperty)");
        return json;
    }
}
