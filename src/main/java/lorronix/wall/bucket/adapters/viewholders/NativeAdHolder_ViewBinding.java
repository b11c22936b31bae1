/*
 * Does the view lookups behind ButterKnife.bind for NativeAdHolder. The constructor copies six
 * views from the row layout into the holder's public fields, and unbind sets them back to null.
 * The target reference is the only state: it is set once on construction and cleared by the first
 * unbind.
 */
package lorronix.wall.bucket.adapters.viewholders;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.MediaView;

import lorronix.wall.bucket.R;

public class NativeAdHolder_ViewBinding implements Unbinder {
    private NativeAdHolder target;

    /**
     * Each lookup throws an exception that names the field when source lacks the id or the view
     * has another type, so a layout missing any of the six ids never yields a half-filled holder.
     */
    public NativeAdHolder_ViewBinding(NativeAdHolder target, View source) {
        this.target = target;

        target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.nativeAdTitle, "field 'tvAdTitle'", TextView.class);
        target.btnCTA = Utils.findRequiredViewAsType(source, R.id.nativeAdCallToAction, "field 'btnCTA'", Button.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.nativeAdUnitContainer, "field 'container'", CardView.class);
        target.sponsorLabel = Utils.findRequiredViewAsType(source, R.id.nativeAdSponsoredLabel, "field 'sponsorLabel'", TextView.class);
        target.adChoicesContainer = Utils.findRequiredViewAsType(source, R.id.nativeAdChoicesContainer, "field 'adChoicesContainer'", LinearLayout.class);
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.nativeAdImage, "field 'mediaView'", MediaView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is nulled first, so a second unbind throws
        // IllegalStateException instead of clearing the fields again.
        NativeAdHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAdTitle = null;
        target.btnCTA = null;
        target.container = null;
        target.sponsorLabel = null;
        target.adChoicesContainer = null;
        target.mediaView = null;
    }
}
