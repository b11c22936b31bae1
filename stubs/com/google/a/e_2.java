// Stands in for Gson (com.google.gson.Gson) under its shrunk name: hands on to the real Gson.
package com.google.a;

import com.google.gson.Gson;

public final class e_2 {
    private final Gson gson = new Gson();

    /** The object of type classOfT that json describes. */
    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
