/*
 * Attaches FullWallpaperViewActivity's thirteen bound view fields to the views of its layout and
 * detaches them again. The constructor looks up each id under the given root view and casts the
 * view to the field's declared type, failing on the first one that is missing. unbind clears every
 * one of the same fields and succeeds only once per binder; after it, the activity must not read
 * them.
 */
package lorronix.wall.bucket;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FullWallpaperViewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and the null check in unbind relies on this.
     */
    private FullWallpaperViewActivity target;

    public FullWallpaperViewActivity_ViewBinding(FullWallpaperViewActivity target, View source) {
        this.target = target;

        target.wallName = Utils.findRequiredViewAsType(source, R.id.wallName, "field 'wallName'", TextView.class);
        target.fullImageView = Utils.findRequiredViewAsType(source, R.id.fullImageView, "field 'fullImageView'", ImageView.class);
        // Field and id names differ here, where thumbNail comes from thumbnail, and at
        // optionsLayout, which comes from options. Lookup goes by id, so a renamed id must also be
        // renamed in this file.
        target.thumbNail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbNail'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.downloadWallBtn = Utils.findRequiredViewAsType(source, R.id.downloadWallBtn, "field 'downloadWallBtn'", LinearLayout.class);
        target.setWallBtn = Utils.findRequiredViewAsType(source, R.id.setWallBtn, "field 'setWallBtn'", LinearLayout.class);
        target.editWallBtn = Utils.findRequiredViewAsType(source, R.id.editWallBtn, "field 'editWallBtn'", LinearLayout.class);
        target.zoomHeart = Utils.findRequiredViewAsType(source, R.id.zoomHeart, "field 'zoomHeart'", ImageView.class);
        target.optionsLayoutRoot = Utils.findRequiredViewAsType(source, R.id.optionsLayoutRoot, "field 'optionsLayoutRoot'", LinearLayout.class);
        target.optionsLayout = Utils.findRequiredViewAsType(source, R.id.options, "field 'optionsLayout'", LinearLayout.class);
        target.loadFullResTxt = Utils.findRequiredViewAsType(source, R.id.loadFullResTxt, "field 'loadFullResTxt'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // bannerAd is only the container frame. unbind does not clear any ad view placed inside
        // it.
        target.bannerAd = Utils.findRequiredViewAsType(source, R.id.bannerAdView, "field 'bannerAd'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FullWallpaperViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each assignment mirrors one lookup in the constructor. A field added to one list but not
        // the other would either keep a view reachable or stay null.
        target.wallName = null;
        target.fullImageView = null;
        target.thumbNail = null;
        target.toolbar = null;
        target.downloadWallBtn = null;
        target.setWallBtn = null;
        target.editWallBtn = null;
        target.zoomHeart = null;
        target.optionsLayoutRoot = null;
        target.optionsLayout = null;
        target.loadFullResTxt = null;
        target.progressBar = null;
        target.bannerAd = null;
    }
}
