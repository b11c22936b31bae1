// Stands in for the Firebase app (FirebaseApp.initializeApp) under its shrunk name: keeps the application
// context for the other Firebase stand-ins; there is no Firebase project behind it.
package com.google.firebase;

import android.content.Context;

/**
 * The default Firebase app.
 */
public final class c_2 {

    private static Context context;

    private c_2() {
    }

    /**
     * Initialises the app; a second call takes the new context.
     */
    public static void a(Context context) {
        c_2.context = context.getApplicationContext();
    }

    /**
     * The application context given to a(Context).
     */
    public static Context context() {
        if (context == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized");
        }
        return context;
    }
}
