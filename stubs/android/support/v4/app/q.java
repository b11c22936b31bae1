// Stands in for the support library's FragmentPagerAdapter under its shrunk name: each page is a fragment,
// asked for once a position and attached through the fragment manager.
package android.support.v4.app;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class q extends android.support.v4.view.q {

    private final m manager;
    private final SparseArray<h> fragments = new SparseArray<>();

    public q(m manager) {
        this.manager = manager;
    }

    /** The fragment of the page at this position. */
    public abstract h a(int position);

    @Override
    public Object a(ViewGroup container, int position) {
        h fragment = fragments.get(position);
        if (fragment == null) {
            fragment = a(position);
            fragments.put(position, fragment);
        }
        manager.show(fragment, container);
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object fragment) {
        manager.destroyView((h) fragment);
    }

    @Override
    public boolean a(View page, Object fragment) {
        return ((h) fragment).view == page;
    }
}
