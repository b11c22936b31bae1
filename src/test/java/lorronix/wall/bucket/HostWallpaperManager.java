package lorronix.wall.bucket;

import android.app.WallpaperManager;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The host's wallpaper service. Robolectric 4.18.1's own shadow of WallpaperManager names a class
 * that SDK 35 lacks, so this one, registered in robolectric.properties, takes its place: it keeps
 * the image last set as the device wallpaper.
 */
@Implements(WallpaperManager.class)
public class HostWallpaperManager {

    static byte[] wallpaper;

    @Implementation
    protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = data.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        wallpaper = out.toByteArray();
        return 1;
    }
}
