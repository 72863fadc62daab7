/*
 * Handles the result map of a multiple-permission request and calls exactly one of three
 * callbacks. Coarse location is checked before fine location.
 */
package app.core

import androidx.activity.result.ActivityResultCallback
import timber.log.Timber

class CoarseFirstLocationPermissionCallback(
    private val onCoarseGranted: () -> Unit,
    private val onFineGranted: () -> Unit,
    private val onPermissionDenied: () -> Unit
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        when {
            // Coarse wins when both are granted, so onFineGranted runs only when fine is granted
            // and coarse is not. A permission missing from the map counts as denied.
            result.getOrDefault(android.Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                Timber.i("ACCESS_COARSE_LOCATION - Granted")
                onCoarseGranted()
            }
            result.getOrDefault(android.Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                Timber.i("ACCESS_FINE_LOCATION - Granted")
                onFineGranted()
            }

            else -> {
                Timber.i("Location permissions - Denied")
                onPermissionDenied()
            }
        }
    }
}
