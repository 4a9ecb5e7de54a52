/*
 * Converts objects to and from JSON through one shared Gson instance.
 */
package com.galtefen.basemoudle.util;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Keys missing from json leave their fields at the default value.
     */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
