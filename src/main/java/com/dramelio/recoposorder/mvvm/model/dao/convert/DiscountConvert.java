/*
 * Converts a list of Discount to JSON text for a column and back. The TypeToken keeps the element
 * type, so entries are rebuilt as Discount objects rather than generic maps.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.Discount;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.util.List;

public class DiscountConvert {

    public List<Discount> convertToEntityProperty(String databaseValue) {
        TypeToken<List<Discount>> typeToken = new TypeToken<List<Discount>>(){};
        return GsonUtil.gson.fromJson(databaseValue, typeToken.getType());
    }

    public String convertToDatabaseValue(List<Discount> entityProperty) {
        return GsonUtil.toJson(entityProperty);
    }
}
