// Stand-in for the Facebook SDK's app-events logger (com.facebook.android:facebook-core): the
// registry serves the AAR but not all of its dependencies, and the real logger needs an initialized
// Facebook SDK with an app id. Only the members the app calls; Robolectric-run builds can't reach
// Facebook, so events are queued in memory and flush() drops them after logging.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AppEventsLogger {
    private final List<String> pending = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public synchronized void logEvent(String eventName, Bundle parameters) {
        pending.add(eventName + (parameters == null ? "" : " " + parameters));
    }

    public synchronized void flush() {
        for (String event : pending) {
            Log.d("AppEventsLogger", "flush " + event);
        }
        pending.clear();
    }
}
