package com.melvitix.tool.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Shared Gson instance and JSON helpers.
 */
public class GsonUtil {

    /**
     * Fields marked {@link SkipSerialization} are neither written nor read.
     */
    public static final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(SkipSerialization.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> aClass) {
            return false;
        }
    }).create();

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return gson.toJson(src, typeOfSrc);
    }

    /**
     * Serializes src as typeOfSrc, so a subclass instance is written with the declared type's fields.
     */
    public static String toJsonWithType(Object src, Type typeOfSrc) {
        return gson.toJson(src, typeOfSrc);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    /**
     * Copies src through JSON, so the result shares no objects with it.
     */
    public static <T> T deepCopy(Object src, Class<T> classOfT) {
        return gson.fromJson(gson.toJson(src, classOfT), classOfT);
    }

    public static <T> T deepCopy(Object src, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        return gson.fromJson(gson.toJson(src, type), type);
    }

    /**
     * Copies src through JSON as its runtime class; null gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T clone(T src) {
        if (src == null) {
            return null;
        }
        return (T) gson.fromJson(gson.toJson(src), src.getClass());
    }
}
