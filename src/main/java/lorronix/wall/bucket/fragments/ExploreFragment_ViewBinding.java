/*
 * Generated ButterKnife binding that assigns ExploreFragment's eight view fields by id on
 * construction. It wires retry button clicks to retryLoad() through a DebouncingOnClickListener,
 * which collapses rapid repeated clicks into one. Each lookup throws if its view is missing or has
 * another type. unbind() nulls every field, removes the click listener and clears the target, so
 * calling it twice throws IllegalStateException.
 */
package lorronix.wall.bucket.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lorronix.wall.bucket.R;

public class ExploreFragment_ViewBinding implements Unbinder {
  private ExploreFragment target;

  /**
   * Kept so that unbind() can remove the click listener from the same view.
   */
  private View retryView;

  public ExploreFragment_ViewBinding(final ExploreFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.exploreRv, "field 'recyclerView'", RecyclerView.class);
    target.noNetImage = Utils.findRequiredViewAsType(source, R.id.noNetImg, "field 'noNetImage'", ImageView.class);
    target.noNetText = Utils.findRequiredViewAsType(source, R.id.noNetText, "field 'noNetText'", TextView.class);
    target.loadingWallTxt = Utils.findRequiredViewAsType(source, R.id.loadingWallText, "field 'loadingWallTxt'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loadingBar, "field 'progressBar'", ProgressBar.class);
    View view;
    // Looked up once, this view serves both as the retryBtn field and as the click source.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'retryLoad'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryLoad();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.exploreRoot, "field 'root'", RelativeLayout.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.loadingMore, "field 'loadMore'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ExploreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noNetImage = null;
    target.noNetText = null;
    target.loadingWallTxt = null;
    target.progressBar = null;
    target.retryBtn = null;
    target.root = null;
    target.loadMore = null;

    // Detaching the listener drops the view's reference to the fragment through the click handler.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
