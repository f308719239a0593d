/*
 * Stores a list of Integer as a JSON string and parses it back through GsonUtil; the Object
 * overloads cast and delegate.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class IntegerConvert {

    public Object convertToDatabaseValue(Object o) {
        // The cast selects the List overload; without it the call would resolve to this method and
        // recurse.
        return convertToDatabaseValue((List<Integer>) o);
    }

    public Object convertToEntityProperty(Object o) {
        return convertToEntityProperty((String) o);
    }

    public String convertToDatabaseValue(List<Integer> list){
        return GsonUtil.toJson(list);
    }

    public List<Integer> convertToEntityProperty(String databaseValue){
        Type type = new TypeToken<List<Integer>>(){}.getType();
        return GsonUtil.gson.fromJson(databaseValue, type);
    }
}
