/*
 * Lays out a RecyclerView at a fixed 1080 by 1920 size, with SpacingItemDecoration under either a
 * grid or a list manager. It then encodes each child's insets as letters, so one string checks
 * every offset at once.
 */
package lorronix.wall.bucket.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorronix.wall.bucket.R;

@RunWith(RobolectricTestRunner.class)
public class SpacingItemDecorationTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Full spacing (S) on the grid's outer edges, half (h) inside, as left, top, right, bottom: the
     * first row on top, first and last columns, the rows after the last row break, a full-row item.
     */
    @Test
    public void gridEdges() {
        GridLayoutManager grid = new GridLayoutManager(context, 3);
        // Rows in the three-column grid: items 0 to 2 fill row one. Item 3 is left alone on row
        // two, because item 4 spans 3 and cannot fit beside it. Item 4 fills row three, and items
        // 5 and 6 form the last row with one column empty.
        int[] spans = {1, 1, 1, 1, 3, 1, 1};
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spans[position];
            }
        });
        // Item 6 gets a full bottom because its row is the last one. It gets a half right because
        // it sits in the middle column, even though nothing is beside it.
        assertEquals("SShh hShh hSSh Shhh ShSh ShhS hhhS", offsets(grid, spans.length));
    }

    /** A single column: every item at both sides, the first at the top, the last at the bottom. */
    @Test
    public void listEdges() {
        // With two items, the first gets full top and half bottom, and the second gets half top
        // and full bottom.
        assertEquals("SSSh ShSS", offsets(new LinearLayoutManager(context), 2));
    }

    private String offsets(RecyclerView.LayoutManager manager, int count) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(manager);
        // Uses the same dimension as spacing below, so the letters compare against the
        // decoration's own value.
        list.addItemDecoration(new SpacingItemDecoration(context, R.dimen.grid_spacing));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(context)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.grid_spacing);
        // Without an exact measure and layout, no children are attached and the loop would find
        // none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder edges = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            Rect m = new Rect();
            // Fills m with the insets that the attached decorations give this child.
            manager.calculateItemDecorationsForChild(list.getChildAt(i), m);
            edges.append(edges.length() > 0 ? " " : "");
            for (int side : new int[]{m.left, m.top, m.right, m.bottom}) {
                // Any other value is written as '?', so a wrong offset fails the comparison.
                // spacing / 2 is integer division: a spacing of 9 expects 4.
                edges.append(side == spacing ? 'S' : side == spacing / 2 ? 'h' : '?');
            }
        }
        return edges.toString();
    }
}
