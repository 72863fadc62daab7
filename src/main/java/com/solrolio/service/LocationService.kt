/*
 * Runs a foreground location-tracking service driven by start and stop intent actions. Starting
 * collects the location provider's update flow in an IO coroutine scope, hands each fix to
 * LocationUpdateHandler with the shared notification builder, and promotes the service to
 * foreground with that notification. Each start cancels the previous location and event-bus jobs
 * before launching new ones, so repeated starts leave one collector of each. onDestroy cancels the
 * scope, which ends all coroutines. When the task is removed, a keep-alive reminder is shown to
 * auto-punch users at most once per hour.
 */
package com.solrolio.service

import app.media.capture.AppStateTracker
import app.geo.GeoTracker
import app.camera.NotificationHelper
import app.camera.WorkerChainManager
import app.location.LocationProvider
import app.tracking.lifecycle.LocationUpdateHandler
import locationservice.LifecycleServiceBase
import logging.Logger
import app.preferences.flow.AppPreferences
import app.core.EventBus
import app.core.IntentFactory
import androidx.work.OneTimeWorkRequest
import com.solrolio.R
import com.solrolio.worker.FetchCompanyEmployeesWorker
import com.solrolio.entity.appState.AppState

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import androidx.work.Data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * A foreground service for location tracking.
 */
class LocationService : LifecycleServiceBase() {

    lateinit var locationProvider: LocationProvider

    lateinit var notificationHelper: NotificationHelper

    lateinit var clockHelper: GeoTracker

    lateinit var workerHelper: WorkerChainManager

    lateinit var appPreferences: AppPreferences

    lateinit var eventBus: EventBus

    lateinit var appStateProvider: AppStateTracker

    lateinit var trackingManager: IntentFactory

    /**
     * SupervisorJob keeps one failing child from cancelling the other jobs; once onDestroy cancels
     * the scope, new launches on it no longer run.
     */
    val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private var locationJob: Job? = null

    private var debugJob: Job? = null

    /**
     * Start the location tracking by kicking-off the coroutines and showing the appropriate notification.
     */
    fun startLocationTracking() {
        Logger.log("\ud83d\udef8LocationService\ud83d\udef8 was STARTED.")

        // The channel is ensured before the builder is created and before startForeground posts
        // its notification.
        notificationHelper.ensureChannel()

        val notificationTitle: String = getString(R.string.notification_title_location)
        val notificationMessage: String = getString(R.string.notification_message_location)
        val notificationBuilder = notificationHelper.createBuilderFor(
            notificationTitle,
            notificationMessage,
            null,
            true,
            true
        )

        // The flow is cold, so nothing is collected until the launch below. Errors are caught and
        // printed, which ends this collection without failing the scope, and updates resume only
        // on the next start.
        val locationUpdateCoroutine =
            locationProvider.getLocationUpdates().catch { error ->
                error.printStackTrace()
            }.onEach {
                // every location update is recorded, refreshes the foreground notification and
                // hands over the punch sync and geofence check
                LocationUpdateHandler(this, notificationBuilder).handleLocation(it)
            }
        // Cancelling before relaunching keeps a repeated ACTION_START or a null restart from
        // leaving two collectors that each handle every location.
        locationJob?.cancel()
        locationJob = serviceScope.launch { locationUpdateCoroutine.collect() }

        // From Android Q the location foreground service type is passed explicitly, and older
        // versions use the two-argument overload; both branches use the same notification id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                2003,
                notificationBuilder.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } else {
            startForeground(2003, notificationBuilder.build())
        }

        // The one-second debounce lets an emission through only after one second with no newer
        // emission.
        val debugFlow = eventBus.eventFlowBCollector.debounce(1000L)
        debugJob?.cancel()
        debugJob = serviceScope.launch {
            debugFlow.collect { }
        }

        // Employee-fetch work is enqueued only when the app is in the background at start time,
        // and each such start enqueues another one-time request with empty input data.
        if (appStateProvider.appState == AppState.BACKGROUND) {
            val workData: Data = Data.Builder().build()
            val workRequest: OneTimeWorkRequest =
                OneTimeWorkRequest.Builder(
                    FetchCompanyEmployeesWorker::class.java
                )
                    .setInputData(workData)
                    .build()
            workerHelper.workManager.enqueue(workRequest)
        }
    }

    /**
     * Returning null means the service cannot be bound and is driven only through onStartCommand.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log("\ud83d\udef8LocationService\ud83d\udef8 was DESTROYED.")
        // Cancel any scheduled coroutine job
        serviceScope.cancel()
    }

    /**
     * Respond to requests incoming via Intents (what to do).
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // START_STICKY asks the system to recreate the service after it is killed, which delivers
        // a null intent that is handled below like ACTION_START; ACTION_STOP and unknown actions
        // fall through to START_NOT_STICKY.
        when (intent?.action) {
            "ACTION_START" -> {
                Logger.log("\ud83d\udef8LocationService\ud83d\udef8 - command is ACTION_START")
                startLocationTracking()
                return START_STICKY
            }

            "ACTION_STOP" -> {
                Logger.log("\ud83d\udef8LocationService\ud83d\udef8 - command is ACTION_STOP")
                Logger.log("\ud83d\udef8LocationService\ud83d\udef8 was STOPPED.")
                // The notification is removed when leaving foreground, then the service stops
                // itself, which leads to onDestroy cancelling the coroutines.
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }

            null -> { // For empty intent (e.g. after service is destroyed and recreated?)
                Logger.log("\ud83d\udef8LocationService\ud83d\udef8 - command is NULL -> act as ACTION_START")
                startLocationTracking()
                return START_STICKY
            }
        }
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(intent: Intent?) {
        super.onTaskRemoved(intent)
        val currentTime = System.currentTimeMillis()
        val lastNotificationTime =
            appPreferences.preferences
                .getLong("preferences.keep.app.alive.notification.timestamp", 0L)

        // The stored timestamp defaults to 0, so the first removal always passes; 3600000 ms is
        // one hour, so a notice shown at 10:00 blocks another until 11:00.
        val shouldShowNotification =
            currentTime - lastNotificationTime >= 3600000L

        // The reminder needs both a user with an auto-punch-in type and the elapsed hour; a null
        // user skips it.
        if (appPreferences.getUser()
                ?.hasAutoPunchInType() == true && shouldShowNotification
        ) {
            val notificationTitle: String =
                this@LocationService.resources.getString(R.string.app_name)
            val notificationMessage = this@LocationService.resources.getString(
                R.string.notification_keep_app_alive
            )

            notificationHelper.showNotification(
                2004,
                notificationTitle,
                notificationMessage
            )

            // The timestamp is saved only when the notification is shown, so skipped removals do
            // not restart the hour window.
            appPreferences.preferences.edit()
                .putLong("preferences.keep.app.alive.notification.timestamp", currentTime).apply()
        }
    }
}
