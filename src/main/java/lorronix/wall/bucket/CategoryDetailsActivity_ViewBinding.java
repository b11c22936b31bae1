/*
 * Fills and clears CategoryDetailsActivity's six annotated view fields. The constructor resolves
 * each id in the inflated layout and assigns the view with the field's type. unbind nulls the
 * fields and marks this binder as spent, so a second call throws IllegalStateException.
 */
package lorronix.wall.bucket;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CategoryDetailsActivity_ViewBinding implements Unbinder {
    private CategoryDetailsActivity target;

    public CategoryDetailsActivity_ViewBinding(CategoryDetailsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field name recyclerView differs from its id detailsCategory_rv. Lookup goes by id,
        // so renaming the id means changing this line as well.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.detailsCategory_rv, "field 'recyclerView'", RecyclerView.class);
        target.noNetImage = Utils.findRequiredViewAsType(source, R.id.noNetImg, "field 'noNetImage'", ImageView.class);
        target.noNetText = Utils.findRequiredViewAsType(source, R.id.noNetText, "field 'noNetText'", TextView.class);
        target.bannerAd = Utils.findRequiredViewAsType(source, R.id.bannerAdView, "field 'bannerAd'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CategoryDetailsActivity target = this.target;
        // A null target means unbind has already run for this binder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.noNetImage = null;
        target.noNetText = null;
        target.bannerAd = null;
        target.progressBar = null;
    }
}
