/*
 * Serializes a single OrderDto to a JSON string through GsonUtil and parses it back; the Object
 * overloads cast and delegate to the typed methods.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;

public class OrderConvert {

    public Object convertToDatabaseValue(Object o) {
        return convertToDatabaseValue((OrderDto) o);
    }

    public Object convertToEntityProperty(Object o) {
        return convertToEntityProperty((String) o);
    }

    public String convertToDatabaseValue(OrderDto orderDto){
        String s = GsonUtil.toJson(orderDto);
        return s;
    }

    public OrderDto convertToEntityProperty(String databaseValue) {
        // For a non-generic type this TypeToken gives the same Type as OrderDto.class.
        Type type = new TypeToken<OrderDto>() {
        }.getType();
        return GsonUtil.gson.fromJson(databaseValue, type);
    }
}
