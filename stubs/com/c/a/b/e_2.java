// Stands in for Universal Image Loader's ImageLoaderConfiguration under its shrunk name: hands on to the
// real one, whose downloader fetches http(s) addresses from the stand-in sites (sites.WallpaperSites).
package com.c.a.b;

import android.content.Context;

import com.c.a.a.a.b.c_2;
import com.c.a.a.b.a.b_2;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

import sites.WallpaperSites;

public final class e_2 {
    final ImageLoaderConfiguration configuration;

    private e_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static final class a_2 {
        private final ImageLoaderConfiguration.Builder builder;

        public a_2(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context)
                    .imageDownloader(new SitesDownloader(context));
        }

        /** How many images load at once. */
        public void a(int threadPoolSize) {
            builder.threadPoolSize(threadPoolSize);
        }

        /** Keeps one size of each image in the memory cache. */
        public void a() {
            builder.denyCacheImageMultipleSizesInMemory();
        }

        public void a(c_2 fileNameGenerator) {
            builder.diskCacheFileNameGenerator(fileNameGenerator);
        }

        /** The disk cache's size in bytes. */
        public void b(int bytes) {
            builder.diskCacheSize(bytes);
        }

        /** The order in which queued images load. */
        public void a(com.c.a.b.a.g order) {
            builder.tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
        }

        public void a(b_2 memoryCache) {
            builder.memoryCache(memoryCache);
        }

        /** The options of displays that give none. */
        public void a(com.c.a.b.c_2 options) {
            builder.defaultDisplayImageOptions(options.options);
        }

        public e_2 b() {
            return new e_2(builder.build());
        }
    }

    /** Fetches http(s) addresses from where sites.WallpaperSites.local maps them. */
    private static final class SitesDownloader extends BaseImageDownloader {
        SitesDownloader(Context context) {
            super(context);
        }

        @Override
        protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
            return super.getStreamFromNetwork(WallpaperSites.local(imageUri), extra);
        }
    }
}
