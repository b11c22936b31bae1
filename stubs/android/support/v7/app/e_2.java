// Stands in for the support library's activity base (AppCompatActivity) under its shrunk name: a framework
// Activity whose toolbar becomes the action bar and whose fragment manager hosts the pager's pages.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.m;
import android.support.v7.widget.Toolbar;

public class e_2 extends Activity {

    private final m fragments = new m(this);

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null while there is none. */
    public ActionBar h() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** The manager of the fragments this activity hosts. */
    public m f() {
        return fragments;
    }

    @Override
    protected void onDestroy() {
        fragments.destroyViews();
        super.onDestroy();
    }
}
