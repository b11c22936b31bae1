// Stands in for Firebase auth's FirebaseUser under its shrunk name: the signed-in user's profile.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * A signed-in user.
 */
public final class p {

    private final String name;
    private final String email;
    private final String photoUrl;

    p(String name, String email, String photoUrl) {
        this.name = name;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    /** Display name. */
    public String g() {
        return name;
    }

    /** Photo address, or null. */
    public Uri h() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    /** Email. */
    public String i() {
        return email;
    }
}
