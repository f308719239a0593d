/*
 * Stores a list of ServiceChargeResult as a JSON string through GsonUtil and reads it back; the
 * Object overloads cast and delegate to the typed pair.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.ServiceChargeResult;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class ServiceChargeResultConvert {

    public Object convertToDatabaseValue(Object o) {
        return convertToDatabaseValue((List<ServiceChargeResult>) o);
    }

    public Object convertToEntityProperty(Object o) {
        return convertToEntityProperty((String) o);
    }

    public String convertToDatabaseValue(List<ServiceChargeResult> list){
        return GsonUtil.toJson(list);
    }

    public List<ServiceChargeResult> convertToEntityProperty(String databaseValue){
        // Without this captured element type Gson would fill the list with generic maps, not
        // ServiceChargeResult objects.
        Type type = new TypeToken<List<ServiceChargeResult>>(){}.getType();
        return GsonUtil.gson.fromJson(databaseValue, type);
    }

}
