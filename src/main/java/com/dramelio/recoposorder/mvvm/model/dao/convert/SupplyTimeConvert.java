/*
 * Maps a list of SupplyTime to a JSON string through GsonUtil and back; the Object overloads cast
 * and delegate to the typed pair.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.dao.dto.SupplyTime;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class SupplyTimeConvert {

    public Object convertToDatabaseValue(Object o) {
        return convertToDatabaseValue((List<SupplyTime>) o);
    }

    public Object convertToEntityProperty(Object o) {
        // A non-String value throws ClassCastException on this cast; null passes through to Gson,
        // which returns null.
        return convertToEntityProperty((String) o);
    }

    public String convertToDatabaseValue(List<SupplyTime> list){
        return GsonUtil.toJson(list);
    }

    public List<SupplyTime> convertToEntityProperty(String databaseValue){
        Type type = new TypeToken<List<SupplyTime>>(){}.getType();
        return GsonUtil.gson.fromJson(databaseValue, type);
    }
}
