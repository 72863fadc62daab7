// Stand-in for the Xiaomi GetApps install-referrer library's listener, which the served AppsFlyer
// SDK implements; the registry does not serve the library. The JVM's verifier loads this type when
// the SDK's init links its referrer classes (ART does not), so without it the SDK can't start under
// Robolectric. The library's client is not here, so the SDK finds no Xiaomi referrer and skips it,
// as on a phone without the library.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
