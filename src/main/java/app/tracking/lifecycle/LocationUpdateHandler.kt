/*
 * Handles one location update for LocationService in three steps. It records the point through the
 * service's clock helper, reposts the tracking notification, then hands punch-sync and
 * geofence-check work requests to the service's worker helper. Nothing is kept between calls
 * except the notification builder shared with the caller. Each work request uses the same string
 * for its TaggedWorkRequest key and its WorkManager tag.
 */
package app.tracking.lifecycle

import androidx.work.Data
import com.solrolio.entity.worker.TaggedWorkRequest
import com.solrolio.enums.LocationStatus
import com.solrolio.service.LocationService
import com.solrolio.worker.PunchSyncWorker
import com.solrolio.worker.geofence.GeofenceCheckWorker
import androidx.work.workDataOf
import androidx.work.OneTimeWorkRequest
import app.location.LocationProvider
import androidx.core.app.NotificationCompat

class LocationUpdateHandler(
    private val service: LocationService,
    private val notificationBuilder: NotificationCompat.Builder
) {
    suspend fun handleLocation(wrapper: LocationProvider.LocationWrapper) {
        val location = wrapper.location
        // Invalid fixes are still recorded, but through addLocationFeature with INVALID status.
        // Valid ones go through addLocationWithLine.
        if (wrapper.isValid) {
            service.clockHelper.addLocationWithLine(location, LocationStatus.VALID)
        } else {
            service.clockHelper.addLocationFeature(location, LocationStatus.INVALID)
        }

        // Create/update notification
        val notificationHelper = service.notificationHelper
        // A fresh Notification is built from the shared builder on every update, so changes the
        // caller makes to the builder show on the next location.
        val notification = notificationBuilder.build()
        // The channel is ensured before notify because on Android 8 and later a notification
        // posted to a missing channel is not shown.
        notificationHelper.ensureChannel()
        // The fixed id 2003 makes each update replace the previous notification instead of adding
        // another.
        notificationHelper.notificationManager.notify(2003, notification)

        // Hand the punch sync and geofence check work requests to the worker helper
        service.workerHelper.replaceOnlineConstraintWork(
            TaggedWorkRequest(
                "punch.sync.worker.tag",
                OneTimeWorkRequest.Builder(PunchSyncWorker::class.java)
                    .setInputData(Data.Builder()
                        .putString("worker.launch.source", "LOCATION_SERVICE")
                        .build())
                    .addTag("punch.sync.worker.tag")
                    .build()
            ),
            TaggedWorkRequest(
                "geofence.check.tag",
                OneTimeWorkRequest.Builder(GeofenceCheckWorker::class.java)
                    .setInputData(workDataOf())
                    .addTag("geofence.check.tag")
                    .build()
            )
        )
    }
}
