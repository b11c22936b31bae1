/*
 * Builds and posts app notifications from a title, message, time string, target intent and
 * optional image address. sendNotification is the entry point: it fetches the notification
 * manager, creates the channel on Android O and later, builds a pending intent that opens
 * MainActivity beneath the target screen, then picks the big-picture or big-text builder. The
 * image path reads the notificationManager field, so it depends on sendNotification having set it
 * first. Each kind posts under a fixed ID, so a new one replaces the last of its kind.
 */
package lorronix.wall.bucket.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lorronix.wall.bucket.MainActivity;
import lorronix.wall.bucket.R;

public class NotificationHelper {

    private final int plainNotificationId = 700;
    private final int imageNotificationId = 900;
    /**
     * Passed to the builder and used for the channel created in sendNotification.
     */
    private final String channelId = "wallpaper";

    private NotificationManager notificationManager;

    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    private static long parseSeconds(String when) {
        // The pattern reads only a seconds field, so "30" parses to second 30 of the formatter's
        // base day, not the current day. Text that fails to parse is logged and gives 0.
        SimpleDateFormat dateFormat = new SimpleDateFormat("ss", Locale.getDefault());
        try {
            Date date = dateFormat.parse(when);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    private void playNotificationSound(){
        try {
            // Points at the raw resource named notification in this package. Any failure, such as
            // no ringtone found for the URI, is logged and the sound is skipped.
            Uri alarmSound = Uri.parse("android.resource://" +context.getPackageName() + "/raw/notification");

            Ringtone r = RingtoneManager.getRingtone(context, alarmSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showImageNotification(Bitmap picture, NotificationCompat.Builder builder, int logo_small, String title, String message, String when, PendingIntent pending, Uri defaultSoundUri) {
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        // Html.fromHtml strips markup for the summary line, while setContentText below still gets
        // the raw message.
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
        bigPictureStyle.bigPicture(picture);

        // Later setters override earlier ones of the same kind, so the posted time is the current
        // time rather than 0.
        Notification notification = builder
                .setSmallIcon(logo_small)
                .setTicker(title)
                .setWhen(0L)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(pending)
                .setSound(defaultSoundUri)
                .setChannelId(channelId)
                .setStyle(bigPictureStyle)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(Color.WHITE)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(logo_small)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), logo_small))
                .setContentText(message)
                .build();

        //If Application in background then only show !
        if (isAppInBackground(context)) {
            notificationManager.notify(imageNotificationId, notification);
        }
    }


    private void showTextNotification(NotificationCompat.Builder builder, int logo_small, String title, String message, String when, PendingIntent pending, Uri sound) {
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);

        // Of the two setSmallIcon calls, the launcher icon set last is the one used, while the
        // large icon is still decoded from logo_small. The time comes from parseSeconds, replacing
        // the 0 set first. Unlike the image path, this posts regardless of foreground state.
        Notification notification = builder
                .setSmallIcon(logo_small)
                .setTicker(title)
                .setWhen(0L)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(pending)
                .setSound(sound)
                .setStyle(bigTextStyle)
                .setWhen(parseSeconds(when))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), logo_small))
                .setContentText(message)
                .build();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(plainNotificationId, notification);
    }

    /**
     * Starts from true and turns false only when some process at foreground importance lists this
     * app's package. With no such process, the method reports background.
     */
    public static boolean isAppInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }
        return isInBackground;
    }




    private Bitmap loadBitmap(String imageUrl) {
        try {
            // loadImageSync blocks the calling thread until the image loads or fails. Any
            // exception is logged and becomes null, which makes sendNotification fall back to
            // text.
            return ImageLoader.getInstance().loadImageSync(imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts a notification; with a valid image url the loaded image is shown as big picture.
     */
    public void sendNotification(String title, String message, String when, Intent targetIntent, String imageUri) {

        // Fetched on each call and kept in the field that showImageNotification reads.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs before the empty-message check, so the channel is set up even when nothing is
            // posted.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // A null or empty message posts nothing.
        if (TextUtils.isEmpty(message)) return;



        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // setFlags replaces any flags the caller had set, and targetIntent must be non-null here.
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Intent[] intents = {mainIntent, targetIntent};

        // The array becomes a back stack with MainActivity under the target. FLAG_CANCEL_CURRENT
        // cancels an earlier pending intent with the same request code 0 before creating this one.
        PendingIntent pending = PendingIntent.getActivities(context, 0, intents, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        int logo_small = R.drawable.ic_setaswall;


        // A non-empty image string that is not a web URL longer than 4 characters posts text, as an
        // image that fails to load does.
        if (!TextUtils.isEmpty(imageUri)) {

            if (imageUri != null && imageUri.length() > 4 && Patterns.WEB_URL.matcher(imageUri).matches()) {
                Bitmap bitmap = loadBitmap(imageUri);
                if (bitmap != null) {
                    showImageNotification(bitmap, builder, logo_small, title, message, when, pending, defaultSoundUri);
                } else {
                    showTextNotification(builder, logo_small, title, message, when, pending, defaultSoundUri);
                }
            } else {
                showTextNotification(builder, logo_small, title, message, when, pending, defaultSoundUri);
            }
        } else {
            showTextNotification(builder, logo_small, title, message, when, pending, defaultSoundUri);
            // Only the no-image path also plays the app's own sound on top of the default sound
            // URI.
            playNotificationSound();
        }

    }
}
