/*
 * Adds spacing around RecyclerView items: outer edges of the list get the full spacing and inner
 * edges half, so two neighbours together also total the full spacing. getItemOffsets reads
 * orientation and span count from the layout manager, works out each item's span size and start
 * column, and four edge tests decide which sides get the full amount. In vertical lists the span
 * index decides left and right edges and the position decides top and bottom; horizontal lists
 * swap those roles. Layout managers other than linear, grid and staggered grid get no offsets.
 */
package lorronix.wall.bucket.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int halfSpacing;

    // 1 stands for the vertical orientation
    private int orientation = -1;
    /**
     * Both fields start at -1, meaning "not read yet". They are filled on the first getItemOffsets
     * call and then reused on every later call.
     */
    private int spanCount = -1;

    public SpacingItemDecoration(Context context, int spacing) {
        // The argument is a dimension resource ID turned into pixels, e.g. 16 px gives halfSpacing
        // 8.
        this.spacing = context.getResources().getDimensionPixelSize(spacing);
        this.halfSpacing = this.spacing / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (orientation == -1) {
            orientation = getOrientation(parent);
        }

        if (spanCount == -1) {
            // Must run before getSpanIndex, which divides by the cached spanCount for a staggered
            // grid.
            spanCount = getSpanCount(parent);
        }

        // The adapter's item count, not the number of attached child views.
        int childCount = parent.getLayoutManager().getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);

        int spanSize = getSpanSize(parent, itemPosition);
        int spanIndex = getSpanIndex(parent, itemPosition);


        // getSpanCount leaves -1 for an unknown layout manager, so such items keep the zero
        // offsets set by super.
        if (spanCount < 1) return;

        applyOffsets(outRect, parent, childCount, itemPosition, spanSize, spanIndex);

    }

    private void applyOffsets(Rect outRect, RecyclerView parent, int childCount,
                              int itemPosition, int itemSpanSize, int itemSpanIndex) {

        outRect.top = halfSpacing;
        outRect.bottom = halfSpacing;
        outRect.left = halfSpacing;
        outRect.right = halfSpacing;

        if (isTopEdge(parent, childCount, itemPosition, itemSpanSize, itemSpanIndex)) {
            outRect.top = spacing;
        }

        if (isStartEdge(parent, childCount, itemPosition, itemSpanSize, itemSpanIndex)) {
            outRect.left = spacing;
        }

        if (isRightEdge(parent, childCount, itemPosition, itemSpanSize, itemSpanIndex)) {
            outRect.right = spacing;
        }

        if (isBottomEdge(parent, childCount, itemPosition, itemSpanSize, itemSpanIndex)) {
            outRect.bottom = spacing;
        }



    }


    private boolean isStartEdge(RecyclerView parent, int childCount, int itemPosition, int itemSpanSize, int itemSpanIndex) {
        return orientation == 1
                ? itemSpanIndex == 0
                : itemPosition == 0 || isFirstSpanRow(itemPosition < spanCount, parent, itemPosition);
    }
    /**
     * Adds span sizes from item 0 through this one. The item is in the first row only when the
     * total fits in spanCount. E.g. with 3 spans and sizes 1, 1, 2, item 2 sums to 4 and so starts
     * the second row.
     */
    private boolean isFirstSpanRow(boolean firstLines, RecyclerView parent, int itemPosition) {
        int sumSpanCount = 0;
        if (firstLines) {
            for (int i = itemPosition; i >= 0; i--) {
                sumSpanCount += getSpanSize(parent, i);
            }
        }
        return firstLines && sumSpanCount <= spanCount;
    }


    private boolean isRightEdge(RecyclerView parent, int childCount, int itemPosition, int itemSpanSize, int itemSpanIndex) {
        return orientation == 1
                ? (itemSpanIndex + itemSpanSize) == spanCount
                : isLastSpanRow(itemPosition >= childCount - spanCount, parent, childCount, itemPosition, itemSpanIndex);
    }
    /**
     * Sums span sizes from this item to the end and checks that they fit in the columns left from
     * its start column. E.g. 7 single-span items in 3 columns: item 6 at column 0 sums 1, which is
     * at most 3, so it is in the last row. Item 4 at column 1 sums 3, which exceeds 2, so it is
     * not.
     */
    private boolean isLastSpanRow(boolean lastLines, RecyclerView parent, int childCount,
                                  int itemPosition, int itemSpanIndex) {
        int sumSpanCount = 0;
        if (lastLines) {
            for (int i = itemPosition; i < childCount; i++) {
                sumSpanCount += getSpanSize(parent, i);
            }
        }
        return lastLines && sumSpanCount <= (spanCount - itemSpanIndex);
    }

    private boolean isTopEdge(RecyclerView parent, int childCount, int itemPosition, int itemSpanSize, int itemSpanIndex) {
        return orientation == 1
                ? itemPosition == 0 || isFirstSpanRow(itemPosition < spanCount, parent, itemPosition)
                : itemSpanIndex == 0;
    }

    private boolean isBottomEdge(RecyclerView parent, int childCount, int itemPosition, int itemSpanSize, int itemSpanIndex) {
        return orientation == 1
                ? isLastSpanRow(itemPosition >= childCount - spanCount, parent, childCount, itemPosition, itemSpanIndex)
                : (itemSpanIndex + itemSpanSize) == spanCount;
    }



    protected int getOrientation(RecyclerView parent) {
        // GridLayoutManager extends LinearLayoutManager, so this first branch also catches grids,
        // and both report the same orientation. Without a known manager, 1 is assumed.
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        }

        return 1;
    }

    protected int getSpanCount(RecyclerView parent) {
        // Get number of columns
        int spanCount = -1;
        // The grid test must come before the linear one, since a grid is also a
        // LinearLayoutManager and would otherwise get 1.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager){
            spanCount=1;
        }

        return spanCount;
    }

    protected int getSpanSize(RecyclerView parent, int pos) {

        // Get number of columns spanned
        int spanSize = -1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanSize = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanSize(pos);
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            spanSize = 1;
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager){
            spanSize=1;
        }

        return spanSize;
    }

    protected int getSpanIndex(RecyclerView parent, int pos) {
        // Get start column for cell
        int spanIndex = -1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanIndex = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanIndex(pos, spanCount);
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // Takes staggered items as filling columns in position order, e.g. position 7 in 3
            // columns gives column 1.
            spanIndex = (pos % spanCount);
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager){
            spanIndex=0;
        }

        return spanIndex;
    }

}
