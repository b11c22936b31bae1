/*
 * Checks the About screen reached from the main screen's menu: its toolbar subtitle and back
 * arrow, the link each social image and the store card start, the toast shown once the store link
 * cannot be resolved, and that the back arrow finishes the screen.
 */
package lorronix.wall.bucket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /** Title and back arrow; each social image opens its link, the store card the developer page or a toast. */
    @Test
    public void about() {
        MainActivity main = Host.launch(true).get();
        MainActivityTest.pick(main, R.string.menu_about);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric only records a started activity, so the intent the menu pick produced is
        // replayed into a real AboutActivity here.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        Toolbar toolbar = about.findViewById(R.id.toolbar);
        assertEquals("About", toolbar.getSubtitle().toString());
        assertEquals(R.drawable.ic_back_arrow, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
        // The views and links are paired by index: clicking the i-th view must start an activity
        // whose data is the i-th link.
        int[] views = {R.id.instagram, R.id.twitter, R.id.linkedIn, R.id.moreFromDev};
        String[] links = {"https://www.instagram.com/sample.dev/", "https://twitter.com/sample_dev",
                "https://www.linkedin.com/in/sample-dev", "https://play.google.com/store/apps/dev?id=0000000000000000000"};
        for (int i = 0; i < views.length; i++) {
            about.findViewById(views[i]).performClick();
            assertEquals(links[i], shadowOf(about).getNextStartedActivity().getDataString());
        }
        // From here on, an intent that no activity resolves fails to start, so the next click on
        // the store card takes the toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.findViewById(R.id.moreFromDev).performClick();
        assertEquals(":(", ShadowToast.getTextOfLatestToast());

        // The navigation button is found as the toolbar's ImageButton child rather than by an id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(about.isFinishing());
    }
}
