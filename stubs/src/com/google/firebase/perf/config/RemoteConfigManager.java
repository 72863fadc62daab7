// Stand-in for Firebase Performance's RemoteConfigManager (com.google.firebase:firebase-perf),
// which the registry does not serve: only the member the app calls. It holds no remote config.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    /** The one shared instance. */
    public static RemoteConfigManager getInstance() {
        return instance;
    }
}
