/*
 * Each test first empties the favourites table through the DAO, so rows left by other tests do not
 * count. The first test saves three rows, removes two with the row button, then clears the rest
 * through the delete-all dialog. The second test holds the shared executor with a latch, showing
 * that the read result changes the list only when the main looper runs. The third test destroys
 * the screen, then changes both data sources and sends both reload broadcasts.
 */
package lorronix.wall.bucket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

import lorronix.wall.bucket.database.FavoriteDao;
import lorronix.wall.bucket.models.Wallpaper;
import lorronix.wall.bucket.util.ExecutorHolder;

/**
 * The Favourites tab: a row's button removes that favourite, delete all (options menu, yes) empties the list;
 * its list changes on the main thread; with Downloads it stops listening when the screen is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Test
    public void buttonRemovesOneAndDeleteAllEmptiesList() {
        FavoriteDao dao = WallBucketApplication.favoriteDatabase.favoriteDao();
        dao.deleteAll();
        for (String name : new String[]{"a", "b", "c"}) {
            dao.insert(new Wallpaper("https://papers.co/" + name, "https://papers.co/full/" + name, ".jpg", name));
        }
        // The list is expected to show rows in getAll's order, so after two removals from the top,
        // saved.get(2) is the one left.
        List<Wallpaper> saved = dao.getAll();
        MainActivity main = Host.launch(true).get();
        RecyclerView list = main.findViewById(R.id.favoritesRv);
        Host.settle(() -> main.favoritesFragment.adapter.getItemCount() == 3);

        // the second row takes the first one's place
        Host.item(list, 0).findViewById(R.id.actionBtn).performClick();
        Host.item(list, 0).findViewById(R.id.actionBtn).performClick();
        assertEquals(1, main.favoritesFragment.adapter.getItemCount());
        assertEquals(saved.get(2).getWallpaperFullURL(), dao.getAll().get(0).getWallpaperFullURL());
        assertEquals(1, dao.getAll().size());

        shadowOf(main).clickMenuItem(R.id.menu_del_favs);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle(() -> dao.getAll().isEmpty());
        assertEquals(0, dao.getAll().size());
        assertEquals(0, main.favoritesFragment.adapter.getItemCount());
        // With no favourites left, the list is gone and the broken-heart image shows in its place.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.brokenHeartImg).getVisibility());
    }

    /** The favourites read on the executor reach the list only on the main thread. */
    @Test
    public void readFavouritesReachListOnMainThread() throws Exception {
        FavoriteDao dao = WallBucketApplication.favoriteDatabase.favoriteDao();
        dao.deleteAll();
        dao.insert(new Wallpaper("https://papers.co/a", "https://papers.co/full/a", ".jpg", "a"));
        Executor executor = ExecutorHolder.getInstance().getExecutor();
        // A task that blocks on this latch is queued before the activity is built, so the
        // favourites read set up during setup waits behind it until countDown.
        CountDownLatch release = new CountDownLatch(1);
        executor.execute(() -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        release.countDown();
        // An empty FutureTask queued after the read can only finish once the read has run, and
        // get() blocks until it does.
        FutureTask<Void> read = new FutureTask<>(() -> null);
        executor.execute(read);
        read.get();
        // The read is done, yet the adapter still has no items: its result reaches the list only
        // when the main looper runs it, which idle() does next.
        assertEquals(0, main.favoritesFragment.adapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.favoritesFragment.adapter.getItemCount());
        Host.answerPermissions(main, true);
    }

    /** Once the screen is destroyed, its Favourites and Downloads lists no longer reload on their broadcasts. */
    @Test
    public void destroyedTabsStopListening() throws Exception {
        FavoriteDao dao = WallBucketApplication.favoriteDatabase.favoriteDao();
        dao.deleteAll();
        ActivityController<MainActivity> main = Host.launch(true);
        RecyclerView favourites = main.get().findViewById(R.id.favoritesRv);
        RecyclerView downloads = main.get().findViewById(R.id.downloadsRv);
        // The screen is destroyed before anything changes, so its receivers should already be gone
        // when the broadcasts arrive.
        main.pause().stop().destroy();
        dao.insert(new Wallpaper("https://papers.co/a", "https://papers.co/full/a", ".jpg", "a"));
        // A favourite row and a file in the downloads folder now both exist, so a list that still
        // listened would reload to one item.
        new File(Environment.getExternalStorageDirectory(), "Wall Bucket/WallBucket Downloads/a.jpg").createNewFile();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(main.get());
        broadcasts.sendBroadcast(new Intent("updateFavAdapter"));
        broadcasts.sendBroadcast(new Intent("updateDownloadAdapter"));
        // LocalBroadcastManager delivers these broadcasts on the main looper, so idle() lets any
        // receiver that is still registered run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertEquals(0, downloads.getAdapter().getItemCount());
    }
}
