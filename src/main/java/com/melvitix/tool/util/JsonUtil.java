/*
 * Converts objects to and from JSON text by handing each call straight to the one shared
 * GsonUtil.gson instance.
 */
package com.melvitix.tool.util;

import java.lang.reflect.Type;

/**
 * JSON helpers on the shared {@link GsonUtil#gson}.
 */
public class JsonUtil {

    public static String toJson(Object src, Type typeOfSrc) {
        return GsonUtil.gson.toJson(src, typeOfSrc);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GsonUtil.gson.fromJson(json, classOfT);
    }
}
