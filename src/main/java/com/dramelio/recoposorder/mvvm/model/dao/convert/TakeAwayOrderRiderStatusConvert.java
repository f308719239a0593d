/*
 * Stores a list of TakeAwayOrderRiderStatusDto as a JSON string through GsonUtil and reads it
 * back; the Object overloads cast and delegate to the typed methods.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.dao.dto.TakeAwayOrderRiderStatusDto;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class TakeAwayOrderRiderStatusConvert {
    public Object convertToDatabaseValue(Object o) {
        return convertToDatabaseValue((List<TakeAwayOrderRiderStatusDto>) o);
    }

    public Object convertToEntityProperty(Object o) {
        return convertToEntityProperty((String) o);
    }

    public String convertToDatabaseValue(List<TakeAwayOrderRiderStatusDto> list){
        return GsonUtil.toJson(list);
    }

    public List<TakeAwayOrderRiderStatusDto> convertToEntityProperty(String databaseValue){
        // The TypeToken keeps the element type, so each element is built as a
        // TakeAwayOrderRiderStatusDto rather than a generic map.
        Type type = new TypeToken<List<TakeAwayOrderRiderStatusDto>>(){}.getType();
        return GsonUtil.gson.fromJson(databaseValue, type);
    }
}
