/*
 * Connects AboutActivity's annotated view fields to the views in its layout and later disconnects
 * them. The constructor looks up each view by id under the given root and casts it to the field's
 * type. unbind nulls the same seven fields and succeeds only once per instance.
 */
package lorronix.wall.bucket;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the layout and names the quoted
        // field in its message, so a missing view fails here rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.instagram = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagram'", ImageView.class);
        target.twitter = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitter'", ImageView.class);
        target.linkedIn = Utils.findRequiredViewAsType(source, R.id.linkedIn, "field 'linkedIn'", ImageView.class);
        target.codingScreen = Utils.findRequiredViewAsType(source, R.id.codingScreen, "field 'codingScreen'", ImageView.class);
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
        target.moreFromDev = Utils.findRequiredViewAsType(source, R.id.moreFromDev, "field 'moreFromDev'", CardView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.instagram = null;
        target.twitter = null;
        target.linkedIn = null;
        target.codingScreen = null;
        target.profileImage = null;
        target.moreFromDev = null;
    }
}
