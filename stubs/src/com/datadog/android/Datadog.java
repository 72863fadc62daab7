// Stand-in for the Datadog Android SDK (com.datadoghq:dd-sdk-android-core), which the registry does
// not serve: only the members the app calls. Robolectric-run builds can't reach Datadog, so nothing
// is uploaded; the configuration and the user are kept in memory.
package com.datadog.android;

import android.content.Context;

import com.datadog.android.core.configuration.Configuration;
import com.datadog.android.privacy.TrackingConsent;

public final class Datadog {
    private static Configuration configuration;
    private static String userId;

    private Datadog() {
    }

    public static synchronized void initialize(Context context, Configuration configuration, TrackingConsent consent) {
        Datadog.configuration = configuration;
    }

    public static synchronized boolean isInitialized() {
        return configuration != null;
    }

    public static synchronized void setUserInfo(String id, String name, String email) {
        userId = id;
    }
}
