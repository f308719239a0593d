/*
 * Maps a list of Payment to a JSON string through GsonUtil for storage and back; the Object
 * overloads cast and delegate.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.order.Payment;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class PaymentConvert {

    public Object convertToDatabaseValue(Object o) {
        // An unchecked cast: only the List type is checked here, so wrong element types surface
        // later when elements are used.
        return convertToDatabaseValue((List<Payment>) o);
    }

    public Object convertToEntityProperty(Object o) {
        return convertToEntityProperty((String) o);
    }

    public String convertToDatabaseValue(List<Payment> list){
        return GsonUtil.toJson(list);
    }

    public List<Payment> convertToEntityProperty(String databaseValue){
        Type type = new TypeToken<List<Payment>>(){}.getType();
        return GsonUtil.gson.fromJson(databaseValue, type);
    }
}
