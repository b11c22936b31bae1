// Stands in for the support library's LinearLayoutManager: a RecyclerView's items in one vertical column.
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    /** The orientation: vertical (1). */
    public int i() {
        return LinearLayout.VERTICAL;
    }
}
