/*
 * Provides JSON conversion through one shared Gson instance: object to JSON, JSON to a given
 * class, and JSON to a string-keyed string map.
 */
package com.an.common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Json转换工具
 */
public class PlusJsonUtils {
    /**
     * Gson is thread-safe once built, so one instance serves all callers.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static Map<String, String> jsonToMap(String json) {
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type, which a
        // plain Map.class would lose. Null or empty input yields null.
        return gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }
}
