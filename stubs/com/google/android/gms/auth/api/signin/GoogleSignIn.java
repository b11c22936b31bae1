// Stands in for Google sign-in's GoogleSignIn. The host answers the client's sign-in Intent
// (GoogleSignInClient.getSignInIntent(), action GoogleSignInClient.ACTION_SIGN_IN) with a result
// Intent carrying the picked account as String extras: "idToken" (required: without it there is no
// account), "displayName", "email", "photoUrl".
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Google sign-in entry points.
 */
public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    /**
     * A sign-in client for the activity.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /**
     * The account in the sign-in result; fails with ApiException when the result holds none.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra("idToken");
        if (idToken == null) {
            return new Task<>(null, new ApiException("12501: no account was picked"));
        }
        return new Task<>(new GoogleSignInAccount(idToken, data.getStringExtra("displayName"),
                data.getStringExtra("email"), data.getStringExtra("photoUrl")), null);
    }
}
