/*
 * Exercises SearchActivity against the sites that WallpaperSites.start() serves, on a fresh
 * activity for each test. Queries are submitted through the SearchView. Host.settle then waits
 * until ExploreTest.walls finds the expected number of wallpapers in the results list. After that,
 * the test checks the list, the spinners, the no-results view and the intents that taps start. One
 * test points the wallbucket.sites system property at a small local HttpServer for a time and then
 * puts it back.
 */
package lorronix.wall.bucket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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
        // maxPage is static and keeps the page count an earlier test reached, so it is cleared
        // before each activity is built.
        SearchActivity.maxPage = 0;
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @Test
    public void resultsPagesAndFullView() {
        // A true second argument submits the query, as the keyboard's search key would.
        search.searchView.setQuery("sky", true);
        Host.settle(() -> ExploreTest.walls(search.results) == 6);
        View first = Host.item(search.results, 0);
        first.performClick();
        Intent full = shadowOf(search).getNextStartedActivity();
        assertEquals(FullWallpaperViewActivity.class.getName(), full.getComponent().getClassName());
        Wallpaper wallpaper = full.getParcelableExtra("wallpaper");
        assertEquals("https://mobile.alphacoders.com/wallpapers/wb01.jpg", wallpaper.getWallpaperFullURL());
        // a second tap names it the same
        first.performClick();
        assertEquals("Wallpaper - Blue sky art", shadowOf(search).getNextStartedActivity()
                .<Wallpaper>getParcelableExtra("wallpaper").getWallName());

        // a query after one that left its page count behind still has its second page
        search.searchView.setQuery("sky", true);
        // settle stops quietly at its round limit, so the assertion that follows is what actually
        // fails when the count is never reached.
        Host.settle(() -> ExploreTest.walls(search.results) == 6);
        assertEquals(6, ExploreTest.walls(search.results));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 1 << 20 is 1,048,576 pixels, far more than the list holds, so it lands at the bottom and
        // asks for the next page; the 6 first-page results plus 4 more give 10.
        search.results.scrollBy(0, 1 << 20);
        Host.settle(() -> ExploreTest.walls(search.results) == 10);
        assertEquals(10, ExploreTest.walls(search.results));
    }

    /** A second query, submitted once the first one's results have shown, shows its own results. */
    @Test
    public void secondQueryShowsItsResults() {
        search.searchView.setQuery("blue", true);
        Host.settle(() -> ExploreTest.walls(search.results) == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        search.searchView.setQuery("forest", true);
        Host.settle(() -> ExploreTest.walls(search.results) == 2);
        assertEquals(View.VISIBLE, search.results.getVisibility());
        assertEquals(View.GONE, search.progressBar.getVisibility());
        Host.item(search.results, 0).performClick();
        assertEquals("https://mobile.alphacoders.com/wallpapers/wb05.jpg", shadowOf(search).getNextStartedActivity()
                .<Wallpaper>getParcelableExtra("wallpaper").getWallpaperFullURL());
    }

    /** A query submitted while the one before still loads shows its own results alone. */
    @Test
    public void newQueryDropsTheLoadingOne() {
        search.searchView.setQuery("sky", true);
        // The second query is submitted before the first one's load has had any looper time.
        search.searchView.setQuery("blue", true);
        Host.settle(() -> ExploreTest.walls(search.results) == 3);
        // Ten more rounds, about half a second, leave time for a late "sky" result to arrive and
        // change the count.
        Host.settle(() -> false, 10);
        assertEquals(3, ExploreTest.walls(search.results));
    }

    /** A page that fails ends its spinner: a later page loads at the next scroll, a first page shows no results. */
    @Test
    public void failedPageEndsItsSpinner() throws IOException {
        search.searchView.setQuery("sky", true);
        Host.settle(() -> ExploreTest.walls(search.results) == 6);
        // The current address is kept so it can be restored once the failing page has been seen.
        String sites = System.getProperty("wallbucket.sites");
        // Port 0 lets the system choose a free port, which is read back when the address is built.
        HttpServer empty = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        empty.createContext("/", exchange -> {
            // a page of two whose thumbnails are missing
            byte[] page = ("<div class=\"thumb-container\"></div><ul class=\"pagination\"><li><a href=\"?page=2\">2</a>"
                    + "</li><li><a href=\"?page=3\">Next</a></li></ul>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        empty.start();
        // From here on the app loads its pages from this server.
        System.setProperty("wallbucket.sites", "http://localhost:" + empty.getAddress().getPort());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        search.results.scrollBy(0, 1 << 20);
        // the load-more spinner, inflated in its stub's place
        View spinner = search.container.getChildAt(search.container.getChildCount() - 1);
        // The spinner ends INVISIBLE once the failed page's load is over; the wait stops at that
        // state.
        Host.settle(() -> spinner.getVisibility() == View.INVISIBLE);

        System.setProperty("wallbucket.sites", sites);
        // Scrolling up and then down again reaches the bottom anew, so the page that failed is
        // asked for again from the restored address and the total reaches 10.
        search.results.scrollBy(0, -(1 << 20));
        search.results.scrollBy(0, 1 << 20);
        Host.settle(() -> ExploreTest.walls(search.results) == 10);
        assertEquals(10, ExploreTest.walls(search.results));

        // A first page that fails shows the no-results view and hides the progress bar.
        System.setProperty("wallbucket.sites", "http://localhost:" + empty.getAddress().getPort());
        search.searchView.setQuery("blue", true);
        Host.settle(() -> search.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, search.progressBar.getVisibility());
        assertEquals(View.VISIBLE, search.noResultsView.getVisibility());
        // A delay of 0 stops the server at once.
        empty.stop(0);
    }

    @Test
    public void noResultsAndOffline() {
        search.searchView.setQuery("zebra", true);
        // The field is polled until the activity has set it.
        Host.settle(() -> search.noResultsView != null);
        assertEquals("No wallpapers found for “zebra”", search.noResultsView.getText().toString());
        // A tap on the message hides it and empties the query.
        search.noResultsView.performClick();
        assertEquals(View.GONE, search.noResultsView.getVisibility());
        assertEquals("", search.searchView.getQuery().toString());

        ConnectivityManager cm = search.getSystemService(ConnectivityManager.class);
        // The active network is marked disconnected. The next submit shows cannot_connect and
        // hides the results straight away, with no settle in between.
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        search.searchView.setQuery("sky", true);
        assertEquals(View.VISIBLE, search.noResultsView.getVisibility());
        assertEquals(search.getString(R.string.cannot_connect), search.noResultsView.getText().toString());
        assertEquals(View.GONE, search.results.getVisibility());
    }
}
