// Stands in for the Firebase realtime database's DatabaseReference: a path in the JSON tree that
// FirebaseDatabase reads from its data file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * A location in the database.
 */
public final class DatabaseReference {

    private final List<String> path = new ArrayList<>();

    DatabaseReference(List<String> parent, String child) {
        path.addAll(parent);
        for (String key : child.split("/")) {
            if (!key.isEmpty()) {
                path.add(key);
            }
        }
    }

    /**
     * The child at a path below this one.
     */
    public DatabaseReference child(String child) {
        return new DatabaseReference(path, child);
    }

    /**
     * Reads the value here once; the listener answers on the main thread, cancelled when the file
     * can't be read.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JsonElement node;
            String file = System.getProperty("wallbucket.database", "stubs/database.json");
            try (Reader in = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                node = JsonParser.parseReader(in);
            } catch (IOException | JsonParseException e) {
                listener.onCancelled(new DatabaseError("Can't read " + file + ": " + e));
                return;
            }
            for (String key : path) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            }
            listener.onDataChange(new DataSnapshot(node));
        });
    }
}
