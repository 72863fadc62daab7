// Stand-in for the LogRocket Android SDK (com.logrocket:logrocket), which the registry does not
// serve: only the members the app calls. Robolectric-run builds can't reach LogRocket, so nothing is
// recorded; init only remembers the app id and the identified user.
package com.logrocket.core;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public final class SDK {
    private static String appId;
    private static String userId;

    private SDK() {
    }

    public interface OptionsConfiguration {
        void configure(Options options);
    }

    public static final class Options {
        private String appID;

        public void setAppID(String appID) {
            this.appID = appID;
        }
    }

    public static synchronized void init(Application application, Context context, OptionsConfiguration configuration) {
        Options options = new Options();
        configuration.configure(options);
        appId = options.appID;
    }

    public static synchronized void identify(String userId, Map<String, String> userData) {
        SDK.userId = userId;
    }

    /** Stops recording and ends the session. */
    public static synchronized void shutdown() {
        appId = null;
        userId = null;
    }
}
