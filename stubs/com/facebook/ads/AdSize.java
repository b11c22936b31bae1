// Stands in for Facebook Audience Network's AdSize: a banner's height.
package com.facebook.ads;

/**
 * A banner size.
 */
public final class AdSize {

    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
