package lorronix.wall.bucket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import lorronix.wall.bucket.fcm.FireBaseMsgService;
import lorronix.wall.bucket.fragments.ExploreFragment;
import lorronix.wall.bucket.models.Wallpaper;
import sites.WallpaperSites;
import timber.log.Timber;

/**
 * The services the app joins: sign-in on the drawer header, messages that post notifications,
 * Explore's native ad, the rate prompt and the realtime database behind Category details.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private static final String FULL = "https://papers.co/wallpaper/papers.co-wb01-blue-sky-art-wallpaper.jpg";

    private MainActivity main;

    /** A result with no account is logged and keeps the button; an account shows, also after a restart. */
    @Test
    public void signIn() {
        launch();
        Timber.DebugTree tree = new Timber.DebugTree();
        Timber.plant(tree);
        answerSignIn(new Intent());
        Timber.uproot(tree);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Google sign in failed 12501")));
        View header = main.navigationView.getHeaderView(0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.signInBtn).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.userName).getVisibility());

        answerSignIn(new Intent().putExtra("idToken", "t1").putExtra("displayName", "Ann").putExtra("email", "ann@mail.example"));
        for (MainActivity shown : new MainActivity[]{main, launch()}) {
            header = shown.navigationView.getHeaderView(0);
            assertEquals(View.GONE, header.findViewById(R.id.signInBtn).getVisibility());
            assertEquals(View.VISIBLE, header.findViewById(R.id.userProfileImage).getVisibility());
            assertEquals("Ann", text(header, R.id.userName));
            assertEquals("ann@mail.example", text(header, R.id.userEmail));
        }
    }

    /** Starts the app as its launcher does; drops what it started, so the next launch finds only its own. */
    private MainActivity launch() {
        main = Host.launch(true).get();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Taps the header's button and answers the sign-in it started, with code 100, by this result. */
    private void answerSignIn(Intent result) {
        main.navigationView.getHeaderView(0).findViewById(R.id.signInBtn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A message posts its picture, whose tap opens that wallpaper; an empty body posts nothing; a token subscribes. */
    @Test
    public void messages() throws Exception {
        WallpaperSites.start();
        background(true);
        Notification posted = message("New: %s", FULL);
        assertEquals("Today", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New: Blue sky art", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(posted.extras.get(Notification.EXTRA_PICTURE));
        posted.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FullWallpaperViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(FULL, opened.<Wallpaper>getParcelableExtra("wallpaper").getWallpaperFullURL());

        assertNull(message("", FULL));
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t1"));
        assertEquals("Subscribed to topic lorronix.wall.bucket_global", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
    }

    /** The picture shows only in the background; one that fails to load, a non-web address or none gives text. */
    @Test
    public void notificationRules() {
        WallpaperSites.start();
        background(false);
        assertNull(message("%s", FULL));
        background(true);
        for (String failing : new String[]{"https://papers.co/none.jpg", "no address", ""}) {
            Bundle text = message("%s", failing).extras;
            assertNull(text.get(Notification.EXTRA_PICTURE));
            assertEquals("Blue sky art", text.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        }
    }

    /** Reports the app's process to the notification rules as in the background or the foreground. */
    private static void background(boolean inBackground) {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app, 1, new String[]{app});
        process.importance = inBackground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
                .setProcesses(Collections.singletonList(process));
    }

    /** Delivers a message about a wallpaper with this full image and returns what it posted, or null. */
    private static Notification message(String body, String fullUrl) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        manager.cancelAll();
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Today").putExtra("body", body)
                .putExtra("timestamp", "12")
                .putExtra("wallpaper", "{\"wallName\":\"Blue sky art\",\"wallpaperFullURL\":\"" + fullUrl + "\"}"));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        return posted.isEmpty() ? null : posted.get(0);
    }

    /** Starts the service with this Intent, as the host does, and waits until it stops itself. */
    private static void deliver(Intent intent) {
        FireBaseMsgService service = Robolectric.buildService(FireBaseMsgService.class, intent).create().startCommand(0, 1).get();
        Host.settle(() -> shadowOf(service).isStoppedBySelf());
    }

    /** Explore's ad takes slot 4 with its advertiser's name; binding it counts an impression, a tap a click. */
    @Test
    public void exploreNativeAd() {
        ExploreFragment.currentPage = 1;
        launch();
        RecyclerView explore = main.findViewById(R.id.exploreRv);
        Host.settle(() -> explore.getAdapter().getItemCount() == 13);
        assertEquals(1, explore.getAdapter().getItemViewType(4));
        View ad = Host.item(explore, 4);
        assertEquals("Test Ad", text(ad, R.id.nativeAdTitle));
        assertEquals("AdImpression Bundle[{ad_type=Explore NativeAd Impression}]", events());
        ad.findViewById(R.id.nativeAdCallToAction).performClick();
        assertTrue(events().endsWith("AdClick Bundle[{ad_type=Explore NativeAd Clicked}]"));
    }

    private static String events() {
        return ShadowLog.getLogsForTag("AppEvents").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
    }

    /** The prompt waits for 4 launches and a day from install; its rate button opens the store. */
    @Test
    public void ratePrompt() {
        launch();
        installed(1);
        launch();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        installed(0);
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        installed(1);
        launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** Moves the install date the prompt counts from to this many days ago, as time passing would. */
    private void installed(int daysAgo) {
        main.getSharedPreferences("rate_prompt", 0).edit()
                .putLong("install_date", System.currentTimeMillis() - daysAgo * 86_400_000L - 1000).commit();
    }

    /** A category's wallpapers come from the database, their images from the sites; one with no node shows none. */
    @Test
    public void categoryDetails() {
        launch();
        Activity details = details(0);
        RecyclerView grid = details.findViewById(R.id.detailsCategory_rv);
        Host.settle(() -> grid.getAdapter().getItemCount() == 3);
        Host.item(grid, 0).performClick();
        Wallpaper first = shadowOf(details).getNextStartedActivity().getParcelableExtra("wallpaper");
        assertEquals("Abstract Paint Drops", first.getWallName());
        Host.settle(() -> ImageLoader.getInstance().getDiskCache().get(first.getWallpaperURL()) != null);
        assertNotNull(ImageLoader.getInstance().getDiskCache().get(first.getWallpaperURL()));

        Activity none = details(2);
        Host.settle(() -> none.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.GONE, none.findViewById(R.id.progressBar).getVisibility());
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.detailsCategory_rv)).getAdapter().getItemCount());
    }

    /** Taps the image of the category at this position and opens the screen it starts. */
    private Activity details(int position) {
        RecyclerView categories = main.findViewById(R.id.categoriesRv);
        View row = Host.item(categories, position);
        row.findViewById(R.id.category_image).performClick();
        return Robolectric.buildActivity(CategoryDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
