package app.db.util

import androidx.activity.result.ActivityResultCallback
import logging.Logger

/**
 * The result of the background-location request: first runs when it is granted, second when it is
 * denied (both are () -> Unit).
 */
class BackgroundLocationPermissionCallback(
    val first: Any,
    val second: Any)
    : ActivityResultCallback<Boolean> {
    override fun onActivityResult(grantResult: Boolean) {
        val onBackgroundLocationGranted = first as Function0<*>
        val onPermissionDenied = second as Function0<*>
        if (grantResult) {
            Logger.instance.info("ACCESS_BACKGROUND_LOCATION - Granted")
            onBackgroundLocationGranted.invoke()
        } else if (!grantResult) {
            Logger.instance.info("ACCESS_BACKGROUND_LOCATION - Denied")
            onPermissionDenied.invoke()
        }

    }
}
