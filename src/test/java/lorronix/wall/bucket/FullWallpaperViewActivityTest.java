/*
 * open() gives every test the same start. It empties the favourites table, puts Explore on page 1,
 * taps the first wallpaper and builds the full view from the intent that tap started. It then
 * waits until setWallBtn has a listener, which happens only after the full image has loaded.
 * image() reads the disk cache's copy of that full image, the bytes that a download and a
 * set-as-wallpaper must reproduce. The last test drives DoubleTapListener directly, with no
 * activity.
 */
package lorronix.wall.bucket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewConfiguration;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import lorronix.wall.bucket.fragments.ExploreFragment;
import lorronix.wall.bucket.models.Wallpaper;
import lorronix.wall.bucket.util.DoubleTapListener;

/**
 * The full view, opened from Explore: favourite, download, set as wallpaper and edit.
 */
@RunWith(RobolectricTestRunner.class)
public class FullWallpaperViewActivityTest {

    private MainActivity main;
    private FullWallpaperViewActivity full;
    private Wallpaper wallpaper;

    /** Starts the app, taps Explore's first wallpaper and waits until the options are wired. */
    private void open() {
        WallBucketApplication.favoriteDatabase.favoriteDao().deleteAll();
        ExploreFragment.currentPage = 1;
        main = Host.launch(true).get();
        RecyclerView explore = main.findViewById(R.id.exploreRv);
        // A row's root view exists only once Explore's first page has been bound, and findViewById
        // returns the first one.
        Host.settle(() -> explore.findViewById(R.id.root) != null);
        explore.findViewById(R.id.root).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        wallpaper = intent.getParcelableExtra("wallpaper");
        full = Robolectric.buildActivity(FullWallpaperViewActivity.class, intent).setup().get();
        // setWallBtn gets its listener in onLoadingComplete, together with the download and edit
        // buttons, so this waits for the full image to load.
        Host.settle(() -> full.setWallBtn.hasOnClickListeners());
    }

    private byte[] image() throws Exception {
        // The cache file is keyed by the full URL; the activity copies it or streams it for its
        // options.
        return Files.readAllBytes(ImageLoader.getInstance().getDiskCache().get(wallpaper.getWallpaperFullURL()).toPath());
    }

    @Test
    public void doubleTapFavouritesAndFavouritesOpensIt() {
        open();
        assertEquals(wallpaper.getWallName(), full.wallName.getText().toString());
        int options = full.optionsLayout.getVisibility();
        // The first click runs the single-tap toggle and the second, within the timeout, counts as
        // a double tap, so the options end up the other way round and the heart shows.
        full.fullImageView.performClick();
        full.fullImageView.performClick();
        assertNotEquals(options, full.optionsLayout.getVisibility());
        // The heart is read before its 800 ms hide has run.
        assertEquals(View.VISIBLE, full.zoomHeart.getVisibility());

        RecyclerView favourites = main.findViewById(R.id.favoritesRv);
        // The insert runs on the executor and the Favourites tab reloads on its broadcast, so the
        // row appears only after waiting.
        Host.settle(() -> favourites.findViewById(R.id.root) != null);
        assertEquals(View.VISIBLE, favourites.getVisibility());
        favourites.findViewById(R.id.root).performClick();
        Wallpaper opened = shadowOf(main).getNextStartedActivity().getParcelableExtra("wallpaper");
        assertEquals(wallpaper.getWallpaperFullURL(), opened.getWallpaperFullURL());
    }

