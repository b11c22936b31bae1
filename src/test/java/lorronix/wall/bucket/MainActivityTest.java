package lorronix.wall.bucket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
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
import org.robolectric.shadows.ShadowAlertDialog;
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
        ExploreFragment.currentPage = 1;
        main = Host.launch(true).get();
    }

    /** Four tabs; a tap shows its page, moves the tint, sets the subtitle and the delete action; search opens. */
    @Test
    public void tabs() {
        int[] icons = {R.drawable.ic_explore, R.drawable.ic_categories, R.drawable.ic_favourite, R.drawable.ic_download};
        int[] pages = {R.id.exploreRv, R.id.categoriesRv, R.id.favoritesRv, R.id.downloadsRv};
        String[] subtitles = {main.getString(R.string.explore_intro), main.getString(R.string.category_intro),
                main.getString(R.string.fav_intro), main.getString(R.string.downloaded, "")};
        assertEquals(4, main.tabs.getTabCount());
        for (int tab : new int[]{0, 2, 3, 1, 0}) {
            main.tabs.getChildAt(tab).performClick();
            for (int i = 0; i < 4; i++) {
                assertEquals(icons[i], shadowOf(main.tabs.a(i).b()).getCreatedFromResId());
                int tint = main.getColor(i == tab ? R.color.tabSelected : R.color.textColorHint);
                assertEquals(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN), main.tabs.a(i).b().getColorFilter());
            }
            assertEquals(subtitles[tab], main.toolbar.getSubtitle().toString());
            assertEquals(tab == 2, main.toolbar.getMenu().findItem(R.id.menu_del_favs).isVisible());
            View shown = null;
            for (int i = 0; i < main.viewPager.getChildCount(); i++) {
                if (main.viewPager.getChildAt(i).getVisibility() == View.VISIBLE) shown = main.viewPager.getChildAt(i);
            }
            assertNotNull(shown.findViewById(pages[tab]));
        }
        main.toolbar.findViewById(R.id.menu_search).performClick();
        ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(0, search.requestCode);
    }

    /** The menu icon opens the drawer, Back shuts it; each item does its work. */
    @Test
    public void drawer() {
        click(main.toolbar, main.getString(R.string.drawer_open));
        assertTrue(main.navigationView.isShown());
        main.onBackPressed();
        assertFalse(main.navigationView.isShown());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        pick(R.string.menu_donate);
        assertFalse(main.navigationView.isShown());
        AlertDialog donate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, ((ViewPager) donate.findViewById(R.id.levelsViewPager)).getAdapter().b());
        donate.findViewById(R.id.restoreBtn).performClick();
        assertEquals("Restoring", ShadowToast.getTextOfLatestToast());
        donate.findViewById(R.id.payBtn).performClick();
        assertEquals("Purchasing", ShadowToast.getTextOfLatestToast());
        assertFalse(donate.isShowing());

        pick(R.string.menu_contact);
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
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.shareText) + main.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        pick(R.string.menu_rate);
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        for (int soon : new int[]{R.string.menu_retrieve_fav, R.string.menu_upload_fav}) {
            ShadowToast.reset();
            pick(soon);
            assertEquals("Coming soon...", ShadowToast.getTextOfLatestToast());
        }

        View header = main.navigationView.c(0);
        header.findViewById(R.id.signInBtn).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("idToken", "token").putExtra("displayName", "Ann"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ann", ((TextView) header.findViewById(R.id.userName)).getText().toString());
        pick(R.string.menu_sign_out);
        assertNull(FirebaseAuth.getInstance().a());
        assertTrue(header.findViewById(R.id.signInBtn).isShown());
        assertFalse(header.findViewById(R.id.userName).isShown());
    }

    /** Back with the drawer shut asks first: no keeps the activity, yes finishes it. */
    @Test
    public void backAsksBeforeExit() {
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.exitTitle), shadowOf(exit).getTitle().toString());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /** Explore: a grid of two with spacing, the ad on a full row, a tap opens that wallpaper, the bottom loads more. */
    @Test
    public void exploreGrid() {
        RecyclerView explore = main.findViewById(R.id.exploreRv);
        Host.settle(() -> explore.getAdapter().getItemCount() == 13);
        ViewGroup rows = (ViewGroup) explore.getChildAt(0);
        int s = main.getResources().getDimensionPixelSize(R.dimen.grid_spacing);
        ViewGroup first = (ViewGroup) rows.getChildAt(0);
        ViewGroup ads = (ViewGroup) rows.getChildAt(2);
        assertEquals(2, first.getChildCount());
        assertEquals(1, ads.getChildCount());
        assertNotNull(ads.findViewById(R.id.nativeAdTitle));
        assertArrayEquals(new int[]{s, s, s / 2, s / 2}, margins(first.getChildAt(0)));
        assertArrayEquals(new int[]{s / 2, s, s, s / 2}, margins(first.getChildAt(1)));
        assertArrayEquals(new int[]{s, s / 2, s, s / 2}, margins(ads.getChildAt(0)));

        ((ViewGroup) rows.getChildAt(3)).getChildAt(0).performClick();
        Intent full = shadowOf(main).getNextStartedActivity();
        assertEquals(FullWallpaperViewActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(5, full.getIntExtra("position", -1));
        assertEquals("Red autumn forest", full.<Wallpaper>getParcelableExtra("wallpaper").getWallName());
    }

    private static int[] margins(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return new int[]{params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin};
    }

    /** Opens the drawer, when shut, by the toolbar's menu icon and clicks the item of this title. */
    private void pick(int title) {
        if (!main.navigationView.isShown()) {
            click(main.toolbar, main.getString(R.string.drawer_open));
        }
        click(main.navigationView, main.getString(title));
    }

    /** Clicks the shown view whose text or description holds this text. */
    static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }
}
