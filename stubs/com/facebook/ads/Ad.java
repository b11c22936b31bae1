// Stands in for Facebook Audience Network's Ad: something that loads an ad.
package com.facebook.ads;

/**
 * An ad.
 */
public interface Ad {

    /** Loads the ad; the listener hears the outcome later on the main thread. */
    void loadAd();
}
