package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Subclasses supply getTypeToken so the shared Gson can decode T despite erasure.
 */
public abstract class PropertyJsonConverter<T> {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Must stay above gson: static fields initialise in textual order, and gson reads this
     * builder. It starts from the shared Gson, so SkipSerialization fields are neither stored nor
     * restored.
     */
    private static final GsonBuilder gsonBuilder = GsonUtil.gson.newBuilder();
    /**
     * The adapter's own Gson is built before registration, so it skips SkipSerialization fields
     * but not this adapter. Every List type now reads non-array JSON as empty.
     */
    public static final Gson gson = gsonBuilder.registerTypeHierarchyAdapter(List.class, new ListSecurityAdapter(gsonBuilder)).create();


    /**
     * Object to database value.
     *
     * @param entityProperty The object is mapped to database value.
     * @return The database value mapped by object.
     */
    public String convertToDatabaseValue(T entityProperty) {
        String json = gson.toJson(entityProperty);
        return json;
    }

    public Object convertToEntityProperty(Object o) {
        return convertToEntityProperty((String) o);
    }

    /**
     * Database value to object.
     *
     * @param databaseValue Database value.
     * @return The object mapped by the value.
     */
    public T convertToEntityProperty(String databaseValue) {
        Type type = getTypeToken().getType();
        T t = gson.fromJson(databaseValue, type);
        return t;
    }

    /**
     * 由子类提供具体类型的 TypeToken
     */
    public abstract TypeToken<T> getTypeToken();
}
