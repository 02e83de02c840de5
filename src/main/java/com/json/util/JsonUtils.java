package com.json.util;

import com.google.gson.Gson;

/**
 * JSON text to objects, for the pickers' address asset (CitySelectLayout, SearchCitySelectLayout).
 */
public class JsonUtils {

    /**
     * The text parsed into clazz; null when the text is empty or not JSON of that shape.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
