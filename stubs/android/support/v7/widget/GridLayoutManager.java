// Stands in for the support library's GridLayoutManager: a RecyclerView's items in rows of a span count,
// each item taking the spans its lookup gives.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    private final int spanCount;
    private c_2 lookup = new c_2() {
        @Override
        public int a(int position) {
            return 1;
        }
    };

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    /** The span count. */
    public int c() {
        return spanCount;
    }

    /** Sets the span size lookup. */
    public void a(c_2 lookup) {
        this.lookup = lookup;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        this.lookup = lookup;
    }

    /** The span size lookup. */
    public c_2 b() {
        return lookup;
    }

    @Override
    int spanCount() {
        return spanCount;
    }

    @Override
    int spanSize(int position) {
        return lookup.a(position);
    }

    /**
     * Gives the spans each item takes.
     */
    public abstract static class c_2 {

        /** The span size of the item at this position. */
        public abstract int a(int position);

        /**
         * The span index (column) of the item at this position: items fill each row in order, and one
         * that doesn't fit in what is left of a row starts the next.
         */
        public int a(int position, int spanCount) {
            int used = 0;
            for (int i = 0; i < position; i++) {
                int size = a(i);
                used = used + size > spanCount ? size : used + size;
            }
            return used + a(position) > spanCount ? 0 : used;
        }
    }

    /**
     * Gives the spans each item takes (under the published name).
     */
    public abstract static class SpanSizeLookup extends c_2 {

        public abstract int getSpanSize(int position);

        @Override
        public final int a(int position) {
            return getSpanSize(position);
        }
    }
}
