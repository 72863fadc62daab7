/*
 * Requests runtime permissions through the PermissionRequester, choosing which ones to ask for by
 * the device SDK level and reporting the outcome as a Result. Below Q, background location and
 * activity recognition come back as granted without any request. Image access asks for
 * READ_MEDIA_IMAGES plus the user-selected variant on UPSIDE_DOWN_CAKE, READ_MEDIA_IMAGES alone on
 * TIRAMISU, and READ_EXTERNAL_STORAGE below that.
 */
package app.ui

import android.Manifest
import android.os.Build
import app.permission.PermissionRequester

suspend fun PermissionRequester.requestBackgroundLocation(): Result<PermissionRequester.Granted> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val permissions = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        requestPermissions(permissions)
    } else {
        // Treated as granted before Q.
        Result.success(PermissionRequester.Granted)
    }
}

suspend fun PermissionRequester.requestActivityRecognition(): Result<PermissionRequester.Granted> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val permissions = arrayOf(Manifest.permission.ACTIVITY_RECOGNITION)
        requestPermissions(permissions)
    } else {
        // Treated as granted before Q.
        Result.success(PermissionRequester.Granted)
    }
}

suspend fun PermissionRequester.requestMediaImages(): Result<PermissionRequester.Granted> {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            val permissions = arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
            val result = requestPermissions(permissions)
            // Stays null on success and on any failure that is not a MissingPermissionsException.
            val denied = result.exceptionOrNull() as? PermissionRequester.MissingPermissionsException
            if (result.isFailure) {
                // The elvis return hands back the original failure when it carries no
                // MissingPermissionsException to inspect.
                val deniedPermissions = denied?.permissions ?: return result
                // Partial access leaves READ_MEDIA_IMAGES as the single denied entry, and that
                // case still succeeds; any other set of denials is returned unchanged.
                if (
                    deniedPermissions.size != 1 ||
                    Manifest.permission.READ_MEDIA_IMAGES !in deniedPermissions
                ) {
                    return result
                }

                // Only READ_MEDIA_IMAGES was denied, so access to the user selected media counts as granted.
            }
            Result.success(PermissionRequester.Granted)
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            val permissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            requestPermissions(permissions)
        }
        else -> {
            val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            requestPermissions(permissions)
        }
    }
}

fun PermissionRequester.hasFineLocation() = hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
