package lorronix.wall.bucket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.karumi.dexter.DexterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import sites.WallpaperSites;

/**
 * Plays the Android host for the start and the tests: starts the stand-in sites, launches
 * MainActivity as the launcher does, answers Dexter's permission request as the user would, and
 * lets the main looper and the background loads settle.
 */
final class Host {

    private Host() {
    }

    static ActivityController<MainActivity> launch(boolean grantStorage) {
        WallpaperSites.start();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        answerPermissions(main.get(), grantStorage);
        return main;
    }

    /**
     * Runs the DexterActivity that the app started, if any, and answers its request.
     */
    static void answerPermissions(Activity activity, boolean grant) {
        Intent request = shadowOf(activity).peekNextStartedActivity();
        if (request == null || !new ComponentName(activity, DexterActivity.class).equals(request.getComponent())) {
            return;
        }
        shadowOf(activity).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        String[] permissions = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        }
        int[] results = new int[permissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(42, permissions, results);
        settle(() -> false, 5);
    }

    /**
     * Scrolls the list to this position, lets it lay out and returns that item's view.
     */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Shows about a second of frames of the view's window, as a screen does: the main looper runs
     * and the window is drawn, so what moves as it is drawn (the drawer sliding) moves.
     */
    static void frames(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.getRootView().draw(canvas);
        }
    }

    /**
     * Idles the main looper until done holds, for at most about twenty seconds.
     */
    static void settle(BooleanSupplier done) {
        settle(done, 400);
    }

    /**
     * Idles the main looper until done holds, for at most rounds of about fifty milliseconds.
     */
    static void settle(BooleanSupplier done, int rounds) {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
