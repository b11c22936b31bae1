/*
 * Runs the listing and search fetchers against sites started before each test. Paging is steered
 * through static fields that the fetchers read and set: ExploreFragment's currentPage and
 * pageCount, and SearchActivity's currentPage and maxPage. Each check covers a parsed thumbnail
 * URL, full URL, file type and name, or the page count left behind.
 */
package lorronix.wall.bucket.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lorronix.wall.bucket.SearchActivity;
import lorronix.wall.bucket.fragments.ExploreFragment;
import lorronix.wall.bucket.models.Wallpaper;
import sites.WallpaperSites;

/**
 * The listing and search pages of the stand-in sites, parsed into wallpapers and page counts.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperFetcherTest {

    @Before
    public void sites() {
        // Started before every test, so each test finds the sites serving.
        WallpaperSites.start();
    }

    @Test
    public void listingPages() {
        // The fetcher takes its page number from this static field, so it is set before each call.
        ExploreFragment.currentPage = 1;
        List<Wallpaper> page = WallpaperFetcher.fetchPapersWallpapers();
        assertEquals(12, page.size());
        // The page count is stored as a side effect of fetching the first page.
        assertEquals(3, ExploreFragment.pageCount);
        assertEquals("https://papers.co/iphone/wp-content/uploads/papers.co-wb01-blue-sky-art-wallpaper-250x444.jpg"
                + " https://papers.co/wallpaper/papers.co-wb01-blue-sky-art-wallpaper.jpg .jpg Blue sky art",
                describe(page.get(0)));
        assertEquals("Sky over the", page.get(3).getWallName());

        ExploreFragment.currentPage = 3;
        assertEquals("Blue ice cave", WallpaperFetcher.fetchPapersWallpapers().get(5).getWallName());
        ExploreFragment.currentPage = 4;
        // A page past the count of 3 yields an empty list, not an error.
        assertTrue(WallpaperFetcher.fetchPapersWallpapers().isEmpty());
    }

    @Test
    public void searchPages() {
        SearchActivity.currentPage = 1;
        // Reset to 0 so that the next assertion shows the fetch itself set maxPage.
        SearchActivity.maxPage = 0;
        List<Wallpaper> page = WallpaperFetcher.fetchSearchWallpapers("sky");
        assertEquals(6, page.size());
        assertEquals(2, SearchActivity.maxPage);
        assertEquals("https://mobile.alphacoders.com/wallpapers/thumb-wb01.jpg"
                + " https://mobile.alphacoders.com/wallpapers/wb01.jpg .jpg Blue sky art", describe(page.get(0)));
        // one page of matches, with no page links, leaves no further page
        assertEquals(2, WallpaperFetcher.fetchSearchWallpapers("ice").size());
        // Falling back from 2 to 0 shows that each search overwrites maxPage rather than keeping
        // the larger value.
        assertEquals(0, SearchActivity.maxPage);
        // A query with no matches returns an empty list.
        assertTrue(WallpaperFetcher.fetchSearchWallpapers("zebra").isEmpty());

        SearchActivity.currentPage = 2;
        assertEquals("Northern lights sky", WallpaperFetcher.fetchSearchWallpapers("sky").get(3).getWallName());
        SearchActivity.currentPage = 3;
        // Page 3 lies past maxPage 2 for this query, so nothing is returned.
        assertTrue(WallpaperFetcher.fetchSearchWallpapers("sky").isEmpty());
    }

    /**
     * Joins the fields in the same order as the expected strings above.
     */
    private static String describe(Wallpaper w) {
        return w.getWallpaperURL() + " " + w.getWallpaperFullURL() + " " + w.getFileType() + " " + w.getWallName();
    }
}
