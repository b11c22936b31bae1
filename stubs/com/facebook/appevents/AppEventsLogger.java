// Stands in for Facebook's AppEventsLogger. There is no analytics server: each
// event is written to the Android log (tag "AppEvents") as its name and parameters.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Logs app events.
 */
public final class AppEventsLogger {

    private AppEventsLogger() {
    }

    /** A logger for the app. */
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    /** Logs an event. */
    public void logEvent(String eventName, Bundle parameters) {
        Log.i("AppEvents", eventName + " " + parameters);
    }
}
