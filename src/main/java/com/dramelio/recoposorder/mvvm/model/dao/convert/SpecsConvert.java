/*
 * Maps a list of Specs to a JSON string through GsonUtil and back; the Object overloads cast and
 * delegate.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class SpecsConvert {

    public Object convertToDatabaseValue(Object o) {
        // The cast selects the List overload; without it this call would resolve to itself and
        // recurse without end.
        return convertToDatabaseValue((List<Specs>) o);
    }

    public Object convertToEntityProperty(Object o) {
        return convertToEntityProperty((String) o);
    }

    public String convertToDatabaseValue(List<Specs> list){
        return GsonUtil.toJson(list);
    }

    public List<Specs> convertToEntityProperty(String databaseValue){
        Type type = new TypeToken<List<Specs>>(){}.getType();
        return GsonUtil.gson.fromJson(databaseValue, type);
    }
}
