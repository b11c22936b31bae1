// Stands in for Firebase auth's AuthCredential under its shrunk name: a Google id token to sign in with.
package com.google.firebase.auth;

/**
 * A sign-in credential.
 */
public final class b_2 {

    final String idToken;

    b_2(String idToken) {
        this.idToken = idToken;
    }
}
