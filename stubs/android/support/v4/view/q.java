// Stands in for the support library's PagerAdapter under its shrunk name: supplies a ViewPager's pages.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class q {

    /** Makes the page at this position, adds its view to the container and returns its key. */
    public abstract Object a(ViewGroup container, int position);

    /** Removes the page with this key from the container. */
    public abstract void a(ViewGroup container, int position, Object key);

    /** Whether the view is the page with this key. */
    public abstract boolean a(View view, Object key);

    /** The number of pages. */
    public abstract int b();
}
