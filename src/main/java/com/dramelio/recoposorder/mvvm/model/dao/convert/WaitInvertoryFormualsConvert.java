/*
 * Maps a list of WaitInvertoryFormula to a JSON string through GsonUtil and back; the Object
 * overloads cast and delegate to the typed pair.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.WaitInvertoryFormula;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class WaitInvertoryFormualsConvert {
    public Object convertToDatabaseValue(Object o) {
        return convertToDatabaseValue((List<WaitInvertoryFormula>) o);
    }

    public Object convertToEntityProperty(Object o) {
        // A non-String argument throws ClassCastException at this cast; null passes on to Gson,
        // which returns null for it.
        return convertToEntityProperty((String) o);
    }

    public String convertToDatabaseValue(List<WaitInvertoryFormula> list){
        return GsonUtil.toJson(list);
    }

    public List<WaitInvertoryFormula> convertToEntityProperty(String databaseValue){
        Type type = new TypeToken<List<WaitInvertoryFormula>>(){}.getType();
        return GsonUtil.gson.fromJson(databaseValue, type);
    }
}
