/*
 * Binds WallpaperHolder's four view fields from the cell layout and clears them on unbind. The
 * held target is the only state, and unbind can succeed only once.
 */
package lorronix.wall.bucket.adapters.viewholders;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorronix.wall.bucket.R;

public class WallpaperHolder_ViewBinding implements Unbinder {
    private WallpaperHolder target;

    public WallpaperHolder_ViewBinding(WallpaperHolder target, View source) {
        this.target = target;

        target.wallImage = Utils.findRequiredViewAsType(source, R.id.wallImage, "field 'wallImage'", ImageView.class);
        target.actionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'actionBtn'", ImageButton.class);
        // viewBar is declared as a plain View, so this lookup has no type to check and fails only
        // when the id is missing.
        target.viewBar = Utils.findRequiredView(source, R.id.viewBar, "field 'viewBar'");
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    }

    @Override
    public void unbind() {
        WallpaperHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wallImage = null;
        target.actionBtn = null;
        target.viewBar = null;
        target.root = null;
    }
}
