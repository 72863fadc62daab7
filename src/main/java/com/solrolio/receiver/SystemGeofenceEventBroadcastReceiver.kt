/*
 * Turns Play services geofence transitions into background work. It decodes the geofencing event
 * from the intent and logs either the error or the transition details. For enter, exit or dwell
 * transitions with geofence clock-in turned on in the app configs, it passes the first triggering
 * geofence's id, the location, accuracy, provider and transition code to
 * SystemGeofenceEventWorker. The work is skipped when tagged work is already running or queued,
 * and is enqueued as unique work under that tag with KEEP, so later events are dropped while one
 * is pending rather than queued behind it.
 */
package com.solrolio.receiver

import android.content.Context
import android.content.Intent
import androidx.work.Data
import com.solrolio.worker.geofence.SystemGeofenceEventWorker
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import dagger.hilt.android.AndroidEntryPoint
import app.ui.orFalse
import app.ui.orZero
import app.camera.WorkerChainManager
import javax.inject.Inject
import logging.Logger
import app.preferences.flow.AppPreferences
import app.receiver.SystemGeofenceEventReceiverBase
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest

@AndroidEntryPoint
class SystemGeofenceEventBroadcastReceiver : SystemGeofenceEventReceiverBase() {
    @Inject
    lateinit var workerHelper: WorkerChainManager

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Transitions that may start the worker; any other code is logged as UNKNOWN and goes no
     * further.
     */
    private val validTransitionTypes = listOf(
        Geofence.GEOFENCE_TRANSITION_ENTER,
        Geofence.GEOFENCE_TRANSITION_EXIT,
        Geofence.GEOFENCE_TRANSITION_DWELL
    )

    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        Logger.info("🔉SystemGeofenceEvent was triggered.")
        // fromIntent returns null when the intent carries no geofencing data; that case is handled
        // by the outer else.
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        if (geofencingEvent != null) {
            if (geofencingEvent.hasError()) {
                // Turns the numeric error code into a status name for the log; nothing is enqueued
                // on error.
                val errorMessage = GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode)
                Logger.error("🔉SystemGeofenceEvent error: $errorMessage")
            } else {
                val transitionType = when (geofencingEvent.geofenceTransition) {
                    Geofence.GEOFENCE_TRANSITION_ENTER -> "ENTER"
                    Geofence.GEOFENCE_TRANSITION_EXIT -> "EXIT"
                    Geofence.GEOFENCE_TRANSITION_DWELL -> "DWELL"
                    else -> "UNKNOWN"
                }

                // Only the first triggering geofence is used, so when several fences trigger
                // together the rest are not processed. Its requestId serves as the project id.
                val projectId = geofencingEvent.triggeringGeofences?.firstOrNull()?.requestId
                val lat = geofencingEvent.triggeringLocation?.latitude
                val lng = geofencingEvent.triggeringLocation?.longitude
                val accuracy = geofencingEvent.triggeringLocation?.accuracy

                Logger.info("🔉SystemGeofenceEvent. Event type:$transitionType in:$lat,$lng with Accuracy:$accuracy, region ID: $projectId.")

                // orFalse makes missing configs or a missing flag count as disabled.
                if (validTransitionTypes.contains(geofencingEvent.geofenceTransition)
                    && appPreferences.configs?.isGeofenceClockInEnabled.orFalse()
                ) {
                    kotlin.run {
                        val _projectId = geofencingEvent.triggeringGeofences?.firstOrNull()?.requestId
                        val _lat = geofencingEvent.triggeringLocation?.latitude
                        val _lng = geofencingEvent.triggeringLocation?.longitude
                        val _accuracy = geofencingEvent.triggeringLocation?.accuracy
                        val _provider = geofencingEvent.triggeringLocation?.provider

                        // Id, accuracy and provider must all be present, while latitude and
                        // longitude may be null. For example, a location with accuracy 25.0 but no
                        // provider fails here and is logged instead of enqueued.
                        if (_projectId != null && _accuracy != null && _provider != null) {
                            // This pre-check adds a log line for the skip; the KEEP policy below
                            // would also refuse a duplicate.
                            if (!workerHelper.hasTaggedWorkRunningOrEnqueued("system.geofence.event.tag")) {
                                // A missing coordinate becomes 0.0 through orZero, so the worker
                                // gets 0.0 rather than no value.
                                val geofenceWorkData = Data.Builder()
                                    .putString("key.id", _projectId)
                                    .putDouble("key.latitude", _lat.orZero())
                                    .putDouble("key.longitude", _lng.orZero())
                                    .putFloat("key.accuracy", _accuracy)
                                    .putString("key.provider", _provider)
                                    .putInt("key.trigger.type", geofencingEvent.geofenceTransition)
                                    .build()

                                val geofenceWorkRequest = OneTimeWorkRequest.Builder(SystemGeofenceEventWorker::class.java)
                                    .setInputData(geofenceWorkData)
                                    .addTag("system.geofence.event.tag")
                                    .build()
                                // KEEP leaves any pending or running work with this unique name
                                // untouched and discards the new request.
                                workerHelper.workManager.enqueueUniqueWork(
                                    "system.geofence.event.tag",
                                    ExistingWorkPolicy.KEEP,
                                    geofenceWorkRequest
                                )
                            } else {
                                Logger.info("Worker with tag: system.geofence.event.tag is already scheduled. Skipping this a new one.")
                            }
                        } else {
                            Logger.error(
                                "🔉SystemGeofenceEvent Can't start SystemGeofenceEnterWorker." +
                                        " ProjectId:$_projectId | accuracy:$_accuracy | provider:$_provider"
                            )
                        }
                    }
                }
            }
        } else {
            Logger.error("🔉SystemGeofenceEvent geofencingEvent is null")
        }
    }
}
