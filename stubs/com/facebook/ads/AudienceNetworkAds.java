// Stands in for Facebook Audience Network's AudienceNetworkAds: there is no ad network to set up.
package com.facebook.ads;

import android.content.Context;

/**
 * The ad network's set-up.
 */
public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /** Sets up the ad network: nothing to do here. */
    public static void initialize(Context context) {
    }
}
