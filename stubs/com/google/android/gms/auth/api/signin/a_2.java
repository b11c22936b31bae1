// Stands in for Google sign-in's GoogleSignIn under its shrunk name. The host answers the client's sign-in
// Intent (c_2.a(), action c_2.ACTION_SIGN_IN) with a result Intent carrying the picked account as String
// extras: "idToken" (required: without it there is no account), "displayName", "email", "photoUrl".
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.f.h;

/**
 * Google sign-in entry points.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * A sign-in client for the activity.
     */
    public static c_2 a(Activity activity, GoogleSignInOptions options) {
        return new c_2();
    }

    /**
     * The account in the sign-in result; fails with b_2 when the result holds none.
     */
    public static h<GoogleSignInAccount> a(Intent data) {
        String idToken = data == null ? null : data.getStringExtra("idToken");
        if (idToken == null) {
            return new h<>(null, new b_2("12501: no account was picked"));
        }
        return new h<>(new GoogleSignInAccount(idToken, data.getStringExtra("displayName"),
                data.getStringExtra("email"), data.getStringExtra("photoUrl")), null);
    }
}
