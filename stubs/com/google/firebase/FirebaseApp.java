// Stands in for the Firebase app (FirebaseApp.initializeApp): keeps the application context for the
// other Firebase stand-ins; there is no Firebase project behind it.
package com.google.firebase;

import android.content.Context;

/**
 * The default Firebase app.
 */
public final class FirebaseApp {

    private static Context context;

    private FirebaseApp() {
    }

    /**
     * Initialises the app; a second call takes the new context.
     */
    public static void initializeApp(Context context) {
        FirebaseApp.context = context.getApplicationContext();
    }

    /**
     * The application context given to initializeApp(Context).
     */
    public static Context context() {
        if (context == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized");
        }
        return context;
    }
}
