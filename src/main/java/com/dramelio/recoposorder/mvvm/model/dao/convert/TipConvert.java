/*
 * Maps a list of Tip to a JSON string through GsonUtil and back; the Object overloads cast and
 * delegate to the typed pair.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.Tip;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class TipConvert {

    public Object convertToDatabaseValue(Object o) {
        // The cast picks the List overload; without it this call would resolve to itself and
        // recurse.
        return convertToDatabaseValue((List<Tip>) o);
    }

    public Object convertToEntityProperty(Object o) {
        return convertToEntityProperty((String) o);
    }

    public String convertToDatabaseValue(List<Tip> list){
        return GsonUtil.toJson(list);
    }

    public List<Tip> convertToEntityProperty(String databaseValue){
        Type type = new TypeToken<List<Tip>>(){}.getType();
        return GsonUtil.gson.fromJson(databaseValue, type);
    }
}
