/*
 * Generated ButterKnife binding that assigns DownloadedFragment's empty-state image, empty-state
 * text and downloads RecyclerView by id on construction. Each lookup throws if its view is missing
 * or has another type. unbind() nulls the three fields and the target, so a second call throws
 * IllegalStateException.
 */
package lorronix.wall.bucket.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorronix.wall.bucket.R;

public class DownloadedFragment_ViewBinding implements Unbinder {
  private DownloadedFragment target;

  public DownloadedFragment_ViewBinding(DownloadedFragment target, View source) {
    this.target = target;

    target.noDownloadsImage = Utils.findRequiredViewAsType(source, R.id.noDownloadsImg, "field 'noDownloadsImage'", ImageView.class);
    target.noDownloadsText = Utils.findRequiredViewAsType(source, R.id.noDownloadsText, "field 'noDownloadsText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.downloadsRv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DownloadedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, which marks this binding as spent.
    this.target = null;

    target.noDownloadsImage = null;
    target.noDownloadsText = null;
    target.recyclerView = null;
  }
}
