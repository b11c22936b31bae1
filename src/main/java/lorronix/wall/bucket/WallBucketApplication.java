package lorronix.wall.bucket;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.c.a.a.a.b.c_2;
import com.c.a.a.b.a.b_2;
import com.c.a.b.a.d_2;
import com.c.a.b.e_2;
import com.facebook.appevents.g;

import timber.log.Timber;

import lorronix.wall.bucket.database.FavoriteDatabase;

/**
 * Holds process-wide statics; favoriteDatabase and appEventsLogger stay null until onCreate has
 * run, so the log methods must not be called earlier.
 */
public class WallBucketApplication extends Application {

    public static FavoriteDatabase favoriteDatabase;
    private static g appEventsLogger;

    public static void logAdClick(String ad) {
        Bundle params = new Bundle();
        params.putString("ad_type", ad);
        appEventsLogger.a("AdClick", params);
    }

    public static void logAdImpression(String ad) {
        Bundle params = new Bundle();
        params.putString("ad_type", ad);
        appEventsLogger.a("AdImpression", params);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Planted first so log calls made during the rest of startup are already filtered.
        Timber.plant(new ReportingTree());
        favoriteDatabase = FavoriteDatabase.getInstance(getApplicationContext());
        e_2.a_2 config = new e_2.a_2(this);
        config.a(10);
        config.a();
        config.a(new c_2());
        // 100 * 1024 * 1024 = 104,857,600 bytes.
        config.b(100 * 1024 * 1024);  // 100 MB
        config.a(com.c.a.b.a.g.LIFO);
        config.a(new b_2(200));
        com.c.a.b.c_2 config2 = new com.c.a.b.c_2.a_2()
                .a(R.drawable.bg_gradient)
                .a(false).b(true).c(false)
                .a(Bitmap.Config.RGB_565)
                .a(d_2.EXACTLY)
                .a(new com.c.a.b.c.b_2(260))
                .a();
        config.a(config2);
        com.c.a.b.d_2.a().a(config.b());
        // Assigned last; ad events logged before this point find a null logger.
        appEventsLogger = g.a(getApplicationContext());
    }


    /**
     * A tree which forwards only warnings, errors and asserts.
     */
    private class ReportingTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (!isLoggable(tag, priority)) return;

            // Priorities other than WARN, ERROR and ASSERT do nothing here.
            switch (priority) {
                case Log.WARN:
                    Timber.i(tag, message);
                    break;
                case Log.ERROR:
                    Timber.v(t, message);
                    break;
                case Log.ASSERT:
                    Timber.i(t, message);
                    break;
            }
        }

        @Override
        protected boolean isLoggable(String tag, int priority) {
            // Verbose, debug and info are filtered out before reaching the switch above.
            if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
                return false;
            } else
                return true;
        }
    }
}
