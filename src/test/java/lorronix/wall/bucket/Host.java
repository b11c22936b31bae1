package lorronix.wall.bucket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.karumi.dexter.DexterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
