// Stands in for Firebase auth's AuthCredential: a Google id token to sign in with.
package com.google.firebase.auth;

/**
 * A sign-in credential.
 */
public final class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
