package com.solrolio.receiver

import activityrecognition.PhysicalActivityRecognitionManager
import alarm.DozeModeCheckAlarmHelper
import alarm.FetchAppConfigAlarmHelper
import alarm.FetchUserAlarmHelper
import alarm.GeoJsonSyncAlarmHelper
import alarm.LocalGeofenceOutsideScheduleAlarmHelper
import alarm.LocationTrackingAlarmHelper
import alarm.SystemGeofenceRefreshAlarmHelper
import alarm.TimeReminderAlarmHelper
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import extensions.stopLocationService
import javax.inject.Inject
import logging.Logger
import permission.PermissionChecker
import app.receiver.StopTrackingReceiverBase

/**
 * Stops location tracking and cancels all scheduled alarms when the stop-tracking action arrives.
 */
@AndroidEntryPoint
class StopTrackingBroadcastReceiver : StopTrackingReceiverBase() {
    @Inject
    lateinit var locationTrackingAlarmHelper: LocationTrackingAlarmHelper

    @Inject
    lateinit var localGeofenceOutsideScheduleAlarmHelper: LocalGeofenceOutsideScheduleAlarmHelper

    @Inject
    lateinit var systemGeofenceRefreshAlarmHelper: SystemGeofenceRefreshAlarmHelper

    @Inject
    lateinit var geoJsonSyncAlarmHelper: GeoJsonSyncAlarmHelper

    @Inject
    lateinit var dozeModeCheckAlarmHelper: DozeModeCheckAlarmHelper

    @Inject
    lateinit var fetchAppConfigAlarmHelper: FetchAppConfigAlarmHelper

    @Inject
    lateinit var fetchUserAlarmHelper: FetchUserAlarmHelper

    @Inject
    lateinit var timeReminderAlarmHelper: TimeReminderAlarmHelper

    @Inject
    lateinit var physicalActivityRecognitionManager: PhysicalActivityRecognitionManager

    @Inject
    lateinit var permissionChecker: PermissionChecker

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Any other action is ignored.
        when (intent.action) {
            "action.stop.tracking" -> {
                Logger.info("🛑📡StopTrackingBroadcastReceiver🛑📡 triggered -> cancel all scheduled alarms.")
                // Deregistration uses the same permission gate as registration in the boot
                // receiver.
                if (permissionChecker.isActivityRecognitionGranted()) {
                    physicalActivityRecognitionManager.deregisterActivityTransitions()
                    physicalActivityRecognitionManager.deregisterActivityUpdates()
                }

                // From here on, everything runs unconditionally. This covers every alarm the boot
                // receiver schedules, plus the config and user fetch alarms.
                context.stopLocationService()
                locationTrackingAlarmHelper.cancelTrackingAlarms()
                localGeofenceOutsideScheduleAlarmHelper.cancelGeofenceOutsideAlarm()
                systemGeofenceRefreshAlarmHelper.cancelGeofenceRefresh()
                geoJsonSyncAlarmHelper.cancelGeoJsonSyncAlarms()
                dozeModeCheckAlarmHelper.cancelDozeModeCheck()
                // These alarms are cancelled by receiver class and action string. Both must equal
                // the values used when scheduling, or the alarm keeps firing.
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
