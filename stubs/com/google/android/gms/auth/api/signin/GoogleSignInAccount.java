// Stands in for Google sign-in's GoogleSignInAccount. Google's side knows each
// id token it handed out: forIdToken lets the Firebase auth stand-in check a credential against them.
package com.google.android.gms.auth.api.signin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Google account a sign-in returned.
 */
public final class GoogleSignInAccount {

    private static final Map<String, GoogleSignInAccount> issued = new ConcurrentHashMap<>();

    private final String idToken;
    private final String displayName;
    private final String email;
    private final String photoUrl;

    GoogleSignInAccount(String idToken, String displayName, String email, String photoUrl) {
        this.idToken = idToken;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        issued.put(idToken, this);
    }

    /**
     * The account that was given this id token, or null.
     */
    public static GoogleSignInAccount forIdToken(String idToken) {
        return idToken == null ? null : issued.get(idToken);
    }

    /** The id token. */
    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
