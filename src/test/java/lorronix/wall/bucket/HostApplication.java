package lorronix.wall.bucket;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The app as the host creates it for each test, registered in robolectric.properties. Each test is
 * a new process to the app, but Robolectric keeps one class loader for the run, so the image
 * loader, a process singleton, would keep the first test's configuration (and its cache folder,
 * which FileProvider no longer serves): it is let go first, as a new process would start without it.
 */
public class HostApplication extends WallBucketApplication {

    @Override
    public void onCreate() {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        super.onCreate();
    }
}
