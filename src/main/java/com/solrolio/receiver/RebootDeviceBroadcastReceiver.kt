/*
 * Restores the app's background schedule after the device finishes booting. On the boot-completed
 * action it first re-arms the reminder, tracking, GeoJSON sync, geofence and doze-check alarms.
 * For a logged-in user it then shows at most one setup warning, and either starts the location
 * service with activity recognition or logs why it could not. Last, it registers five runtime
 * receivers for provider, power-save whitelist, power-save mode, connectivity and idle-mode
 * changes. Every other action returns right after the base call and the log line.
 */
package com.solrolio.receiver

import activity.tracking.PhysicalActivityManager
import app.alarm.DozeModeScheduler
import app.alarm.GeoJsonSyncScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.alarm.TimeReminderScheduler
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.PowerManager
import app.media.capture.BatteryOptimizationChecker
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.isGpsEnabled
import app.ui.isNetworkEnabled
import app.ui.registerReceiverCompat
import app.ui.startLocationService
import app.camera.NotificationHelper
import app.camera.WorkingHoursChecker
import javax.inject.Inject
import logging.Logger
import app.core.PermissionRequester
import app.preferences.flow.AppPreferences
import app.receiver.AlarmReceiver
import app.receiver.ComponentReceiver
import app.receiver.DeviceBootReceiver
import app.receiver.DeviceIdleModeChangedBroadcastReceiver
import app.receiver.RebootDeviceReceiverBase
import io.shipbook.shipbooksdk.Log
import io.shipbook.shipbooksdk.Models.Severity

@AndroidEntryPoint
class RebootDeviceBroadcastReceiver : RebootDeviceReceiverBase() {

    @Inject
    lateinit var timeReminderAlarmHelper: TimeReminderScheduler

    @Inject
    lateinit var locationTrackingAlarmHelper: LocationTrackingScheduler

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var locationManager: LocationManager

    @Inject
    lateinit var batteryOptimizationStateProvider: BatteryOptimizationChecker

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var workingScheduleHelper: WorkingHoursChecker

    @Inject
    lateinit var geoJsonSyncAlarmHelper: GeoJsonSyncScheduler

    @Inject
    lateinit var localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler

    @Inject
    lateinit var systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler

    @Inject
    lateinit var dozeModeCheckAlarmHelper: DozeModeScheduler

    @Inject
    lateinit var permissionChecker: PermissionRequester

    @Inject
    lateinit var physicalActivityRecognitionManager: PhysicalActivityManager

