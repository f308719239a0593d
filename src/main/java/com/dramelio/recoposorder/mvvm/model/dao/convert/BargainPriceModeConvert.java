/*
 * Stores a list of BargainDiscountMode as JSON text in a column and reads it back with the Gson
 * instance held by PropertyJsonConverter.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.BargainDiscountMode;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class BargainPriceModeConvert {

    /**
     * When parsing yields null, the shared Kotlin EmptyList is returned instead. It is read-only,
     * so callers must not add to it.
     */
    public List<BargainDiscountMode> convertToEntityProperty(String databaseValue) {
        List<BargainDiscountMode> list = (List) PropertyJsonConverter.gson.fromJson(databaseValue, new BargainPriceModeConvert$convertToEntityProperty$1().getType());
        if (list != null) {
            return list;
        }
        return EmptyList.INSTANCE;
    }

    public String convertToDatabaseValue(List<BargainDiscountMode> entityProperty) {
        String json = PropertyJsonConverter.gson.toJson(entityProperty);
        // Throws NullPointerException if toJson returned null. Gson writes a null list as the text
        // null, so that case still passes.
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(entityProperty)");
        return json;
    }
}
