// Stands in for Facebook Audience Network's NativeAd. It serves test ads: a load answers onAdLoaded later
// on the main thread; taps on the registered views count clicks, the first registration an impression.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A native ad, shown in the app's own views.
 */
public class NativeAd implements Ad {

    private final List<View> registeredViews = new ArrayList<>();
    private NativeAdListener listener;
    private boolean impressionLogged;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    /** The test ad's advertiser. */
    public String getAdvertiserName() {
        return "Test Ad";
    }

    /**
     * Makes the views count clicks on this ad.
     */
    public void registerViewForInteraction(View container, MediaView mediaView, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
            registeredViews.add(view);
        }
        if (!impressionLogged && listener != null) {
            impressionLogged = true;
            listener.onLoggingImpression(this);
        }
    }

    /**
     * Frees the views registered last.
     */
    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }
}
