/*
 * Starts or stops location tracking when its scheduled start or stop broadcast arrives, and
 * ignores any other action. On start it posts at most one notification about a missing
 * prerequisite and starts the location service only when every check passes. It then reschedules
 * the start alarm, cancels the outside-schedule geofence alarm, schedules the geofence refresh and
 * doze-mode checks, and registers activity recognition. Stop reverses each of these steps and
 * schedules the outside-schedule alarm again.
 */
package com.solrolio.receiver

import app.alarm.DozeModeScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.camera.NotificationHelper
import app.core.PermissionRequester
import app.media.capture.BatteryOptimizationChecker
import app.preferences.flow.AppPreferences
import app.receiver.LocationTrackingScheduleReceiverBase
import app.ui.isGpsEnabled
import app.ui.isNetworkEnabled
import app.ui.startLocationService
import app.ui.stopLocationService
import activity.tracking.PhysicalActivityManager
import com.solrolio.R
import logging.Logger
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import javax.inject.Inject

class LocationTrackingScheduleReceiver : LocationTrackingScheduleReceiverBase() {

    /**
     * Read once per receiver instance, on first use, so a later preference change is not seen by
     * that instance. It must not be read before appPreferences is injected, because lateinit
     * throws UninitializedPropertyAccessException if it is.
     */
    private val autoClockInEnabled: Boolean by lazy {
        appPreferences.getUser()?.isAutoClockInEnabled == true
    }

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var batteryOptimizationStateProvider: BatteryOptimizationChecker

    @Inject
    lateinit var dozeModeCheckAlarmHelper: DozeModeScheduler

    @Inject
    lateinit var localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler

    @Inject
    lateinit var locationManager: LocationManager

    @Inject
    lateinit var locationTrackingAlarmHelper: LocationTrackingScheduler

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var permissionChecker: PermissionRequester

    @Inject
    lateinit var physicalActivityRecognitionManager: PhysicalActivityManager

    @Inject
    lateinit var systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler

    private fun isAutoClockInEnabled(): Boolean {
        return autoClockInEnabled
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            "action.start.location.tracking" -> {
                Logger.info("LocationTrackingScheduleReceiver was triggered to START LocationService.")
                // The branches form a priority chain, so each trigger posts at most one
                // notification. Notification 2001 is shown only when both providers are off.
                // Otherwise a missing background location permission is reported. The battery
                // optimization check comes last and does not depend on auto clock-in.
                if (isAutoClockInEnabled() && !isGpsEnabled(locationManager) && !isNetworkEnabled(locationManager)) {
                    notificationHelper.showPlainNotification(notificationHelper.context.getString(R.string.notification_title), notificationHelper.context.getString(R.string.notification_message), 2001, false)
                } else if (isAutoClockInEnabled() && !permissionChecker.isBackgroundLocationGranted()) {
                    notificationHelper.showDefaultNotification()
                } else if (!batteryOptimizationStateProvider.isBatteryOptimizationDisabled()) {
                    notificationHelper.showPlainNotification(notificationHelper.context.getString(R.string.location_updates_notification_title), notificationHelper.context.getString(R.string.location_updates_notification_message), 2002, false)
                }
                // Both GPS and network must be on. If only one provider is on, no notification is
                // posted, but the service still does not start and the else branch logs the
                // reason.
                if (isAutoClockInEnabled() && isGpsEnabled(locationManager) && isNetworkEnabled(locationManager) && permissionChecker.isBackgroundLocationGranted()) {
                    notificationHelper.ensureChannel()
                    context.startLocationService()
                } else {
                    // The flags are read again here only to build the warning message.
                    val gpsAvailable = isGpsEnabled(locationManager)
                    val networkAvailable = isNetworkEnabled(locationManager)
                    val backgroundLocationGranted = permissionChecker.isBackgroundLocationGranted()
                    Logger.warn("LocationTrackingScheduleReceiver wasn't able to start Location service, current flags: " + "GPS available: $gpsAvailable; " + "Network available: $networkAvailable; " + "Auto Clock-In is enabled: ${isAutoClockInEnabled()}; " + "Background Location Permission granted: $backgroundLocationGranted")
                }
                // The rescheduling steps run whether or not the service started, so the next start
                // alarm is always set.
                locationTrackingAlarmHelper.scheduleStartTracking(true)
                localGeofenceOutsideScheduleAlarmHelper.cancelGeofenceOutsideAlarm()
                systemGeofenceRefreshAlarmHelper.scheduleGeofenceRefresh()
                dozeModeCheckAlarmHelper.scheduleDozeModeCheck()
                // Activity registration depends on the permission at the moment of the broadcast.
                if (permissionChecker.isActivityRecognitionGranted()) {
                    physicalActivityRecognitionManager.registerActivityTransitions()
                    physicalActivityRecognitionManager.registerActivityUpdates()
                }
            }
            "action.stop.location.tracking" -> {
                Logger.info("LocationTrackingScheduleReceiver was triggered to STOP LocationService.")
                // The service is stopped without any checks. The outside-schedule alarm is turned
                // back on here, which is the alarm the start branch cancelled.
                context.stopLocationService()
                locationTrackingAlarmHelper.scheduleStopTracking(true)
                localGeofenceOutsideScheduleAlarmHelper.scheduleGeofenceOutsideAlarm(true)
                systemGeofenceRefreshAlarmHelper.cancelGeofenceRefresh()
                dozeModeCheckAlarmHelper.cancelDozeModeCheck()
                // The permission is checked again at stop time, so if it was revoked after start,
                // deregistration is skipped.
                if (permissionChecker.isActivityRecognitionGranted()) {
                    physicalActivityRecognitionManager.deregisterActivityTransitions()
                    physicalActivityRecognitionManager.deregisterActivityUpdates()
                }
            }
        }
    }
}
