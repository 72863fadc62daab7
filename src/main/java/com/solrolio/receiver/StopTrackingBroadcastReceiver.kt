/*
 * Shuts down tracking in a fixed order. It first deregisters activity transitions and updates, but
 * only when activity recognition is granted. It then stops the location service and cancels the
 * tracking, local geofence, system geofence, GeoJSON sync, doze-check, app-config fetch, user
 * fetch and reminder alarms one after another. The calls do not check one another's results, and
 * an exception in one skips the calls after it.
 */
package com.solrolio.receiver

import activity.tracking.PhysicalActivityManager
import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeoJsonSyncScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.alarm.TimeReminderScheduler
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import app.ui.stopLocationService
import javax.inject.Inject
import logging.Logger
import app.core.PermissionRequester
import app.receiver.StopTrackingReceiverBase

/**
 * Stops location tracking and cancels all scheduled alarms when the stop-tracking action arrives.
 */
@AndroidEntryPoint
class StopTrackingBroadcastReceiver : StopTrackingReceiverBase() {
    @Inject
    lateinit var locationTrackingAlarmHelper: LocationTrackingScheduler

    @Inject
    lateinit var localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler

    @Inject
    lateinit var systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler

    @Inject
    lateinit var geoJsonSyncAlarmHelper: GeoJsonSyncScheduler

    @Inject
    lateinit var dozeModeCheckAlarmHelper: DozeModeScheduler

    @Inject
    lateinit var fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler

    @Inject
    lateinit var fetchUserAlarmHelper: FetchUserAlarmScheduler

    @Inject
    lateinit var timeReminderAlarmHelper: TimeReminderScheduler

    @Inject
    lateinit var physicalActivityRecognitionManager: PhysicalActivityManager

    @Inject
    lateinit var permissionChecker: PermissionRequester

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Any action other than the stop action is ignored once the base handler has run.
        when (intent.action) {
            "action.stop.tracking" -> {
                Logger.info("🛑📡StopTrackingBroadcastReceiver🛑📡 triggered -> cancel all scheduled alarms.")
                // Deregistration is gated on the same permission check used when registering, so
                // without the permission no activity-recognition call is made.
                if (permissionChecker.isActivityRecognitionGranted()) {
                    physicalActivityRecognitionManager.deregisterActivityTransitions()
                    physicalActivityRecognitionManager.deregisterActivityUpdates()
                }

                context.stopLocationService()
                locationTrackingAlarmHelper.cancelTrackingAlarms()
                localGeofenceOutsideScheduleAlarmHelper.cancelGeofenceOutsideAlarm()
                systemGeofenceRefreshAlarmHelper.cancelGeofenceRefresh()
                geoJsonSyncAlarmHelper.cancelGeoJsonSyncAlarms()
                dozeModeCheckAlarmHelper.cancelDozeModeCheck()
                // These two alarms are cancelled through the generic alarm helper by receiver
                // class and action string. Both must match the ones used when scheduling for the
                // PendingIntent to match and the cancel to take effect.
                fetchAppConfigAlarmHelper.alarmHelper.cancelAlarm(
                    FetchAppConfigBroadcastReceiver::class.java,
                    "action.fetch.app.config",
                    null
                )
                fetchUserAlarmHelper.alarmHelper.cancelAlarm(
                    FetchUserBroadcastReceiver::class.java,
                    "action.fetch.user",
                    null
                )
                timeReminderAlarmHelper.cancelReminders()
            }
        }
    }
}
