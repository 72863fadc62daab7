/*
 * Applies a new punch-in mode by caching and broadcasting it, then switching location tracking,
 * activity recognition and the periodic alarms on or off. The class is itself a suspending
 * function, so callers just invoke it with the new PunchInType. AUTO enables automatic clock-in
 * and starts scheduling, and the current working hours decide whether the location service runs
 * right away or an outside-geofence alarm is set instead. MANUAL and NO_GPS tear all of that down,
 * and any other value gets only the common steps.
 */
package app.tracking

import activity.tracking.PhysicalActivityManager
import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.alarm.TimeReminderScheduler
import app.camera.ContextHolder
import app.camera.WorkingHoursChecker
import app.core.EventBus
import app.core.PermissionRequester
import logging.Logger
import app.preferences.flow.AppPreferences
import app.ui.startLocationService
import app.ui.stopLocationService
import com.solrolio.enums.PunchInType
import com.solrolio.receiver.FetchAppConfigBroadcastReceiver
import com.solrolio.receiver.FetchUserBroadcastReceiver

class PunchInHandler(
	private val dozeModeCheckAlarmHelper: DozeModeScheduler,
	private val fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
	private val fetchUserAlarmHelper: FetchUserAlarmScheduler,
	private val localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
	private val locationTrackingAlarmHelper: LocationTrackingScheduler,
	private val systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
	private val timeReminderAlarmHelper: TimeReminderScheduler,
	private val physicalActivityRecognitionManager: PhysicalActivityManager,
	private val serviceHelper: ContextHolder,
	private val workingScheduleHelper: WorkingHoursChecker,
	private val appPreferences: AppPreferences,
	private val appEventBus: EventBus,
	private val permissionChecker: PermissionRequester,
) : suspend (PunchInType) -> Unit {

	/**
	 * These first four steps run for every value, including those that fall into the empty else
	 * branch.
	 */
	override suspend operator fun invoke(value: PunchInType) {
		TimeReminderScheduler.rescheduleAll(timeReminderAlarmHelper)
		Logger.instance.log("⏲ PunchInType. State was changed. Now it is $value.")
		appPreferences.setCachedPunchInType(value)
		appEventBus.punchInFlow.emit(value)
		when (value) {
			PunchInType.AUTO -> {
				// Writes the raw key directly, bypassing AppPreferences helpers; apply() commits
				// in memory at once and persists to disk asynchronously.
				appPreferences.preferences
					.edit()
					.putBoolean("location.reminder.enabled", false)
					.apply()
				appPreferences.setAutoClockInEnabled(true)
				LocationTrackingScheduler.rescheduleAll(locationTrackingAlarmHelper)
				fetchAppConfigAlarmHelper.scheduleFetchAppConfigAlarm()
				fetchUserAlarmHelper.scheduleFetchUserAlarm()
				// Without the activity recognition permission, registration is skipped silently
				// and the rest of the AUTO setup still runs.
				if (permissionChecker.isActivityRecognitionGranted()) {
					physicalActivityRecognitionManager.registerActivityTransitionsDefault()
					physicalActivityRecognitionManager.registerActivityUpdatesDefault(false)
				}
				// The two branches mirror each other: inside working hours the service starts,
				// geofence refresh and doze checks are scheduled and the outside alarm is
				// cancelled; outside hours the reverse.
				if (workingScheduleHelper.isWorkingNow()) {
					serviceHelper.context.startLocationService()
					localGeofenceOutsideScheduleAlarmHelper.cancelGeofenceOutsideAlarm()
					systemGeofenceRefreshAlarmHelper.scheduleGeofenceRefresh()
					dozeModeCheckAlarmHelper.scheduleDozeModeCheck()
				} else {
					localGeofenceOutsideScheduleAlarmHelper.scheduleGeofenceOutsideAlarm(true)
					systemGeofenceRefreshAlarmHelper.cancelGeofenceRefresh()
					dozeModeCheckAlarmHelper.cancelDozeModeCheck()
				}
			}

			PunchInType.MANUAL, PunchInType.NO_GPS -> {
				appPreferences.setAutoClockInEnabled(false)
				// Deregistration is gated on the same permission as registration in the AUTO
				// branch.
				if (permissionChecker.isActivityRecognitionGranted()) {
					physicalActivityRecognitionManager.deregisterActivityTransitions()
					physicalActivityRecognitionManager.deregisterActivityUpdates()
				}
				serviceHelper.context.stopLocationService()
				localGeofenceOutsideScheduleAlarmHelper.cancelGeofenceOutsideAlarm()
				systemGeofenceRefreshAlarmHelper.cancelGeofenceRefresh()
				dozeModeCheckAlarmHelper.cancelDozeModeCheck()
				locationTrackingAlarmHelper.cancelTrackingAlarms()
				// The fetch alarms are cancelled through each scheduler's alarmHelper, identified
				// by receiver class and action string, with null as the third argument.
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
			}

			else -> {}
		}
	}
}
