// Stands in for Google sign-in's GoogleSignInOptions (short-named builder). The host that answers the
// sign-in Intent decides what the account carries, so the options hold nothing.
package com.google.android.gms.auth.api.signin;

/**
 * What a sign-in asks for.
 */
public final class GoogleSignInOptions {

    /** The default sign-in. */
    public static final GoogleSignInOptions f = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    /**
     * Builds options from others.
     */
    public static final class a_2 {

        public a_2(GoogleSignInOptions options) {
        }

        /** Asks for an id token for the server client id. */
        public a_2 a(String serverClientId) {
            return this;
        }

        /** Asks for the email. */
        public a_2 b() {
            return this;
        }

        /** Builds the options. */
        public GoogleSignInOptions d() {
            return new GoogleSignInOptions();
        }
    }
}
