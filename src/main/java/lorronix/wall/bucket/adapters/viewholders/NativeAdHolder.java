/*
 * Holds the views of one native ad row in a RecyclerView so an adapter can fill in the title,
 * call-to-action button, sponsored label, ad-choices slot and com.facebook.ads MediaView.
 */
package lorronix.wall.bucket.adapters.viewholders;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.MediaView;

import lorronix.wall.bucket.R;

public class NativeAdHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.nativeAdTitle)
    public TextView tvAdTitle;
    @BindView(R.id.nativeAdCallToAction)
    public Button btnCTA;
    @BindView(R.id.nativeAdUnitContainer)
    public CardView container;
    @BindView(R.id.nativeAdSponsoredLabel)
    public TextView sponsorLabel;
    @BindView(R.id.nativeAdChoicesContainer)
    public LinearLayout adChoicesContainer;
    @BindView(R.id.nativeAdImage)
    public MediaView mediaView;

    public NativeAdHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
