/*
 * Converts a list of FormualDeatils to JSON text for a database column and back. Reading uses
 * GsonUtil's Gson with a TypeToken so each element is rebuilt as a FormualDeatils object.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.FormualDeatils;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.util.List;

public class FormualDetailsConvert {

    public List<FormualDeatils> convertToEntityProperty(String databaseValue) {
        TypeToken<List<FormualDeatils>> typeToken = new TypeToken<List<FormualDeatils>>(){};
        return GsonUtil.gson.fromJson(databaseValue, typeToken.getType());
    }

    public String convertToDatabaseValue(List<FormualDeatils> entityProperty) {
        return GsonUtil.toJson(entityProperty);
    }
}
