/*
 * Maps a list of Tax to a JSON string through GsonUtil and back; the Object overloads cast and
 * delegate.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.Tax;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class TaxConvert {

    public Object convertToDatabaseValue(Object o) {
        return convertToDatabaseValue((List<Tax>) o);
    }

    public Object convertToEntityProperty(Object o) {
        return convertToEntityProperty((String) o);
    }

    public String convertToDatabaseValue(List<Tax> list){
        return GsonUtil.toJson(list);
    }

    public List<Tax> convertToEntityProperty(String databaseValue){
        Type type = new TypeToken<List<Tax>>(){}.getType();
        // Gson returns null for a null or empty string, so the result can be null rather than an
        // empty list.
        return GsonUtil.gson.fromJson(databaseValue, type);
    }
}
