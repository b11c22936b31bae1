/*
 * Checks both outcomes of the storage request made at launch: Host.launch is told whether to grant
 * it, then the test inspects the downloads folder on external storage, the latest toast and the
 * next activity the app started.
 */
package lorronix.wall.bucket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * At start the app asks for storage: granted, it makes the downloads folder; refused, it toasts and opens
 * its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class StoragePermissionTest {

    /**
     * The folder sits two levels below the external storage root, so isDirectory passes only when
     * both levels were made.
     */
    private static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "Wall Bucket/WallBucket Downloads");
    }

    @Test
    public void grantedMakesDownloadsFolder() {
        // Asserting absence first shows that the launch made the folder.
        assertFalse(folder().exists());
        Host.launch(true);
        assertTrue(folder().isDirectory());
    }

    @Test
    public void refusedToastsAndOpensAppSettings() {
        MainActivity main = Host.launch(false).get();
        assertEquals(main.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page must be scoped to this app's package, with no fragment.
        assertEquals(Uri.fromParts("package", main.getPackageName(), null), settings.getData());
        // A refusal must leave the folder unmade.
        assertFalse(folder().exists());
    }
}
