// Stands in for Google sign-in's GoogleSignInClient.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Starts and ends Google sign-ins.
 */
public final class GoogleSignInClient {

    /** Action of the sign-in Intent, answered by the host (see GoogleSignIn). */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    /**
     * The Intent to start for a result: the host lets the user pick an account and returns it.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage("com.google.android.gms");
    }

    /**
     * Signs out of Google; the stand-in keeps no Google session, so there is nothing to end.
     */
    public void signOut() {
    }
}
