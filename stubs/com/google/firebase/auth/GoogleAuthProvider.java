// Stands in for Firebase auth's GoogleAuthProvider.
package com.google.firebase.auth;

/**
 * Makes credentials from Google sign-in tokens.
 */
public final class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    /**
     * A credential for the id token; the access token is not needed here.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