    /**
     * Read from preferences on first access and then cached for this instance, so every later use
     * in onReceive sees the same value; a missing user counts as disabled because null == true is
     * false.
     */
    private val autoClockInEnabled: Boolean by lazy { appPreferences.user?.isAutoClockInEnabled == true }

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent) {
        // The base handler runs before the action is checked, so it sees every intent, including
        // the ones this class then ignores.
        super.onReceive(context, intent)
        // Logged for every intent that reaches this receiver, before the action is filtered.
        Log.message("[ShipBook] RebootDeviceBroadcastReceiver", "PHONE WAS REBOOTED", Severity.Info, null, null, null, 0)

        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                // Alarm rescheduling happens before the login check, so these alarms are set again
                // even when no user is logged in.
                TimeReminderScheduler.rescheduleAll(timeReminderAlarmHelper)
                LocationTrackingScheduler.rescheduleAll(locationTrackingAlarmHelper)
                GeoJsonSyncScheduler.scheduleGeoJsonSync(geoJsonSyncAlarmHelper)
                localGeofenceOutsideScheduleAlarmHelper.scheduleGeofenceOutsideAlarm(true)
                systemGeofenceRefreshAlarmHelper.scheduleGeofenceRefresh()
                dozeModeCheckAlarmHelper.scheduleDozeModeCheck()

                if (appPreferences.isUserLogged()) {
                    // Only the first true branch runs, so at most one warning appears per boot.
                    // With GPS off and battery optimization still on, only the GPS notice shows.
                    // The background-location notice needs GPS on, optimization disabled and auto
                    // clock-in enabled.
                    when {
                        !isGpsEnabled(locationManager) -> {
                            notificationHelper.showPlainNotification(
                                notificationHelper.context.getString(R.string.gps_enable_headline),
                                notificationHelper.context.getString(R.string.gps_enable_desc),
                                2001,
                                false
                            )
                        }

                        !batteryOptimizationStateProvider.isBatteryOptimizationDisabled() -> {
                            notificationHelper.showPlainNotification(
                                notificationHelper.context.getString(R.string.battery_optimization_headline),
                                notificationHelper.context.getString(R.string.battery_optimization_desc),
                                2002,
                                false
                            )
                        }

                        autoClockInEnabled -> {
                            if (!permissionChecker.isBackgroundLocationGranted())
                                notificationHelper.showDefaultNotification()
                        }
                    }

                    // Every condition must hold. The checks short-circuit from left to right, so
                    // the cached preference is tested before any location, schedule or permission
                    // query.
                    if (autoClockInEnabled
                        && isGpsEnabled(locationManager)
                        && isNetworkEnabled(locationManager)
                        && workingScheduleHelper.isWorkingNow()
                        && permissionChecker.isBackgroundLocationGranted()
                    ) {
                        context.startLocationService()

                        // Activity recognition is registered only together with the location
                        // service, and only with its own permission; without it, tracking starts
                        // anyway.
                        if (permissionChecker.isActivityRecognitionGranted()) {
                            physicalActivityRecognitionManager.registerActivityTransitions()
                            physicalActivityRecognitionManager.registerActivityUpdates()
                        }
                    } else {
                        // Log the flags that kept the location service from starting.
                        val gpsEnabled = isGpsEnabled(locationManager)
                        val networkEnabled = isNetworkEnabled(locationManager)
                        // This local shadows the lazy property and reads preferences again, so the
                        // log shows the value at this moment.
                        val autoClockInEnabled = appPreferences.user?.isAutoClockInEnabled == true
                        val isWorkingNowWithLogging = workingScheduleHelper.isWorkingNowWithLogging()
                        val isBackgroundLocationGranted = permissionChecker.isBackgroundLocationGranted()

                        // The message lists all five flags in a fixed order, for example "GPS
                        // available: true; Network available: false; ...", so the failing
                        // condition can be read from one log line.
                        val errorMsg = StringBuilder().apply {
                            append("Wasn't able to start LocationService, current flags: ")
                            append("GPS available: $gpsEnabled; ")
                            append("Network available: $networkEnabled; ")
                            append("Auto Clock-In is enabled: $autoClockInEnabled; ")
                            append("In working schedule with time offset: $isWorkingNowWithLogging; ")
                            append("Background Location Permission granted: $isBackgroundLocationGranted")
                        }
                        Logger.warn(errorMsg.toString())
                    }
                }

                // Registered on the application context because the context passed to a manifest
                // receiver's onReceive cannot register receivers. This runs outside the login
                // check, so new instances are added on every boot.
                context.applicationContext.registerReceiverCompat(DeviceBootReceiver(), LocationManager.PROVIDERS_CHANGED_ACTION)
                // The power-save whitelist action is passed as a raw action string rather than a
                // constant.
                context.applicationContext.registerReceiverCompat(AlarmReceiver(), "android.os.action.POWER_SAVE_WHITELIST_CHANGED")
                context.applicationContext.registerReceiverCompat(ComponentReceiver(), PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
                context.applicationContext.registerReceiverCompat(NetworkStateBroadcastReceiver(), ConnectivityManager.CONNECTIVITY_ACTION)
                context.applicationContext.registerReceiverCompat(DeviceIdleModeChangedBroadcastReceiver(), PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)
            }
            else -> return
        }
    }
}
