/*
 * Drives the Explore list through the main screen. Wallpaper rows are counted apart from ad rows,
 * the list is scrolled to the bottom for later pages, and the shadow network state is switched to
 * test the offline views and the retry button. One test also destroys the screen while a page is
 * loading.
 */
package lorronix.wall.bucket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import lorronix.wall.bucket.fragments.ExploreFragment;

/**
 * The Explore page of the main screen: its pages of wallpapers, and the no-network state.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreTest {

    @Before
    public void firstPage() {
        // currentPage is static, so a page count left by an earlier test would otherwise carry
        // over into this one.
        ExploreFragment.currentPage = 1;
    }

    @Test
    public void loadsPagesAtTheBottom() {
        RecyclerView list = Host.launch(true).get().findViewById(R.id.exploreRv);
        Host.settle(() -> walls(list) == 12);
        assertEquals(12, walls(list));
        for (int page = 2; page <= 4; page++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // 1 << 20 pixels is far past the list's length, so the scroll lands at the bottom and
            // asks for the next page.
            list.scrollBy(0, 1 << 20);
            int next = page + 1;
            // currentPage moves one past the page that has loaded; for example, the wait for page
            // 2 holds once it reads 3.
            Host.settle(() -> ExploreFragment.currentPage == next);
            // Each page adds 12 wallpapers, up to 30 in all: 24 after page 2, then 30 rather than
            // 36 after page 3, and still 30 after page 4.
            assertEquals(Math.min(12 * page, 30), walls(list));
        }
    }

    @Test
    public void offlineThenRetry() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowNetworkInfo network = shadowOf(cm.getActiveNetworkInfo());
        network.setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        MainActivity main = Host.launch(true).get();
        View root = main.findViewById(R.id.exploreRoot);
        RecyclerView list = root.findViewById(R.id.exploreRv);
        assertEquals(main.getString(R.string.connect_to_network), ShadowToast.getTextOfLatestToast());
        // Visibility values are 0 for VISIBLE, 4 for INVISIBLE and 8 for GONE: while offline, the
        // image, text and retry button show and the list is gone.
        assertEquals("0 0 0 8", states(root));

        network.setConnectionStatus(NetworkInfo.State.CONNECTED);
        root.findViewById(R.id.retryBtn).performClick();
        Host.settle(() -> walls(list) == 12);
        assertEquals(12, walls(list));
        // After a retry while connected, the image and text are invisible, the retry button is
        // gone and the list is shown.
        assertEquals("4 4 8 0", states(root));
    }

    /** Leaving the screen while a page loads drops that load: nothing reaches the unbound views. */
    @Test
    public void leavingDropsTheLoadingPage() {
        ActivityController<MainActivity> main = Host.launch(true);
        RecyclerView list = main.get().findViewById(R.id.exploreRv);
        Host.settle(() -> walls(list) == 12);
        // Retry is clicked to put a load in flight just before the screen is destroyed.
        main.get().findViewById(R.id.retryBtn).performClick();
        main.pause().stop().destroy();
        // The wait is given a condition that never holds, so pending work runs within the given
        // bound of 20 before currentPage is checked.
        Host.settle(() -> false, 20);
        assertEquals(1, ExploreFragment.currentPage);
    }

    /** Visibilities of the no-network image, text and retry button, and of the list. */
    private static String states(View root) {
        StringBuilder states = new StringBuilder();
        for (int id : new int[] {R.id.noNetImg, R.id.noNetText, R.id.retryBtn, R.id.exploreRv}) {
            // The four visibilities are joined by single spaces, giving strings such as "0 0 0 8".
            states.append(states.length() > 0 ? " " : "").append(root.findViewById(id).getVisibility());
        }
        return states.toString();
    }

    /** The wallpapers the list shows, ads left out. */
    static int walls(RecyclerView list) {
        int walls = 0;
        // A list with no adapter yet counts 0, so wait conditions can poll it before it is set up.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            walls += list.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
        }
        return walls;
    }
}
