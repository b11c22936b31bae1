// Stands in for Firebase auth's FirebaseUser: the signed-in user's profile.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * A signed-in user.
 */
public final class FirebaseUser {

    private final String name;
    private final String email;
    private final String photoUrl;

    FirebaseUser(String name, String email, String photoUrl) {
        this.name = name;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    /** Display name. */
    public String getDisplayName() {
        return name;
    }

    /** Photo address, or null. */
    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    /** Email. */
    public String getEmail() {
        return email;
    }
}
