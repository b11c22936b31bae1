/*
 * Turns each incoming Firebase Cloud Messaging data payload into a system notification that opens
 * FullWallpaperViewActivity on the wallpaper the payload describes. onMessageReceived hands the
 * data map to showWallpaperNotification, which reads the title, body and timestamp keys and parses
 * the wallpaper key from JSON with Gson. It then passes them to NotificationHelper together with a
 * launch intent. onNewToken subscribes the app to a global topic whenever a new token is issued.
 */
package lorronix.wall.bucket.fcm;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import timber.log.Timber;

import java.util.Map;

import lorronix.wall.bucket.FullWallpaperViewActivity;
import lorronix.wall.bucket.models.Wallpaper;
import lorronix.wall.bucket.util.NotificationHelper;

public class FireBaseMsgService extends FirebaseMessagingService {
    private void showWallpaperNotification(Map<String, String> notiData){
        Timber.d("FCM Data - %s",notiData);
        String title = notiData.get("title");
        String msg = notiData.get("body");
        // The "timestamp" value is the text notification's time, read as seconds.
        String when = notiData.get("timestamp");
        // The "wallpaper" value is a JSON object that Gson maps onto Wallpaper by field name.
        Wallpaper wallpaper = new Gson().fromJson(notiData.get("wallpaper"),Wallpaper.class);

        Intent viewWallpaperIntent = new Intent(getApplicationContext(), FullWallpaperViewActivity.class);
        viewWallpaperIntent.putExtra("wallpaper",wallpaper);
        viewWallpaperIntent.putExtra("caller","notification");
        // These flags start the viewer in a new task and clear any existing task of the app, so it
        // opens as the root screen.
        viewWallpaperIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);

        NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());

        // The body is used as a format string with the wallpaper name as its argument: body "New:
        // %s" with name "Dusk" gives "New: Dusk".
        notificationHelper.sendNotification(title, String.format(msg,wallpaper.getWallName()),when,viewWallpaperIntent,wallpaper.getWallpaperFullURL());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData() != null) {
            showWallpaperNotification(remoteMessage.getData());
        }
    }

    @Override
    public void onNewToken(String s) {
        // Runs each time a token is issued, so a replaced token is still subscribed to the topic.
        FirebaseMessaging.getInstance().subscribeToTopic("lorronix.wall.bucket_global");
        Timber.d("FCM Token - %s",s);
    }
}
