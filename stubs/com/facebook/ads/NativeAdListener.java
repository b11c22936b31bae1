// Stands in for Facebook Audience Network's NativeAdListener.
package com.facebook.ads;

/**
 * Hears what happens to a native ad.
 */
public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
