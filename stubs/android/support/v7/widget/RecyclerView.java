// Stands in for the support library's RecyclerView: a vertical ScrollView holding rows of item views made by
// the adapter, filled by the layout manager's span sizes, each with its decorations' offsets around it. Every
// change to the adapter shows the list anew (no recycling, no animation).
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecyclerView extends ScrollView {

    private final LinearLayout rows;
    private final List<h> decorations = new ArrayList<>();
    private final List<n> scrollListeners = new ArrayList<>();
    private final Map<View, ViewHolder> holders = new HashMap<>();
    private final u state = new u();
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.views.add(this);
        }
        show();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        show();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** Has no effect: every change shows the list anew anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Has no effect: item views are not recycled. */
    public void setItemViewCacheSize(int size) {
    }

    /** Has no effect: changes are not animated. */
    public void setItemAnimator(DefaultItemAnimator animator) {
    }

    /** Adds an item decoration. */
    public void a(h decoration) {
        decorations.add(decoration);
        show();
    }

    /** Adds a listener to scrolling. */
    public void a(n listener) {
        scrollListeners.add(listener);
    }

    /** The adapter position of an item view, or -1. */
    public int f(View itemView) {
        ViewHolder holder = holders.get(itemView);
        return holder == null ? -1 : holder.position;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        for (n listener : new ArrayList<>(scrollListeners)) {
            listener.a(this, x - oldX, y - oldY);
        }
    }

    /** Shows the adapter's items anew; from another thread, later on the main thread. */
    private void changed() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show();
        } else {
            new Handler(Looper.getMainLooper()).post(this::show);
        }
    }

    /**
     * Makes and binds a view for each item and lays them out in rows of the layout manager's span count,
     * each item taking its span size, with its decorations' offsets as margins.
     */
    @SuppressWarnings("unchecked")
    private void show() {
        rows.removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int spanCount = layoutManager.spanCount();
        LinearLayout row = null;
        int used = 0;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int spanSize = layoutManager.spanSize(position);
            if (row == null || used + spanSize > spanCount) {
                row = new LinearLayout(getContext());
                row.setWeightSum(spanCount);
                rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            holders.put(holder.itemView, holder);
            adapter.onBindViewHolder(holder, position);

            Rect margins = new Rect();
            for (h decoration : decorations) {
                Rect offsets = new Rect();
                decoration.a(offsets, holder.itemView, this, state);
                margins.left += offsets.left;
                margins.top += offsets.top;
                margins.right += offsets.right;
                margins.bottom += offsets.bottom;
            }
            row.addView(holder.itemView, itemParams(holder.itemView.getLayoutParams(), spanSize, margins));
            used += spanSize;
        }
    }

    /**
     * The item's own layout params in a row: its height (wrapping when it matches the parent), the width
     * of its spans, its margins with the decorations' offsets added.
     */
    private static LinearLayout.LayoutParams itemParams(ViewGroup.LayoutParams given, int spanSize, Rect offsets) {
        LinearLayout.LayoutParams params = given instanceof MarginLayoutParams
                ? new LinearLayout.LayoutParams((MarginLayoutParams) given)
                : new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.width = 0;
        params.weight = spanSize;
        if (params.height == LayoutParams.MATCH_PARENT) {
            params.height = LayoutParams.WRAP_CONTENT;
        }
        params.setMargins(params.leftMargin + offsets.left, params.topMargin + offsets.top,
                params.rightMargin + offsets.right, params.bottomMargin + offsets.bottom);
        return params;
    }

    /**
     * Supplies the items' views. Every change, told by any notify call, shows the list anew.
     */
    public abstract static class Adapter<VH extends ViewHolder> {

        private final List<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** The view type of the item at this position. */
        public final int b(int position) {
            return getItemViewType(position);
        }

        public final void notifyDataSetChanged() {
            changed();
        }

        public final void notifyItemRemoved(int position) {
            changed();
        }

        public final void notifyItemRangeChanged(int start, int count) {
            changed();
        }

        /** The data set changed. */
        public final void f() {
            changed();
        }

        /** An item was inserted at this position. */
        public final void c(int position) {
            changed();
        }

        /** Items were inserted from this position on. */
        public final void a(int start, int count) {
            changed();
        }

        private void changed() {
            for (RecyclerView view : views) {
                view.changed();
            }
        }
    }

    /**
     * Holds an item's view.
     */
    public abstract static class ViewHolder {

        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position of its item, or -1. */
        public final int e() {
            return position;
        }
    }

    /**
     * Lays out the items: in rows of span count spans, each item taking its span size. This base lays
     * them out one to a row.
     */
    public abstract static class LayoutManager {

        RecyclerView recyclerView;

        /** The number of items. */
        public int H() {
            return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
        }

        int spanCount() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }
    }

    /**
     * Gives offsets around item views.
     */
    public abstract static class h {

        /** Sets the offsets around the item view; none here. */
        public void a(Rect outRect, View view, RecyclerView parent, u state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * The state of a layout.
     */
    public static class u {
    }

    /**
     * Listens to scrolling.
     */
    public abstract static class n {

        /** The list scrolled by dx, dy. */
        public abstract void a(RecyclerView recyclerView, int dx, int dy);
    }

    /**
     * Listens to scrolling (under the published name).
     */
    public abstract static class OnScrollListener extends n {

        public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);

        @Override
        public final void a(RecyclerView recyclerView, int dx, int dy) {
            onScrolled(recyclerView, dx, dy);
        }
    }
}
