/*
 * Drives MainActivity through Robolectric as a user would and checks what it shows or starts. Each
 * test begins from a fresh launch with storage granted, then taps tabs, drawer items, dialogs and
 * grid items. The helpers find views by visible text or content description rather than by id.
 * After each tap they run the main looper and draw frames through Host, so animated views such as
 * the drawer have finished moving before the next check. pick and click are package-visible
 * statics that work with any MainActivity.
 */
package lorronix.wall.bucket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import lorronix.wall.bucket.fragments.ExploreFragment;
import lorronix.wall.bucket.models.Wallpaper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void launch() {
        // currentPage is static, so it keeps whatever value an earlier test left; resetting it to
        // 1 before the launch makes every test's Explore load start from the same page.
        ExploreFragment.currentPage = 1;
        // Passing true makes Host answer the Dexter storage request with a grant, so the activity
        // does not stop at its permission check.
        main = Host.launch(true).get();
    }

    /** Four tabs; a tap shows its page, moves the tint, sets the subtitle and the delete action; search opens. */
    @Test
    public void tabs() {
        int[] icons = {R.drawable.ic_explore, R.drawable.ic_categories, R.drawable.ic_favourite, R.drawable.ic_download};
        int[] pages = {R.id.exploreRv, R.id.categoriesRv, R.id.favoritesRv, R.id.downloadsRv};
        // All three arrays are indexed by tab position, so subtitles[tab] is the subtitle expected
        // after that tab is tapped; Downloads is formatted with an empty argument.
        String[] subtitles = {main.getString(R.string.explore_intro), main.getString(R.string.category_intro),
                main.getString(R.string.fav_intro), main.getString(R.string.downloaded, "")};
        assertEquals(4, main.tabs.getTabCount());
        // The order 0, 2, 3, 1, 0 visits every tab, moves both forward and back and returns to the
        // start, so a tint, subtitle or menu state left over from the previous tab fails a check.
        // The tab strip's first child holds one view per tab.
        for (int tab : new int[]{0, 2, 3, 1, 0}) {
            ((ViewGroup) main.tabs.getChildAt(0)).getChildAt(tab).performClick();
            // Every tab is checked, not only the tapped one. The icon resource never changes; only
            // the selected tab is tinted tabSelected, and the rest use textColorHint, both as an
            // SRC_IN PorterDuffColorFilter.
            for (int i = 0; i < 4; i++) {
                assertEquals(icons[i], shadowOf(main.tabs.getTabAt(i).getIcon()).getCreatedFromResId());
                int tint = main.getColor(i == tab ? R.color.tabSelected : R.color.textColorHint);
                assertEquals(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN), main.tabs.getTabAt(i).getIcon().getColorFilter());
            }
            assertEquals(subtitles[tab], main.toolbar.getSubtitle().toString());
            // The delete-favourites action is visible only on the Favourites tab, index 2.
            assertEquals(tab == 2, main.toolbar.getMenu().findItem(R.id.menu_del_favs).isVisible());
            assertEquals(tab, main.viewPager.getCurrentItem());
            assertNotNull(main.viewPager.findViewById(pages[tab]));
        }
        main.toolbar.findViewById(R.id.menu_search).performClick();
        // Search is started for a result with request code 0, so it is read from the for-result
        // queue.
        ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(0, search.requestCode);
    }

    /** The menu icon opens the drawer, Back shuts it; each item does its work. */
    @Test
    public void drawer() {
        // The drawer toggle carries no text, so it is found by its drawer_open content
        // description.
        click(main.toolbar, main.getString(R.string.drawer_open));
        assertTrue(main.navigationView.isShown());
        // With the drawer open, Back only shuts the drawer. The frames let the slide finish before
        // isShown is read, and the null dialog shows that Back never reached the exit prompt.
        main.onBackPressed();
        Host.frames(main.toolbar);
        assertFalse(main.navigationView.isShown());
        assertNull(ShadowDialog.getLatestDialog());

        pick(R.string.menu_donate);
        assertFalse(main.navigationView.isShown());
        AlertDialog donate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, ((ViewPager) donate.findViewById(R.id.levelsViewPager)).getAdapter().getCount());
        // Restore leaves the dialog up; only after payBtn is it checked shut.
        donate.findViewById(R.id.restoreBtn).performClick();
        assertEquals("Restoring", ShadowToast.getTextOfLatestToast());
        donate.findViewById(R.id.payBtn).performClick();
        assertEquals("Purchasing", ShadowToast.getTextOfLatestToast());
        assertFalse(donate.isShowing());

        pick(R.string.menu_contact);
        // No app yet resolves a mailto SENDTO intent, so contact only toasts; after the resolver
        // is registered, the second pick starts the mail intent.
        assertEquals("No Email App Found!", ShadowToast.getTextOfLatestToast());
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
                ShadowResolveInfo.newResolveInfo("Mail", "mail.app", "mail.app.Compose"));
        pick(R.string.menu_contact);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"contact@developer.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        pick(R.string.menu_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        pick(R.string.menu_share);
        // Share starts a chooser, and the actual share intent is inside its EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.shareText) + main.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        pick(R.string.menu_rate);
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        for (int soon : new int[]{R.string.menu_retrieve_fav, R.string.menu_upload_fav}) {
            // The toast is reset before each pick, so the check reads this pick's toast and not
            // the one left by the previous round.
            ShadowToast.reset();
            pick(soon);
            assertEquals("Coming soon...", ShadowToast.getTextOfLatestToast());
        }

        View header = main.navigationView.getHeaderView(0);
        header.findViewById(R.id.signInBtn).performClick();
        // The sign-in request is answered with an idToken and a display name; the idle lets the
        // result's handling on the main looper finish before the header is read.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("idToken", "token").putExtra("displayName", "Ann"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ann", ((TextView) header.findViewById(R.id.userName)).getText().toString());
        pick(R.string.menu_sign_out);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(header.findViewById(R.id.signInBtn).isShown());
        assertFalse(header.findViewById(R.id.userName).isShown());
    }

    /** Back with the drawer shut asks first: no keeps the activity, yes finishes it. */
    @Test
    public void backAsksBeforeExit() {
        // With the drawer shut, Back opens the exit dialog instead of finishing.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.exitTitle), ((TextView) exit.findViewById(R.id.alertTitle)).getText().toString());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /** Explore: a grid of two with spacing, the ad on a full row, a tap opens that wallpaper, the bottom loads more. */
    @Test
    public void exploreGrid() {
        RecyclerView explore = main.findViewById(R.id.exploreRv);
        // settle waits up to about twenty seconds and does not fail on its own; the count of 13
        // includes the ad at position 4.
        Host.settle(() -> explore.getAdapter().getItemCount() == 13);
        int s = main.getResources().getDimensionPixelSize(R.dimen.grid_spacing);
        assertNotNull(Host.item(explore, 4).findViewById(R.id.nativeAdTitle));
        // Outer edges get the full spacing s and inner edges get s/2. Position 0 is the left
        // column of the first row, position 1 the right column, and the ad at position 4 spans the
        // row, so it gets s on both sides. With s = 16, position 0 gets (16, 16, 8, 8), and s/2
        // truncates when s is odd.
        assertEquals(new Rect(s, s, s / 2, s / 2), offsets(explore, 0));
        assertEquals(new Rect(s / 2, s, s, s / 2), offsets(explore, 1));
        assertEquals(new Rect(s, s / 2, s, s / 2), offsets(explore, 4));

        Host.item(explore, 5).performClick();
        Intent full = shadowOf(main).getNextStartedActivity();
        assertEquals(FullWallpaperViewActivity.class.getName(), full.getComponent().getClassName());
        // The extra holds the adapter position, counting the ad slot, so the item after the ad is
        // 5.
        assertEquals(5, full.getIntExtra("position", -1));
        assertEquals("Red autumn forest", full.<Wallpaper>getParcelableExtra("wallpaper").getWallName());
    }

    /** The spacing the list's decoration puts around the item at this position. */
    private static Rect offsets(RecyclerView list, int position) {
        Rect offsets = new Rect();
        // Host.item scrolls first, so the child is laid out; the rect receives the summed offsets
        // of the list's decorations.
        list.getLayoutManager().calculateItemDecorationsForChild(Host.item(list, position), offsets);
        return offsets;
    }

    /** Opens the drawer, when shut, by the toolbar's menu icon and clicks the item of this title. */
    private void pick(int title) {
        pick(main, title);
    }

    static void pick(MainActivity main, int title) {
        // The drawer is opened only when it is shut, so picking while it is open does not toggle
        // it closed.
        if (!main.navigationView.isShown()) {
            click(main.toolbar, main.getString(R.string.drawer_open));
        }
        // The NavigationView's first child is its menu list. Items are scrolled into view one at a
        // time because off-screen positions have no view holder. If no item matches the title,
        // nothing is clicked.
        RecyclerView items = (RecyclerView) main.navigationView.getChildAt(0);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            View item = Host.item(items, i);
            ArrayList<View> found = new ArrayList<>();
            // Text matching is a case-insensitive contains, so any item whose text holds the title
            // matches.
            item.findViewsWithText(found, main.getString(title), View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                item.performClick();
                // The frames let the drawer's closing slide run before the caller checks anything.
                Host.frames(item);
                return;
            }
        }
    }

    /** Clicks the shown view whose text or description holds this text, and lets it settle. */
    static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The first view whose text or content description holds the text is clicked; if none
        // matches, get(0) throws.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        Host.frames(root);
    }
}
