// Stands in for Firebase auth (FirebaseAuth). There is no auth server: a Google id
// token is accepted when the Google sign-in stand-in handed it out (GoogleSignInAccount.forIdToken), and
// the signed-in user is kept, as the real one keeps it, in the app's SharedPreferences ("firebase_auth":
// idToken, name, email, photo), so it is still signed in when the app starts again.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

/**
 * Signs users in and out of the app.
 */
public final class FirebaseAuth {

    private final SharedPreferences prefs;

    private FirebaseAuth(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * The auth of the app initialised by FirebaseApp.initializeApp(Context).
     */
    public static FirebaseAuth getInstance() {
        return new FirebaseAuth(FirebaseApp.context().getSharedPreferences("firebase_auth", Context.MODE_PRIVATE));
    }

    /**
     * The signed-in user, or null.
     */
    public FirebaseUser getCurrentUser() {
        if (!prefs.contains("idToken")) {
            return null;
        }
        return new FirebaseUser(prefs.getString("name", null), prefs.getString("email", null), prefs.getString("photo", null));
    }

    /**
     * Signs in with the credential; fails when Google did not issue its id token.
     */
    public Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = GoogleSignInAccount.forIdToken(credential.idToken);
        if (account == null) {
            return new Task<>(null, new IllegalArgumentException("The supplied auth credential is malformed or has expired"));
        }
        prefs.edit()
                .putString("idToken", account.getIdToken())
                .putString("name", account.getDisplayName())
                .putString("email", account.getEmail())
                .putString("photo", account.getPhotoUrl())
                .commit();
        return new Task<>(getCurrentUser(), null);
    }

    /**
     * Signs out.
     */
    public void signOut() {
        prefs.edit().clear().commit();
    }
}
