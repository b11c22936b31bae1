// Stands in for the support library's action bar, as e_2.h() returns it: the framework action bar.
package android.support.v7.app;

/**
 * The action bar of an e_2 activity.
 */
public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the subtitle. */
    public void a(CharSequence subtitle) {
        bar.setSubtitle(subtitle);
    }
}
