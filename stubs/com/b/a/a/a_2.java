// Stands in for an app-update checker under its shrunk name. The store stand-in knows no newer version
// than the installed one, so a check finds nothing and the update dialog, whose settings these are, never
// shows.
package com.b.a.a;

import android.app.Activity;

/**
 * Checks the store for a newer version of the app.
 */
public final class a_2 {

    public a_2(Activity activity) {
    }

    /** Whether the dialog can be dismissed. */
    public a_2 a(boolean cancelable) {
        return this;
    }

    /** The dialog's title. */
    public a_2 a(String title) {
        return this;
    }

    /** The dialog's icon. */
    public a_2 a(int iconRes) {
        return this;
    }

    /**
     * Checks: no newer version is found.
     */
    public void a() {
    }
}
