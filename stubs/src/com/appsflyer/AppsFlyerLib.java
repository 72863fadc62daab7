// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), which the registry does not serve:
// only the members the app calls. Robolectric-run builds can't reach AppsFlyer, so the customer id
// is only kept in memory.
package com.appsflyer;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String customerUserId;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }
}
