// Stand-in for the ShipBook SDK (io.shipbook:shipbooksdk), which the registry does not serve: only
// the members the app calls. Robolectric-run builds can't reach ShipBook's servers, so the user of
// the session is only kept in memory.
package io.shipbook.shipbooksdk;

import java.util.Map;

public final class ShipBook {
    private static String userId;
    private static Map<String, String> userInfo;

    private ShipBook() {
    }

    public static synchronized void registerUser(String userId, String userName, String fullName,
            String email, String phoneNumber, Map<String, String> additionalInfo) {
        ShipBook.userId = userId;
        ShipBook.userInfo = additionalInfo;
    }

    /** Ends the user's session; logs after this belong to no user. */
    public static synchronized void logout() {
        userId = null;
        userInfo = null;
    }
}
