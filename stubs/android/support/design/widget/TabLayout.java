// Stands in for the design library's TabLayout: a row of icon tabs, one a page of a ViewPager; a click on a
// tab shows its page and a page change selects its tab.
package android.support.design.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

    private final List<f> tabs = new ArrayList<>();
    private final List<c_2> listeners = new ArrayList<>();
    private f selected;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes one tab a page of the pager and selects the current page's tab. */
    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        tabs.clear();
        selected = null;
        for (int i = 0; i < pager.getAdapter().b(); i++) {
            f tab = new f(new ImageView(getContext()));
            tab.view.setOnClickListener(v -> {
                if (tab == selected) {
                    for (c_2 listener : new ArrayList<>(listeners)) {
                        listener.c(tab);
                    }
                } else {
                    pager.setCurrentItem(tabs.indexOf(tab));
                }
            });
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.a(this::select);
        select(pager.getCurrentItem());
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** The tab at this index, or null. */
    public f a(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    /** Adds a listener to tab selection. */
    public void a(c_2 listener) {
        listeners.add(listener);
    }

    private void select(int index) {
        f previous = selected;
        selected = tabs.get(index);
        if (previous != null) {
            previous.view.setSelected(false);
            for (c_2 listener : new ArrayList<>(listeners)) {
                listener.b(previous);
            }
        }
        selected.view.setSelected(true);
        for (c_2 listener : new ArrayList<>(listeners)) {
            listener.a(selected);
        }
    }

    /**
     * A tab.
     */
    public static final class f {

        private final ImageView view;
        private Drawable icon;

        f(ImageView view) {
            this.view = view;
        }

        /** Sets the icon (a copy of its own, so a tint stays on this tab). */
        public f c(int iconRes) {
            icon = view.getContext().getDrawable(iconRes).mutate();
            view.setImageDrawable(icon);
            return this;
        }

        /** The icon shown. */
        public Drawable b() {
            return icon;
        }
    }

    /**
     * Listens to tab selection.
     */
    public interface c_2 {

        /** The tab was selected. */
        void a(f tab);

        /** The tab was unselected. */
        void b(f tab);

        /** The selected tab was clicked again. */
        void c(f tab);
    }
}
