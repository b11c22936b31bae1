/*
 * Binds the seven ButterKnife-annotated views of SearchActivity by id from a source view. Each
 * lookup fails with an exception if the id is missing or the view has a different type. unbind
 * clears those fields and can run only once, because a second call finds no target and throws.
 * noResultsView is not among them, since SearchActivity inflates it from a stub itself.
 */
package lorronix.wall.bucket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Assigns views in the order written; the first view that is missing or of the wrong type
     * throws, and the remaining fields are left unset.
     */
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.searchBack = Utils.findRequiredViewAsType(source, R.id.searchBack, "field 'searchBack'", ImageButton.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.results = Utils.findRequiredViewAsType(source, R.id.searchResults, "field 'results'", RecyclerView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.searchToolbar, "field 'searchToolbar'", FrameLayout.class);
        target.loadMore = Utils.findRequiredViewAsType(source, R.id.loadingMore, "field 'loadMore'", ViewStub.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // The target is dropped on the first unbind, so calling unbind again is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBack = null;
        target.searchView = null;
        target.progressBar = null;
        target.results = null;
        target.container = null;
        target.searchToolbar = null;
        target.loadMore = null;
    }
}
