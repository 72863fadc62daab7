/*
 * Checks and requests Android runtime permissions for one app context. Check methods read the
 * current grant state and treat a permission that an older API level lacks as already held.
 * Request methods launch ActivityResultLaunchers that a fragment must register first, through the
 * instance or companion register functions, which store each launcher in a field. A request made
 * before registration, or after unregisterLaunchers or release has nulled the fields, does
 * nothing, except requestStorage, which then calls onDenied. Many later methods are aliases that
 * answer with the same few checks.
 */
package app.core

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.solrolio.view.fragment.base.BaseFragment
import app.di.AppContext
import logging.Logger
import app.ui.hasPermission
import app.db.util.BackgroundLocationPermissionCallback
import app.media.capture.BatteryOptimizationChecker

@Suppress("unused")
class PermissionRequester(val context: AppContext) {
    /**
     * Every launcher field stays null until its register call stores one from a fragment, and goes
     * back to null in unregisterLaunchers.
     */
    private var locationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var backgroundLocationLauncher: ActivityResultLauncher<String>? = null
    /**
     * Public and written by the companion registerForegroundLocation; no method of this class
     * launches it, so callers launch it themselves.
     */
    var foregroundLocationLauncher: ActivityResultLauncher<Array<String>>? = null
    private var storageLauncher: ActivityResultLauncher<String>? = null
    var writeStorageLauncher: ActivityResultLauncher<String>? = null
    private var notificationLauncher: ActivityResultLauncher<String>? = null
    private var activityRecognitionLauncher: ActivityResultLauncher<String>? = null
    /** The camera screen's permission request, registered by the screen itself. */
    var permissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Before API 29 there is no separate background permission, so this reports true there
     * whatever the user chose.
     */
    fun isBackgroundLocationGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            true
        }
    }

    fun areNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** From Android 13 this follows the notification permission. */
    fun isNotificationPermissionGranted(): Boolean = areNotificationsEnabled()

    fun isLocationPermissionGranted(): Boolean = isLocationGranted()

    /**
     * The property's getter and the function below would both compile to
     * isActivityRecognitionGranted() on the JVM, so the getter takes another JVM name to avoid the
     * clash.
     */
    @get:JvmName("activityRecognitionGranted")
    val isActivityRecognitionGranted: Boolean get() = isActivityRecognitionGranted()

    fun isActivityRecognitionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.hasPermission(Manifest.permission.ACTIVITY_RECOGNITION)
        } else {
            true
        }
    }

    /**
     * Both fine and coarse must be held: a user who allowed only approximate location has coarse
     * without fine, and this returns false.
     */
    fun isLocationGranted(): Boolean {
        return context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
                context.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Unregisters each launcher that exists, then nulls all eight, so later request calls do
     * nothing until a fragment registers again; a second call is harmless because every call here
     * is a safe call.
     */
    fun unregisterLaunchers() {
        locationPermissionLauncher?.unregister()
        backgroundLocationLauncher?.unregister()
        foregroundLocationLauncher?.unregister()
        storageLauncher?.unregister()
        notificationLauncher?.unregister()
        activityRecognitionLauncher?.unregister()
        permissionLauncher?.unregister()
        writeStorageLauncher?.unregister()
        notificationLauncher = null
        locationPermissionLauncher = null
        backgroundLocationLauncher = null
        foregroundLocationLauncher = null
        storageLauncher = null
        activityRecognitionLauncher = null
        permissionLauncher = null
        writeStorageLauncher = null
    }

    /**
     * Below API 29 nothing is launched and no callback runs; on 29 and up nothing happens unless
     * registerBackgroundLocation ran first.
     */
    fun requestBackgroundLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            backgroundLocationLauncher?.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
    }

    /**
     * Asks for fine and coarse together; the answer goes to whichever registration last wrote
     * locationPermissionLauncher, the companion registerLocation or the instance one with
     * onResult.
     */
    fun requestLocation() {
        locationPermissionLauncher?.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    fun requestNotificationPermission() {
        val callback = fun() {}
        // Without a registered notification launcher the whole request is skipped; below API 33
        // nothing is launched, and on 33 and up it launches only when POST_NOTIFICATIONS is not
        // yet held, otherwise it just logs.
        notificationLauncher?.let { launcher ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    callback()

                    Logger.logInfo("Notification permission was granted previously")
                } else {
                    // The answer reaches the NotificationPermissionCallback built in
                    // registerNotification.
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                callback()
            }
        }
    }

    /**
     * Like requestBackgroundLocation: gated on API 29 and silent without a registered launcher.
     */
    fun requestActivityRecognition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activityRecognitionLauncher?.launch(Manifest.permission.ACTIVITY_RECOGNITION)
        }

    }

    /**
     * registerForActivityResult has to run before the fragment is started, so call this during
     * fragment setup; it overwrites any launcher stored earlier.
     */
    fun registerNotification(
        fragment: BaseFragment<*>,
        onNotificationGrant: () -> Unit = NoOpNotificationGrant
    ) {
        val onNotificationDecline = fun() {}
        notificationLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            NotificationPermissionCallback(onNotificationGrant, onNotificationDecline)
        )
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Android < 13: no runtime permission to request → start immediately
            onNotificationGrant()
        }
    }

    /**
     * These functions take the requester explicitly and, being in its companion, may write its
     * private launcher fields.
     */
    companion object {
        /**
         * Only the fine-grant handler can be chosen here; the coarse-grant and denial handlers are
         * fixed no-op objects.
         */
        fun registerLocation(
            requester: PermissionRequester,
            fragment: Fragment,
            onFineLocationGranted: () -> Unit = NoOpFineLocation,
        ) {
            val onCoarseLocationGranted = NoOpCoarseLocation
            val onPermissionDenied = NoOpPermissionDenied
            requester.locationPermissionLauncher = fragment.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                FineFirstLocationPermissionCallback(
                    // callback after permission granted
                    onFineLocationGranted,
                    onCoarseLocationGranted,
                    onPermissionDenied,
                )
            )
        }

        /**
         * The denial handler is fixed to NoOpDenied; the launcher goes into the public
         * foregroundLocationLauncher.
         */
        fun registerForegroundLocation(
            requester: PermissionRequester,
            fragment: BaseFragment<*>,
            onCoarseLocationGranted: () -> Unit,
            onFineLocationGranted: () -> Unit
        ) {
            val onPermissionDenied = NoOpDenied
            requester.foregroundLocationLauncher = fragment.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                CoarseFirstLocationPermissionCallback(
                    onCoarseGranted = onCoarseLocationGranted,
                    onFineGranted = onFineLocationGranted,
                    onPermissionDenied = onPermissionDenied
                )
            )
        }

        /**
         * Registers the background-location launcher with no-op grant and denial handlers, so a
         * request only changes the grant state that the checks read later.
         */
        fun setupBackgroundLocation(requester: PermissionRequester, fragment: BaseFragment<*>) {
            requester.registerBackgroundLocation(fragment,
                onBackgroundLocationGranted = NoOpAction,
                onPermissionDenied = NoOpCallback
            )
        }

        /**
         * The callback gets empty grant and deny lambdas, so the effect of
         * requestActivityRecognition shows only through isActivityRecognitionGranted afterwards.
         */
        fun registerActivityRecognition(requester: PermissionRequester, fragment: BaseFragment<*>) {
            requester.activityRecognitionLauncher = fragment.registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                PhysicalActivityPermissionCallback(
                    onGrantCallback = {},
                    onDenyCallback = {}
                )
            )
        }
    }

    /** Foreground location for [fragment]: [onResult] gets whether precise location was granted. */
    fun registerLocation(fragment: Fragment, onResult: (Boolean) -> Unit) {
        // The result map is read only for fine location, and a missing key counts as false: if the
        // user allows approximate only, the map holds fine=false and coarse=true, and
        // onResult(false) runs.
        locationPermissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> onResult(result[Manifest.permission.ACCESS_FINE_LOCATION] == true) }
    }

    fun registerBackgroundLocation(
        fragment: BaseFragment<*>,
        onBackgroundLocationGranted: () -> Unit,
        onPermissionDenied: () -> Unit
    ) {
        // Stores the launcher that requestBackgroundLocation launches; the result goes to the
        // given handlers through BackgroundLocationPermissionCallback.
        backgroundLocationLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            BackgroundLocationPermissionCallback(
                onBackgroundLocationGranted,
                onPermissionDenied
            )
        )
    }

    fun registerWriteStorage(
        fragment: BaseFragment<*>,
        onWriteExternalStoragePermissionGranted: () -> Unit,
        onWriteExternalStoragePermissionDenied: () -> Unit
    ) {
        // requestStorage launches this launcher, and the answer goes to these handlers, not to the
        // ones given to requestStorage.
        writeStorageLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            WriteStoragePermissionCallback(
                onWriteExternalStoragePermissionGranted,
                onWriteExternalStoragePermissionDenied
            )
        )
    }

    // The names below are those the older view models (com.solrolio.viewModel) call; each one
    // answers with the check above that the newer view models make in the same place.

    /** Foreground location held, as auto clock-in needs. */
    fun isAvailable(): Boolean = isLocationGranted()

    /** Background location held, so auto clock-in can run with the app closed. */
    fun isConfigured(): Boolean = isBackgroundLocationGranted()

    /** Background location held; the last of the auto clock-in conditions. */
    fun isOk(): Boolean = isBackgroundLocationGranted()

    /**
     * The has* names here are aliases of the is* checks above.
     */
    fun hasLocationPermission(): Boolean = isLocationGranted()

    fun hasNotificationPermission(): Boolean = isNotificationPermissionGranted()

    fun hasActivityRecognitionPermission(): Boolean = isActivityRecognitionGranted()

    /** Foreground and background location both held. */
    fun hasFullLocationPermissions(): Boolean = isLocationGranted() && isBackgroundLocationGranted()

    /** The precise level: fine and coarse location both held. */
    fun hasNecessaryLocationPermissions(): Boolean = isLocationGranted()

    // The registrations the permission settings screen makes on this requester.
    fun registerLocation(fragment: Fragment) = Companion.registerLocation(this, fragment)

    /**
     * Each of these delegates to the companion with this requester, which fills in the companion's
     * fixed no-op handlers.
     */
    fun registerActivityRecognition(fragment: BaseFragment<*>) = Companion.registerActivityRecognition(this, fragment)

    fun registerBackgroundLocation(fragment: BaseFragment<*>) = Companion.setupBackgroundLocation(this, fragment)

    fun registerForegroundLocation(fragment: BaseFragment<*>, onCoarseLocationGranted: () -> Unit, onFineLocationGranted: () -> Unit) =
        Companion.registerForegroundLocation(this, fragment, onCoarseLocationGranted, onFineLocationGranted)

    /** The "always share location" progress item. */
    fun isAlwaysShareEnabled(): Boolean = isBackgroundLocationGranted()

    /** The "precise location sharing" progress item. */
    fun isPreciseLocationEnabled(): Boolean = isLocationGranted()

    fun isNotificationEnabled(): Boolean = areNotificationsEnabled()

    /** Geofence clock-in needs background location and activity recognition. */
    fun hasGeofencePermission(): Boolean =
        isBackgroundLocationGranted() && isActivityRecognitionGranted()

    /** True when the app is exempt from battery optimization. */
    fun isBatteryEnabled(): Boolean =
        BatteryOptimizationChecker(context).isBatteryOptimizationDisabled()

    /** True when the app may draw over other apps. */
    fun isOverlayEnabled(): Boolean = Settings.canDrawOverlays(context)

    /**
     * Just unregisterLaunchers under another name.
     */
    fun release() = unregisterLaunchers()

    /**
     * Write access to shared storage: needed only below Android 10. When it is held (or not
     * needed) onGranted runs now; otherwise the launcher that the fragment registered through
     * registerWriteStorage asks, and its callbacks take the answer. With no launcher registered
     * onDenied runs.
     */
    @Suppress("UNUSED_PARAMETER")
    fun requestStorage(fragment: Fragment, onGranted: () -> Unit, onDenied: () -> Unit) {
        // The API check comes first, so on 29 and up hasPermission is never consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            context.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            onGranted()
            return
        }
        // Copying the mutable property into a local lets the null check smart-cast it, and keeps
        // the launcher from changing between check and launch.
        val launcher = writeStorageLauncher
        if (launcher != null) {
            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            onDenied()
        }
    }

    /**
     * Despite its general name it only covers write storage, via requestStorage.
     */
    fun withPermission(fragment: Fragment, onGranted: () -> Unit, onDenied: () -> Unit) =
        requestStorage(fragment, onGranted, onDenied)
}
