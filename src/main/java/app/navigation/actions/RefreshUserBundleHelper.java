package app.navigation.actions;

import android.os.Bundle;

import com.solrolio.entity.user.User;

/**
 * RefreshUserBundleHelper
 *
 * <p>Reads the refresh user payload from a bundle and
 * returns the parcelable reference for the caller to cast as needed.
 */
public final class RefreshUserBundleHelper {

    public static Object getRefreshUser(
            Bundle actionBundle
    ) {
        // Returns null when the key is missing or holds something other than a User.
        return actionBundle.getParcelable(
                "refresh.user.key",
                User.class
        );
    }
}
