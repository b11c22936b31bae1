// Stands in for Facebook's AppEventsLogger under its shrunk name. There is no analytics server: each
// event is written to the Android log (tag "AppEvents") as its name and parameters.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Logs app events.
 */
public final class g {

    private g() {
    }

    /** A logger for the app. */
    public static g a(Context context) {
        return new g();
    }

    /** Logs an event. */
    public void a(String eventName, Bundle parameters) {
        Log.i("AppEvents", eventName + " " + parameters);
    }
}
