// Stands in for Google sign-in's GoogleSignInOptions. The host that answers the
// sign-in Intent decides what the account carries, so the options hold nothing.
package com.google.android.gms.auth.api.signin;

/**
 * What a sign-in asks for.
 */
public final class GoogleSignInOptions {

    /** The default sign-in. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    /**
     * Builds options from others.
     */
    public static final class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        /** Asks for an id token for the server client id. */
        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        /** Asks for the email. */
        public Builder requestEmail() {
            return this;
        }

        /** Builds the options. */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
