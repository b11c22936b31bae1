// Stands in for Universal Image Loader's DisplayImageOptions under its shrunk name: hands on to the real
// one.
package com.c.a.b;

import android.graphics.Bitmap;

import com.c.a.b.a.d_2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public final class c_2 {
    final DisplayImageOptions options;

    private c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static final class a_2 {
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        /** The drawable shown while the image loads. */
        public a_2 a(int drawableRes) {
            builder.showImageOnLoading(drawableRes);
            return this;
        }

        /** Whether the image is kept in the memory cache. */
        public a_2 a(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        /** Whether the image is kept in the disk cache. */
        public a_2 b(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        /** Whether the image's EXIF orientation is applied. */
        public a_2 c(boolean considerExif) {
            builder.considerExifParams(considerExif);
            return this;
        }

        public a_2 a(Bitmap.Config config) {
            builder.bitmapConfig(config);
            return this;
        }

        public a_2 a(d_2 scaleType) {
            builder.imageScaleType(ImageScaleType.valueOf(scaleType.name()));
            return this;
        }

        /** How the loaded image is put into its view. */
        public a_2 a(BitmapDisplayer displayer) {
            builder.displayer(displayer);
            return this;
        }

        public c_2 a() {
            return new c_2(builder.build());
        }
    }
}
