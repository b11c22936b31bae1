// Stands in for Facebook Audience Network's AdError. The stand-in only serves test ads, which always
// load, so no error is ever made.
package com.facebook.ads;

/**
 * Why an ad failed to load.
 */
public abstract class AdError {

    public abstract String getErrorMessage();
}
