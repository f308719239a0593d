/*
 * Serializes one ScanTakeAwayOrderDto to a JSON string through GsonUtil and parses it back, with
 * Object overloads that cast and delegate to the typed methods.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ScanTakeAwayOrderDto;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;

public class ScanTakeAwayOrderConvert {

    public Object convertToDatabaseValue(Object o) {
        return convertToDatabaseValue((ScanTakeAwayOrderDto) o);
    }

    public Object convertToEntityProperty(Object o) {
        return convertToEntityProperty((String) o);
    }

    public String convertToDatabaseValue(ScanTakeAwayOrderDto scanTakeAwayOrderDto){
        String s = GsonUtil.toJson(scanTakeAwayOrderDto);
        return s;
    }

    public ScanTakeAwayOrderDto convertToEntityProperty(String databaseValue){
        // Malformed JSON makes Gson throw JsonSyntaxException; a null or empty string returns null
        // instead of an object.
        Type type = new TypeToken<ScanTakeAwayOrderDto>(){}.getType();
        return GsonUtil.gson.fromJson(databaseValue, type);
    }
}
