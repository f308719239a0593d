package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.SkipSerialization;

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
     * builder.
     */
    private static final GsonBuilder gsonBuilder = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Exclusion strategies apply when writing and when reading, so annotated fields are
            // neither stored nor restored.
            return f.getAnnotation(SkipSerialization.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> aClass) {
            return false;
        }
    });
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
