package lorronix.wall.bucket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import lorronix.wall.bucket.models.Wallpaper;
import sites.WallpaperSites;

/**
 * The search screen: results of a query with their second page, the full view of a result, and
 * the no-results and offline messages.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity search;

    @Before
    public void open() {
        WallpaperSites.start();
        SearchActivity.maxPage = 0;
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @Test
    public void resultsPagesAndFullView() {
        search.searchView.setQuery("sky", true);
        Host.settle(() -> ExploreTest.walls(search.results) == 6);
        // a query after one that left its page count behind still has its second page
        search.searchView.setQuery("sky", true);
        Host.settle(() -> ExploreTest.walls(search.results) == 6);
        assertEquals(6, ExploreTest.walls(search.results));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        search.results.scrollTo(0, 1 << 20);
        Host.settle(() -> ExploreTest.walls(search.results) == 10);
        assertEquals(10, ExploreTest.walls(search.results));

        ((ViewGroup) search.results.getChildAt(0)).getChildAt(0).findViewById(R.id.root).performClick();
        Intent full = shadowOf(search).getNextStartedActivity();
        assertEquals(FullWallpaperViewActivity.class.getName(), full.getComponent().getClassName());
        Wallpaper wallpaper = full.getParcelableExtra("wallpaper");
        assertEquals("https://mobile.alphacoders.com/wallpapers/wb01.jpg", wallpaper.getWallpaperFullURL());
    }

    @Test
    public void noResultsAndOffline() {
        search.searchView.setQuery("zebra", true);
        Host.settle(() -> search.noResultsView != null);
        assertEquals("No wallpapers found for “zebra”", search.noResultsView.getText().toString());
        search.noResultsView.performClick();
        assertEquals(View.GONE, search.noResultsView.getVisibility());
        assertEquals("", search.searchView.getQuery().toString());

        ConnectivityManager cm = search.getSystemService(ConnectivityManager.class);
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        search.searchView.setQuery("sky", true);
        assertEquals(View.VISIBLE, search.noResultsView.getVisibility());
        assertEquals(search.getString(R.string.cannot_connect), search.noResultsView.getText().toString());
        assertEquals(View.GONE, search.results.getVisibility());
    }
}
