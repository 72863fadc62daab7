// Stand-in for the Datadog Android SDK (com.datadoghq:dd-sdk-android-core), which the registry does
// not serve: only the members the app calls.
package com.datadog.android.core.configuration;

public final class Configuration {
    public final String clientToken;
    public final String env;

    private Configuration(String clientToken, String env) {
        this.clientToken = clientToken;
        this.env = env;
    }

    public static final class Builder {
        private final String clientToken;
        private final String env;

        public Builder(String clientToken, String env) {
            this.clientToken = clientToken;
            this.env = env;
        }

        public Configuration build() {
            return new Configuration(clientToken, env);
        }
    }
}
