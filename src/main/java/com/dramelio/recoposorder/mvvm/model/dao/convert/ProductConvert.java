/*
 * Maps a list of Product to a JSON string through GsonUtil and back; the Object overloads cast and
 * delegate to the typed pair.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class ProductConvert {

    public Object convertToDatabaseValue(Object o) {
        return convertToDatabaseValue((List<Product>) o);
    }

    public Object convertToEntityProperty(Object o) {
        // A non-String argument throws ClassCastException here; null passes the cast and reaches
        // Gson, which returns null.
        return convertToEntityProperty((String) o);
    }

    public String convertToDatabaseValue(List<Product> list){
        return GsonUtil.toJson(list);
    }

    public List<Product> convertToEntityProperty(String databaseValue){
        Type type = new TypeToken<List<Product>>(){}.getType();
        return GsonUtil.gson.fromJson(databaseValue, type);
    }
}
