// Stands in for Firebase auth's GoogleAuthProvider under its shrunk name.
package com.google.firebase.auth;

/**
 * Makes credentials from Google sign-in tokens.
 */
public final class u {

    private u() {
    }

    /**
     * A credential for the id token; the access token is not needed here.
     */
    public static b_2 a(String idToken, String accessToken) {
        return new b_2(idToken);
    }
}
