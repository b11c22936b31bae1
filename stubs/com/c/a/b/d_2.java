// Stands in for Universal Image Loader's ImageLoader under its shrunk name: hands on to the real
// com.nostra13 ImageLoader singleton, which the adapters also use by its published name.
package com.c.a.b;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final ImageLoader loader = ImageLoader.getInstance();

    private d_2() {
    }

    public static d_2 a() {
        return INSTANCE;
    }

    /**
     * Configures the loader. A second call (a new Application in the same process, as under a test
     * host) replaces the first configuration, whose Context is gone.
     */
    public synchronized void a(e_2 configuration) {
        if (loader.isInited()) {
            loader.destroy();
        }
        loader.init(configuration.configuration);
    }

    /** Loads the image at uri into view, with the default options. */
    public void a(String uri, ImageView view) {
        loader.displayImage(uri, view);
    }

    public void a(String uri, ImageView view, c_2 options) {
        loader.displayImage(uri, view, options.options);
    }

    /** Loads the image at uri on the calling thread; null when it cannot be had. */
    public Bitmap a(String uri) {
        return loader.loadImageSync(uri);
    }
}
