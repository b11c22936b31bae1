// Stands in for the Firebase realtime database's DataSnapshot under its shrunk name: a node of the JSON
// tree, null where nothing is stored.
package com.google.firebase.a;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The data at a location.
 */
public final class a_2 {

    private final JsonElement node;

    a_2(JsonElement node) {
        this.node = node;
    }

    /**
     * The children, in the order of the file.
     */
    public Iterable<a_2> c() {
        List<a_2> children = new ArrayList<>();
        if (node != null && node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
                children.add(new a_2(child.getValue()));
            }
        }
        return children;
    }

    /**
     * The child under a key.
     */
    public a_2 a(String key) {
        return new a_2(node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null);
    }

    /**
     * The value as the given type, or null.
     */
    public <T> T a(Class<T> type) {
        return node == null ? null : new Gson().fromJson(node, type);
    }
}
