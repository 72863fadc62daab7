// Stand-in for the Datadog Android SDK (com.datadoghq:dd-sdk-android-core), which the registry does
// not serve: the tracking consent values.
package com.datadog.android.privacy;

public enum TrackingConsent {
    GRANTED, NOT_GRANTED, PENDING
}
