/*
 * Binds FavoriteFragment's three view fields to the views in the inflated layout and releases them
 * again. The constructor finds each view by id with a required, typed lookup; unbind() nulls the
 * fields.
 */
package lorronix.wall.bucket.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorronix.wall.bucket.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
    private FavoriteFragment target;

    public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
        this.target = target;

        target.brokenHeart = Utils.findRequiredViewAsType(source, R.id.brokenHeartImg,
                "field 'brokenHeart'", ImageView.class);
        target.doubleTap = Utils.findRequiredViewAsType(source, R.id.doubleTapTxt,
                "field 'doubleTap'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.favoritesRv,
                "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FavoriteFragment target = this.target;
        // Clearing target makes a second unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brokenHeart = null;
        target.doubleTap = null;
        target.recyclerView = null;
    }
}
