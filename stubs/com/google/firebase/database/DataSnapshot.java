// Stands in for the Firebase realtime database's DataSnapshot: a node of the JSON tree, null where
// nothing is stored.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The data at a location.
 */
public final class DataSnapshot {

    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /**
     * The children, in the order of the file.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node != null && node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(child.getValue()));
            }
        }
        return children;
    }

    /**
     * The child under a key.
     */
    public DataSnapshot child(String key) {
        return new DataSnapshot(node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null);
    }

    /**
     * The value as the given type, or null.
     */
    public <T> T getValue(Class<T> type) {
        return node == null ? null : new Gson().fromJson(node, type);
    }
}
