// Stands in for the support library's StaggeredGridLayoutManager: the app only tests for it, never makes one.
package android.support.v7.widget;

public abstract class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {

    /** The orientation. */
    public abstract int O();

    /** The span count. */
    public abstract int i();
}
