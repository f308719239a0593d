/*
 * Stores a list of UserPermission as a JSON string through GsonUtil and parses it back; the Object
 * overloads cast and delegate to the typed methods.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermission;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class UserPermissionConvert {


    public Object convertToDatabaseValue(Object o) {
        return convertToDatabaseValue((List<UserPermission>) o);
    }

    public Object convertToEntityProperty(Object o) {
        return convertToEntityProperty((String) o);
    }

    public String convertToDatabaseValue(List<UserPermission> list){
        return GsonUtil.toJson(list);
    }

    public List<UserPermission> convertToEntityProperty(String databaseValue){
        // The anonymous subclass captures List<UserPermission> at runtime, so Gson builds
        // UserPermission elements instead of generic maps.
        Type type = new TypeToken<List<UserPermission>>(){}.getType();
        return GsonUtil.gson.fromJson(databaseValue, type);
    }

}
