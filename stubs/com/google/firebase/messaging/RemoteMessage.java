// Stands in for Firebase messaging's RemoteMessage: the data map of a message the host delivered.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A message from the messaging server.
 */
public final class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();

    RemoteMessage(Bundle extras) {
        if (extras != null) {
            for (String key : extras.keySet()) {
                data.put(key, extras.getString(key));
            }
        }
    }

    /** The message's data. */
    public Map<String, String> getData() {
        return data;
    }
}
