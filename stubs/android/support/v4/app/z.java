// Stands in for the support library's NotificationCompat under its shrunk name: its builder (d_2) and
// styles (b_2 big picture, e_2 big text) on the framework's Notification classes.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class z {

    /**
     * Builds a notification.
     */
    public static class d_2 extends Notification.Builder {

        public d_2(Context context, String channelId) {
            super(context, channelId);
        }

        /** Sets the small icon. */
        public d_2 a(int iconRes) {
            setSmallIcon(iconRes);
            return this;
        }

        /** Sets the content title. */
        public d_2 a(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        /** Sets the content text. */
        public d_2 b(CharSequence text) {
            setContentText(text);
            return this;
        }

        /** Sets the ticker text. */
        public d_2 c(CharSequence ticker) {
            setTicker(ticker);
            return this;
        }

        /** Sets the time shown. */
        public d_2 a(long when) {
            setWhen(when);
            return this;
        }

        /** Sets whether a tap removes the notification. */
        public d_2 b(boolean autoCancel) {
            setAutoCancel(autoCancel);
            return this;
        }

        /** Sets the Intent a tap sends. */
        public d_2 a(PendingIntent intent) {
            setContentIntent(intent);
            return this;
        }

        /** Sets the sound. */
        @SuppressWarnings("deprecation")
        public d_2 a(Uri sound) {
            setSound(sound);
            return this;
        }

        /** Sets the channel. */
        public d_2 a(String channelId) {
            setChannelId(channelId);
            return this;
        }

        /** Sets the expanded style. */
        public d_2 a(Notification.Style style) {
            setStyle(style);
            return this;
        }

        /** Sets the priority. */
        @SuppressWarnings("deprecation")
        public d_2 c(int priority) {
            setPriority(priority);
            return this;
        }

        /** Sets the accent colour. */
        public d_2 b(int color) {
            setColor(color);
            return this;
        }

        /** Sets the large icon. */
        public d_2 a(Bitmap icon) {
            setLargeIcon(icon);
            return this;
        }

        /** Builds the notification. */
        public Notification b() {
            return build();
        }
    }

    /**
     * The big picture style.
     */
    public static class b_2 extends Notification.BigPictureStyle {

        /** Sets the title shown when expanded. */
        public b_2 a(CharSequence title) {
            setBigContentTitle(title);
            return this;
        }

        /** Sets the summary shown when expanded. */
        public b_2 b(CharSequence summary) {
            setSummaryText(summary);
            return this;
        }

        /** Sets the picture. */
        public b_2 a(Bitmap picture) {
            bigPicture(picture);
            return this;
        }
    }

    /**
     * The big text style.
     */
    public static class e_2 extends Notification.BigTextStyle {

        /** Sets the text shown when expanded. */
        public e_2 a(CharSequence text) {
            bigText(text);
            return this;
        }
    }
}
