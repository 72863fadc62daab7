/*
 * Starts fused location updates for a LocationProvider inside a channel producer and keeps them
 * running until the channel closes. If location permission is missing, or both GPS and network
 * providers are disabled, it stops the location service, shows a notification and throws
 * SecurityException before anything is registered. Otherwise it sets up activity subscriptions and
 * attaches a LocationUpdateCallback. When the channel closes, awaitClose removes the callback and
 * clears lastValidState.
 */
package app.location

import android.os.Looper
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.solrolio.R
import com.solrolio.enums.PhysicalActivitySubscriptionSource
import com.solrolio.worker.UpdateUserWorker
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.location.LocationProvider.LocationWrapper
import app.ui.isGpsEnabled
import app.ui.isNetworkEnabled
import app.ui.stopLocationService
import timber.log.Timber

internal suspend fun LocationProvider.runLocationUpdates(producer: ProducerScope<LocationWrapper>) {
    val logger = Timber.Forest

    if (!permissionChecker.isLocationGranted()) {
        logger.d("🗺LOCATION PROVIDER. 🚨Missing location permission.🚨")
        logger.d("🗺LOCATION PROVIDER. Stop 🛸LocationService.")
        context.stopLocationService()
        notificationHelper.showDefaultNotification()
        // The tag also serves as the unique work name, and ExistingWorkPolicy.KEEP leaves an
        // already pending request in place, so both the tag check and the policy stop a second
        // worker from being queued.
        if (!workerHelper.hasTaggedWorkRunningOrEnqueued("update.user.worker.tag")) {
            val inputData = Data.Builder()
                .putBoolean("key.refresh.location.related.state", true)
                .build()
            val workRequest = OneTimeWorkRequest.Builder(UpdateUserWorker::class.java)
                .setInputData(inputData)
                .addTag("update.user.worker.tag")
                .build()
            workerHelper.workManager.enqueueUniqueWork("update.user.worker.tag", ExistingWorkPolicy.KEEP, workRequest)
        } else {
            logger.d("Worker with tag: update.user.worker.tag is already scheduled. Skipping this a new one.")
        }
        // The worker request is queued before this throw, so it stays scheduled even though the
        // producer fails.
        throw SecurityException("Missing location permission")
    }

    val gpsEnabled = isGpsEnabled(locationManager)
    val networkEnabled = isNetworkEnabled(locationManager)
    if (!gpsEnabled && !networkEnabled) {
        logger.d("🗺LOCATION PROVIDER. 🚨GPS and Network Providers are disabled.🚨")
        logger.d("🗺LOCATION PROVIDER. Stop 🛸LocationService.")
        context.stopLocationService()
        notificationHelper.showPlainNotification(
            notificationHelper.context.getString(R.string.gps_disabled),
            notificationHelper.context.getString(R.string.turn_on_gps_to_use_app),
            2001,
            false,
        )
        // Both checks throw, so the code below only runs when location permission is granted and
        // at least one provider is enabled.
        throw SecurityException("GPS and Network Providers are disabled")
    }

    var source = PhysicalActivitySubscriptionSource.LOCATION_PROVIDER
    if (permissionChecker.isActivityRecognitionGranted()) {
        // Passes true, whereas LocationUpdateCallback repeats these same calls with false on every
        // fix.
        physicalActivityRecognitionManager.registerActivityUpdates(source, true)
        physicalActivityRecognitionManager.registerActivityTransitions(source, true)
    } else {
        physicalActivityDataManager.appPreferences.setPhysicalActivities(ArrayList())
    }

    val locationCallback = LocationUpdateCallback(producer, this@runLocationUpdates)

    // Callbacks arrive on the main looper, and each one hands its work to a coroutine in the
    // producer scope.
    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())

    // awaitClose suspends until the channel is closed or the collector cancels. The block then
    // clears lastValidState, so a restarted stream computes no speed from an old fix and starts
    // with no past activity.
    producer.awaitClose {
        logger.d("🗺LOCATION PROVIDER. 🔕Remove Location Updates subscription.🔕")
        logger.d("🗺LOCATION PROVIDER. \uD83E\uDDF9Cleared last valid location.\uD83E\uDDF9\uFE0F")
        lastValidState = null
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
