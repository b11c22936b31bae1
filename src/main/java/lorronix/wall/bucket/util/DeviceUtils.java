/*
 * Reports device state for layout and network checks: whether the active network is connected, the
 * status bar height from the platform's dimension resource, and the navigation bar height. The
 * navigation bar height is the gap between the display's full height and the height left for apps,
 * which the two private size helpers read from the default display.
 */
package lorronix.wall.bucket.util;

import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Display;
import android.view.WindowManager;

import java.util.Objects;

import timber.log.Timber;

public final class DeviceUtils {

    /**
     * Display.getSize fills in the area available to the app, which leaves out system decorations
     * such as the navigation bar.
     */
    private static Point getUsableScreenSize(WindowManager windowManager) {
        Display displayMetrics = windowManager.getDefaultDisplay();
        Point mPoint = new Point();
        displayMetrics.getSize(mPoint);
        return mPoint;
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {

        boolean status = true;

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        try {

            // requireNonNull throws if the service is missing. With no active network
            // getActiveNetworkInfo gives null, so the isConnected call below throws. Either way
            // the catch turns the failure into false.
            NetworkInfo networkInfo = Objects.requireNonNull(cm).getActiveNetworkInfo();

            Timber.v("Network %s", String.valueOf(networkInfo));
            Timber.v("Connected %s", String.valueOf(networkInfo.isConnected()));

            return networkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            status = false;
        }

        return status;

    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the platform defines no such dimension, so the method then
        // reports 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private static Point getRealScreenSize(WindowManager windowManager) {
        Display displayMetrics = windowManager.getDefaultDisplay();
        Point mPoint = new Point();
        // getRealSize includes the navigation bar area, unlike getSize in getUsableScreenSize.
        displayMetrics.getRealSize(mPoint);
        return mPoint;
    }

    /**
     * Method which returns height of current navigation bar, if no return 0 !
     *
     * @param context The context which called from !
     * @return int
     */
    public static int getNavigationBarHeight(Context context) {

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Point mUsableSize = getUsableScreenSize(windowManager);

        Point mRealSize = getRealScreenSize(windowManager);

        Timber.d("Real %d, Usable %d", mRealSize.y, mUsableSize.y);

        // The height gap is the bar's size, e.g. real 2340 and usable 2214 give 126. A bar placed
        // at the side leaves the heights equal, which gives 0.
        if (mUsableSize.y < mRealSize.y) {
            Timber.d("Has Nav Height %s", (mRealSize.y) - mUsableSize.y);
            return mRealSize.y - mUsableSize.y;
        }
        return 0;
    }
}
