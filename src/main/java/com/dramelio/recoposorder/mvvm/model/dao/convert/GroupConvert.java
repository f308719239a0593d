/*
 * Maps a list of Group to a JSON string for storage and back through GsonUtil; the Object
 * overloads cast and delegate.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.order.Group;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class GroupConvert {

    public Object convertToDatabaseValue(Object o) {
        return convertToDatabaseValue((List<Group>) o);
    }

    public Object convertToEntityProperty(Object o) {
        return convertToEntityProperty((String) o);
    }

    public String convertToDatabaseValue(List<Group> list){
        return GsonUtil.toJson(list);
    }

    public List<Group> convertToEntityProperty(String databaseValue){
        // The anonymous TypeToken keeps the element type at runtime, so Gson builds Group objects
        // rather than generic maps.
        Type type = new TypeToken<List<Group>>(){}.getType();
        return GsonUtil.gson.fromJson(databaseValue, type);
    }
}
