// Stands in for Firebase messaging's FirebaseMessagingService. The host delivers to
// the service, as an Intent started on it: a message as action com.google.firebase.MESSAGING_EVENT with its
// data map as String extras; a new token as action com.google.firebase.messaging.NEW_TOKEN with the extra
// "token". As with the real service, each is handled on a background thread, then the service stops.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Receives messages and new tokens.
 */
public abstract class FirebaseMessagingService extends Service {

    /** A message arrived. */
    public abstract void onMessageReceived(RemoteMessage remoteMessage);

    /** The device got a new token. */
    public abstract void onNewToken(String token);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            } else {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
