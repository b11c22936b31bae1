// Stands in for Facebook Audience Network's AdView: a banner of the size's height. It serves test ads: a
// load answers onAdLoaded later on the main thread, the first load an impression, a tap on it a click;
// once destroyed it answers nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner ad.
 */
public class AdView extends FrameLayout implements Ad {

    private AdListener listener;
    private boolean impressionLogged;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setMinimumHeight(Math.round(size.heightDp * context.getResources().getDisplayMetrics().density));
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onAdClicked(this);
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
                if (!impressionLogged) {
                    impressionLogged = true;
                    listener.onLoggingImpression(this);
                }
            }
        });
    }

    /** Lets go of the listener, so no load answers any more. */
    public void destroy() {
        listener = null;
    }
}
