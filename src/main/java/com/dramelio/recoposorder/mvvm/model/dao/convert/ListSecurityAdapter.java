/*
 * Deserializes list-typed JSON only when it is an array; any other value yields an empty list
 * instead of a Gson parse error.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 用来处理 json 转 list 的 安全类型转换适配器
 */
public final class ListSecurityAdapter implements JsonDeserializer<List<?>> {

    private final Gson gson;

    public ListSecurityAdapter(GsonBuilder gsonBuilder) {
        // Created once, so adapters added to the builder later are absent from this inner Gson.
        gson = gsonBuilder.create();
    }

    @Override
    public List<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<?> list;
        if (json.isJsonArray()) {
            list = gson.fromJson(json, typeOfT);
        } else {
            // E.g. {"a":1} for a List type becomes a new, mutable empty ArrayList.
            list = new ArrayList<>();
        }
        return list;
    }
}
