/*
 * Sets up shared services when the process starts. A Timber tree is planted, the favourites
 * database is opened into a static field, Universal Image Loader is given its global configuration
 * and default display options, and the events logger is created. The two static ad logging methods
 * use that logger, so they only work after onCreate has run.
 */
package lorronix.wall.bucket;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import timber.log.Timber;

import lorronix.wall.bucket.database.FavoriteDatabase;

public class WallBucketApplication extends Application {

    /**
     * Static and assigned in onCreate, so it is null until the application object has been
     * created.
     */
    public static FavoriteDatabase favoriteDatabase;
    /**
     * Assigned at the end of onCreate; the log methods dereference it without a check.
     */
    private static AppEventsLogger appEventsLogger;

    /**
     * Sends an "AdClick" event whose "ad_type" parameter holds the given label.
     */
    public static void logAdClick(String ad) {
        Bundle params = new Bundle();
        params.putString("ad_type", ad);
        appEventsLogger.logEvent("AdClick", params);
    }

    /**
     * Same as logAdClick, but the event is named "AdImpression".
     */
    public static void logAdImpression(String ad) {
        Bundle params = new Bundle();
        params.putString("ad_type", ad);
        appEventsLogger.logEvent("AdImpression", params);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new ReportingTree());
        favoriteDatabase = FavoriteDatabase.getInstance(getApplicationContext());
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);
        // Ten loader threads; LIFO order loads the most recently requested images first, which
        // favours what is currently on screen.
        config.threadPoolSize(10);
        // Keeps a single decoded size of each image URI in memory rather than one per target size.
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 100 * 1024 * 1024 = 104,857,600 bytes of disk cache, with files named by the MD5 hash of
        // the image URI.
        config.diskCacheSize(100 * 1024 * 1024);  // 100 MB
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.memoryCache(new LruMemoryCache(200));
        // Defaults for every display call: a gradient placeholder while loading, disk caching
        // only, and RGB_565 bitmaps that use 2 bytes per pixel instead of 4. Images are scaled
        // exactly to the target, and a 260 ms fade-in is used.
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_gradient)
                .cacheInMemory(false).cacheOnDisk(true).considerExifParams(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(260))
                .build();
        config.defaultDisplayImageOptions(displayOptions);
        // The singleton must be initialised here before any screen asks it to show an image.
        ImageLoader.getInstance().init(config.build());
        appEventsLogger = AppEventsLogger.newLogger(getApplicationContext());
    }


    /**
     * A tree which forwards only warnings, errors and asserts.
     */
    private class ReportingTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (!isLoggable(tag, priority)) return;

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
            if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
                return false;
            } else
                return true;
        }
    }
}
