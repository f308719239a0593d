/*
 * Converts a list of MemberCardType to a JSON string for storage and back through GsonUtil; the
 * Object overloads cast and delegate.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.MemberCardType;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class MemberCardTypeConvert {
    public Object convertToDatabaseValue(Object o) {
        return convertToDatabaseValue((List<MemberCardType>) o);
    }

    public Object convertToEntityProperty(Object o) {
        return convertToEntityProperty((String) o);
    }

    public String convertToDatabaseValue(List<MemberCardType> list) {
        return GsonUtil.toJson(list);
    }

    public List<MemberCardType> convertToEntityProperty(String databaseValue) {
        Type type = new TypeToken<List<MemberCardType>>() {
        }.getType();
        // Gson returns null for a null or empty string, so such a value reads back as null, not an
        // empty list.
        return GsonUtil.gson.fromJson(databaseValue, type);
    }
}
