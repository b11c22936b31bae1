// Stands in for Facebook Audience Network's AdSettings: the stand-in serves only test ads, so every device
// is a test device already.
package com.facebook.ads;

/**
 * Ad settings.
 */
public final class AdSettings {

    private AdSettings() {
    }

    /** Marks a device as a test device: all are. */
    public static void addTestDevice(String deviceIdHash) {
    }
}
