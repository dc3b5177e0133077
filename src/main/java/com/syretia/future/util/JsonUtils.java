/*
 * Turns JSON text into an object of the given class, using one shared Gson instance for every
 * call.
 */
package com.syretia.future.util;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T jsonToObject(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
