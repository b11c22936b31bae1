// Stands in for the support library's ViewPager: a FrameLayout that makes the pages within the offscreen
// limit of the current one through its adapter and shows only the current page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    private final List<f> listeners = new ArrayList<>();
    /** The keys of the pages made, by position. */
    private final SparseArray<Object> pages = new SparseArray<>();
    private q adapter;
    private int current;
    private int offscreenLimit = 1;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the adapter (removing the old one's pages) and shows its first page. */
    public void setAdapter(q adapter) {
        for (int i = 0; i < pages.size(); i++) {
            this.adapter.a(this, pages.keyAt(i), pages.valueAt(i));
        }
        pages.clear();
        this.adapter = adapter;
        current = 0;
        populate();
    }

    public q getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Shows the page at this position; a change of page is told to the listeners. */
    public void setCurrentItem(int position) {
        position = Math.max(0, Math.min(position, adapter.b() - 1));
        if (position == current) {
            return;
        }
        current = position;
        populate();
        for (f listener : new ArrayList<>(listeners)) {
            listener.b(position);
        }
    }

    /** Sets how many pages on each side of the current one are kept made. */
    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    /** Adds a listener to page changes. */
    public void a(f listener) {
        listeners.add(listener);
    }

    private void populate() {
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (Math.abs(pages.keyAt(i) - current) > offscreenLimit) {
                adapter.a(this, pages.keyAt(i), pages.valueAt(i));
                pages.removeAt(i);
            }
        }
        int last = Math.min(adapter.b() - 1, current + offscreenLimit);
        for (int position = Math.max(0, current - offscreenLimit); position <= last; position++) {
            if (pages.get(position) == null) {
                pages.put(position, adapter.a(this, position));
            }
        }
        Object shown = pages.get(current);
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            page.setVisibility(shown != null && adapter.a(page, shown) ? VISIBLE : GONE);
        }
    }

    /**
     * Listens to page changes.
     */
    public interface f {

        /** The pages scrolled. */
        default void a(int position, float positionOffset, int positionOffsetPixels) {
        }

        /** The scroll state changed. */
        default void a(int state) {
        }

        /** The page at this position was selected. */
        void b(int position);
    }
}
