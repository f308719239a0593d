/*
 * Converts a list of DiscountData to JSON text for a column and back. The TypeToken keeps the
 * element type, so Gson rebuilds the entries as DiscountData objects.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.DiscountData;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.util.List;

public class DiscountDataConvert {

    public List<DiscountData> convertToEntityProperty(String databaseValue) {
        TypeToken<List<DiscountData>> typeToken = new TypeToken<List<DiscountData>>(){};
        return GsonUtil.gson.fromJson(databaseValue, typeToken.getType());
    }

    public String convertToDatabaseValue(List<DiscountData> entityProperty) {
        return GsonUtil.toJson(entityProperty);
    }
}
