/*
 * Converts a single DidiDiscount object, not a list, to JSON text for a column and back, using
 * GsonUtil for both directions.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.DidiDiscount;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

public class DidiDiscountConvert {

    public DidiDiscount convertToEntityProperty(String databaseValue) {
        TypeToken<DidiDiscount> typeToken = new TypeToken<DidiDiscount>(){};
        return GsonUtil.gson.fromJson(databaseValue, typeToken.getType());
    }

    public String convertToDatabaseValue(DidiDiscount entityProperty) {
        return GsonUtil.toJson(entityProperty);
    }
}