    @Test
    public void downloadIsListedAndItsButtonDeletesIt() throws Exception {
        open();
        File folder = new File(Environment.getExternalStorageDirectory(), "Wall Bucket/WallBucket Downloads");
        File earlier = new File(folder, "earlier.jpg");
        // An earlier file already in the folder means two rows appear only if the Downloads tab
        // re-read the whole folder after the download.
        Files.write(earlier.toPath(), image());
        full.downloadWallBtn.performClick();
        RecyclerView downloads = main.findViewById(R.id.downloadsRv);
        // The toast is posted after the reload broadcast, so both conditions must hold before the
        // checks.
        Host.settle(() -> downloads.getAdapter().getItemCount() == 2 && ShadowToast.getTextOfLatestToast() != null);
        // The downloaded file is named after the wallpaper plus its file type, in the folder the
        // activity writes to.
        File file = new File(folder, wallpaper.getWallName() + wallpaper.getFileType());
        assertArrayEquals(image(), Files.readAllBytes(file.toPath()));
        assertEquals(main.getString(R.string.downloaded, wallpaper.getWallName()), ShadowToast.getTextOfLatestToast());

        // opened from Downloads, the full view shows the file and offers no download
        downloads.findViewById(R.id.root).performClick();
        FullWallpaperViewActivity saved = Robolectric.buildActivity(FullWallpaperViewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Host.settle(() -> saved.setWallBtn.hasOnClickListeners());
        assertTrue(saved.setWallBtn.hasOnClickListeners());
        assertEquals(View.GONE, saved.downloadWallBtn.getVisibility());

        // the second row takes the first one's place
        downloads.findViewById(R.id.actionBtn).performClick();
        downloads.findViewById(R.id.actionBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists() || earlier.exists());
        assertEquals(0, downloads.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.noDownloadsImg).getVisibility());
    }

    @Test
    public void setsWallpaperAndHandsImageToEditor() throws Exception {
        open();
        // The captured wallpaper is cleared so that the wait below can only be met by this test's
        // set.
        HostWallpaperManager.wallpaper = null;
        full.setWallBtn.performClick();
        Host.settle(() -> HostWallpaperManager.wallpaper != null);
        // The bytes passed to setStream must equal the cached full image.
        assertArrayEquals(image(), HostWallpaperManager.wallpaper);

        full.editWallBtn.performClick();
        // With no editor installed, resolveActivity returns null, so the activity shows the
        // no_editor toast and starts nothing.
        assertEquals(full.getString(R.string.no_editor), ShadowToast.getTextOfLatestToast());
        ComponentName editor = new ComponentName("some.editor", "some.editor.Edit");
        IntentFilter filter = new IntentFilter(Intent.ACTION_EDIT, "image/*");
        // Intent.resolveActivity only matches filters that carry the default category, so the fake
        // editor needs it to be found.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(full.getPackageManager()).addActivityIfNotPresent(editor);
        shadowOf(full.getPackageManager()).addIntentFilterForActivity(editor, filter);
        full.editWallBtn.performClick();
        Intent edit = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals("image/*", edit.getType());
        // The URI comes from the app's FileProvider, so its authority is the package name plus
        // .fileprovider, and its last segment is the name of the cache file.
        assertEquals(full.getPackageName() + ".fileprovider", edit.getData().getAuthority());
        assertEquals(ImageLoader.getInstance().getDiskCache().get(wallpaper.getWallpaperFullURL()).getName(),
                edit.getData().getLastPathSegment());
    }

    @Test
    public void secondTapIsDoubleOnlyWithinTimeout() throws InterruptedException {
        StringBuilder taps = new StringBuilder();
        DoubleTapListener listener = new DoubleTapListener() {
            @Override
            public void onSingleClick(View v) {
                taps.append('s');
            }

            @Override
            public void onDoubleClick(View v) {
                taps.append('d');
            }
        };
        // The listener is called directly with a null view, which these callbacks never read.
        listener.onClick(null);
        listener.onClick(null);
        // Sleeping past the system double-tap timeout makes the third click a fresh single tap,
        // giving s, then d for the quick second click, then s again.
        Thread.sleep(ViewConfiguration.getDoubleTapTimeout() + 50);
        listener.onClick(null);
        assertEquals("sds", taps.toString());
    }
}
