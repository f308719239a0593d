/*
 * Stores a list of String as one JSON array string through GsonUtil and parses it back; the Object
 * overloads cast and delegate.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class StringConvert {

    public Object convertToDatabaseValue(Object o) {
        return convertToDatabaseValue((List<String>) o);
    }

    public Object convertToEntityProperty(Object o) {
        return convertToEntityProperty((String) o);
    }

    public String convertToDatabaseValue(List<String> list){
        return GsonUtil.toJson(list);
    }

    public List<String> convertToEntityProperty(String databaseValue){
        // E.g. ["a","b"] parses to a two-element list holding "a" and "b".
        Type type = new TypeToken<List<String>>(){}.getType();
        return GsonUtil.gson.fromJson(databaseValue, type);
    }
}
