// Stands in for the support library's DefaultItemAnimator: RecyclerView here doesn't animate changes.
package android.support.v7.widget;

public class DefaultItemAnimator {
}
