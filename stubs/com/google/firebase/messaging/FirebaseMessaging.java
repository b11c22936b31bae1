// Stands in for Firebase messaging (FirebaseMessaging). There is no
// messaging server: a subscription is only logged (tag "FirebaseMessaging").
package com.google.firebase.messaging;

import android.util.Log;

/**
 * Topic subscriptions.
 */
public final class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * Subscribes to a topic.
     */
    public void subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "Subscribed to topic " + topic);
    }
}
