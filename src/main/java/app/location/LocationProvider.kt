/*
 * Fetches device location fixes through the fused location client, gated on fine-location
 * permission, and can drop last-known fixes that fail an accuracy threshold. A mutex-guarded queue
 * of recent invalid fixes feeds validateLastThree. When the three queued fixes cluster within 100
 * m of the first, the newest becomes lastValidState and the queue is emptied. lastValidState pairs
 * that location with the repository's current physical activity. Callers are expected to add fixes
 * to invalidLocations before calling validateLastThree.
 */
package app.location

import activity.tracking.ActivityRepository
import activity.tracking.PhysicalActivityManager
import activity.tracking.PhysicalActivityType
import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import app.activity.PhysicalActivity
import app.camera.NotificationHelper
import app.camera.WorkerChainManager
import app.core.DateTimeHelper
import app.core.PermissionRequester
import app.di.AppContext
import app.ui.hasPermission
import app.ui.orZero
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import java.util.LinkedList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class LocationProvider(
    val context: AppContext,
    val fusedLocationClient: FusedLocationProviderClient,
    val locationManager: LocationManager?,
    val locationRequest: LocationRequest,
    val permissionChecker: PermissionRequester,
    val dateTimeUtils: DateTimeHelper,
    val physicalActivityRecognitionManager: PhysicalActivityManager,
    val physicalActivityDataManager: ActivityRepository,
    val notificationHelper: NotificationHelper,
    val workerHelper: WorkerChainManager,
) {
    /**
     * Serialises clearHistory and validateLastThree so one cannot clear the queue while the other
     * is reading or trimming it.
     */
    private val mutex = Mutex()
    /**
     * Size of the invalid-fix window checked by validateLastThree; also quoted in the log
     * messages.
     */
    private val length = 3
    /**
     * FIFO queue with the oldest fix at the head, so poll() drops the oldest.
     */
    val invalidLocations = LinkedList<Location>()
    /**
     * Stays null until validateLastThree or another caller invokes updateLastValidState.
     */
    var lastValidState: Pair<Location, PhysicalActivity>? = null
    var lastTimestamp = 0L

    /**
     * Value emitted by getLocationUpdates, pairing each fix with its validity verdict.
     */
    data class LocationWrapper(
        val location: Location,
        val isValid: Boolean,
    )

    /**
     * Location fixes, each marked valid or not, for as long as the flow is collected; see
     * runLocationUpdates. Ends with an exception when permission or both providers are missing.
     */
    fun getLocationUpdates(): Flow<LocationWrapper> = callbackFlow { runLocationUpdates(this) }

    /**
     * Returns null when fine-location permission is missing, even if coarse is granted. Otherwise
     * it requests a fresh fix at balanced power accuracy with no cancellation token and suspends
     * until the task completes; the fix itself may still be null.
     */
    suspend fun awaitCurrentLocation(): Location? {
        if (!context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null
        }
        // The permission check above is what the lint suppression relies on.
        @SuppressLint("MissingPermission")
        val task = fusedLocationClient.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, null)
        val location = task.await()

        Timber.d("\uD83D\uDDFALOCATION PROVIDER. Await Current user location. Result: ${location?.latitude.orZero()},${location?.longitude.orZero()} ")
        return location
    }

    /**
     * Same permission gate, but returns the client's cached last-known fix instead of requesting a
     * new one. awaitLastLocationWithAccuracy passes false so that only its own log line appears.
     */
    suspend fun awaitLastLocation(logResult: Boolean = true): Location? {
        if (!context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null
        }
        @SuppressLint("MissingPermission")
        val task = fusedLocationClient.lastLocation
        val location = task.await()

        if (logResult) {
            Timber.d("\uD83D\uDDFALOCATION PROVIDER. Await Last user location. Result: ${location?.latitude.orZero()},${location?.longitude.orZero()} ")
        }
        return location
    }

    /**
     * The threshold is inclusive and compared against the fix's accuracy radius in metres. For
     * example, accuracy 25 with threshold 30 returns the fix, while 35 returns null. It also
     * returns null when permission is missing or there is no cached fix.
     */
    suspend fun awaitLastLocationWithAccuracy(
        accuracyThreshold: Float,
    ): Location? {
        val location = awaitLastLocation(false)
        if (location != null) {
            val accuracy = location.accuracy
            val isValid = accuracy <= accuracyThreshold
            val indicator = if (isValid) "\uD83D\uDFE9IS VALID\uD83D\uDFE9" else "\uD83D\uDFE5NOT VALID\uD83D\uDFE5"
            Timber.d(
                "\uD83D\uDDFALOCATION PROVIDER. Await Last user location with ACCURACY filter. Result:\n Location: $indicator,\n Accuracy:$accuracy,\n Coordinates: ${location.latitude.orZero()},${location.longitude.orZero() }\n"
            )
            if (isValid) {
                return location
            }
        } else {
            Timber.d("\uD83D\uDDFALOCATION PROVIDER. Await Last user location with ACCURACY filter.\n Location is ⬛NULL⬛.")
        }
        return null
    }

    suspend fun clearHistory() {
        mutex.withLock {
            invalidLocations.clear()
            Timber.d("\uD83D\uDDFALOCATION PROVIDER. \uD83D\uDDD1\uFE0FCleared(safely) history of last $length invalid locations.\uD83D\uDDD1\uFE0F")
        }
    }

    suspend fun validateLastThree() {
        mutex.withLock {
            // Removes at most one entry per call, so a queue of 4 drops to 3 and is checked, while
            // a queue of 5 drops to 4 and is not checked until a later call.
            if (invalidLocations.size > this@LocationProvider.length) {
                invalidLocations.poll()
            }
            // Fewer than three entries leaves the queue untouched and logs nothing.
            if (invalidLocations.size == this@LocationProvider.length) {
                logInvalidHistory()
                val firstLocation = invalidLocations.getOrNull(0)
                val secondLocation = invalidLocations.getOrNull(1)
                val thirdLocation = invalidLocations.getOrNull(2)
                // Only the first fix is compared with the other two, so the second and third may
                // be up to 200 m apart and still pass.
                if (firstLocation != null && secondLocation != null && thirdLocation != null &&
                    firstLocation.isNearby(secondLocation) && firstLocation.isNearby(thirdLocation)
                ) {
                    // update last valid state here
                    val newLocation = invalidLocations.lastOrNull()
                    if (newLocation != null) {
                        logValidation(newLocation, true)
                        updateLastValidState(newLocation, "📍+📍+📍")
                        invalidLocations.clear()
                        Timber.d("\uD83D\uDDFALOCATION PROVIDER. \uD83D\uDDD1\uFE0FCleared history of last $length invalid locations.\uD83D\uDDD1\uFE0F")
                    } else {
                        Timber.d("\uD83D\uDDFALOCATION PROVIDER. Can't set last invalid location as new valid location.")
                    }
                } else {
                    // On failure the queue is kept, so the next call, after another fix is added,
                    // drops the oldest and retries with a sliding window.
                    logValidation(null, false)
                }
            }
        }
    }

    // The activity whose type comes earlier in the priority order wins; on a tie the second one is taken.
    fun selectByPriority(first: PhysicalActivity, second: PhysicalActivity?): PhysicalActivity {
        // indexOf yields -1 for a type absent from priorityOrder, and takeIf turns that into null.
        // An unlisted type and a null type therefore both rank last, as Int.MAX_VALUE.
        val firstPriority = first.type?.let { type ->
            PhysicalActivityType.priorityOrder.indexOf(type).takeIf { it >= 0 }
        } ?: Int.MAX_VALUE
        val secondPriority = second?.type?.let { type ->
            PhysicalActivityType.priorityOrder.indexOf(type).takeIf { it >= 0 }
        } ?: Int.MAX_VALUE
        // When second is null and first also ranks Int.MAX_VALUE, the tie picks the null second.
        // The fallback below then returns UNKNOWN with isCurrent false instead of first.
        val selected = if (secondPriority <= firstPriority) second else first
        Timber.d("\uD83D\uDDFALOCATION PROVIDER. Physical Activity Priority given to ${selected?.type}.")
        return selected ?: PhysicalActivity(PhysicalActivityType.UNKNOWN, false)
    }

    /**
     * Takes the first repository activity flagged current. If none is flagged, it returns UNKNOWN
     * marked current.
     */
    fun getPreferredActivity(): PhysicalActivity {
        return physicalActivityDataManager.getPhysicalActivities().firstOrNull { it.isCurrent }
            ?: PhysicalActivity(PhysicalActivityType.UNKNOWN, true)
    }

    fun updateLastValidState(newLocation: Location, source: String) {
        Timber.d("\uD83D\uDDFALOCATION PROVIDER. Update last valid state. Source:$source\uFE0F")
        // The activity stored in lastValidState always has isCurrent false, whatever flag the
        // repository held.
        val activity = getPreferredActivity().copy(
            isCurrent = false
        )
        lastValidState = Pair(newLocation, activity)
    }

    fun logZeroSpeed(source: String) {
        Timber.d("\uD83D\uDDFALOCATION PROVIDER. Speed is 0. Ignore speed validation. Last history activity by movement: $source. Use ACCURACY validation.")
    }

    /**
     * Entries are listed with 1-based positions in queue order, oldest first.
     */
    fun logInvalidHistory() {
        Timber.d(
            "\uD83D\uDDFALOCATION PROVIDER. \uD83D\uDCCA $length invalid locations in a row. Invalid locations history: ${
                invalidLocations.mapIndexed { index: Int, it: Location ->
                    "${index + 1} -> lat, lon: ${it.latitude}, ${it.longitude}"
                }.joinToString(", ")
            }"
        )
    }

    private fun logValidation(location: Location?, isValid: Boolean) {
        if (isValid) Timber.d("\uD83D\uDDFALOCATION PROVIDER. \uD83D\uDCCCSuccessful determination of valid location based on last $length invalid locations. New valid location -> lat, lon: ${location?.latitude}, ${location?.longitude}"
        ) else Timber.d("\uD83D\uDDFALOCATION PROVIDER. Failed to determine a valid location based on last $length invalid locations.")
    }

    /**
     * distanceTo measures in metres, and the 100 m limit is inclusive.
     */
    private fun Location.isNearby(location: Location) = distanceTo(location) <= 100f
}
