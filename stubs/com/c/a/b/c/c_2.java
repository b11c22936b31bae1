// Stands in for Universal Image Loader's SimpleBitmapDisplayer under its shrunk name: hands on to the
// real one.
package com.c.a.b.c;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class c_2 implements BitmapDisplayer {
    private final BitmapDisplayer displayer = new SimpleBitmapDisplayer();

    /** Puts bitmap into its view at once. */
    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        displayer.display(bitmap, imageAware, loadedFrom);
    }
}
