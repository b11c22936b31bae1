// Stands in for Google Play services' ApiException under its shrunk name: a failed call, its message
// starting with the status code.
package com.google.android.gms.common.api;

/**
 * A Google API call failed.
 */
public class b_2 extends Exception {

    public b_2(String message) {
        super(message);
    }
}
