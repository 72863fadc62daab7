/*
 * Assembles a PunchInHandler from thirteen collaborators supplied by the caller: alarm schedulers,
 * activity recognition, context and working-hours helpers, preferences, the event bus and the
 * permission requester. The factory creates none of these itself. It forwards each one unchanged,
 * so the caller owns their lifetimes and any setup they need. Each call returns a new handler.
 */
package app.tracking.di

import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.alarm.TimeReminderScheduler
import activity.tracking.PhysicalActivityManager
import app.camera.ContextHolder
import app.camera.WorkingHoursChecker
import app.core.EventBus
import app.core.PermissionRequester
import app.preferences.flow.AppPreferences
import app.tracking.PunchInHandler
import analytics.AnalyticsSource

/**
 * The class holds no state of its own. All construction goes through the companion's create.
 */
class TrackingServiceFactory : AnalyticsSource {

    companion object {
        @JvmStatic
        fun create(
            dozeModeCheckAlarmHelper : DozeModeScheduler,
            fetchAppConfigAlarmHelper : FetchAppConfigAlarmScheduler,
            fetchUserAlarmHelper : FetchUserAlarmScheduler,
            localGeofenceOutsideScheduleAlarmHelper : GeofenceOutsideScheduler,
            locationTrackingAlarmHelper : LocationTrackingScheduler,
            systemGeofenceRefreshAlarmHelper : SystemGeofenceScheduler,
            timeReminderAlarmHelper : TimeReminderScheduler,
            physicalActivityRecognitionManager: PhysicalActivityManager,
            serviceHelper : ContextHolder,
            workingScheduleHelper : WorkingHoursChecker,
            appPreferences : AppPreferences,
            appEventBus: EventBus,
            permissionChecker: PermissionRequester,
        ): PunchInHandler {
            // Arguments are passed by position in the same order as create's parameters. Adding or
            // reordering a parameter means keeping both lists aligned with PunchInHandler's
            // constructor.
            return PunchInHandler(
                dozeModeCheckAlarmHelper,
                fetchAppConfigAlarmHelper,
                fetchUserAlarmHelper,
                localGeofenceOutsideScheduleAlarmHelper,
                locationTrackingAlarmHelper,
                systemGeofenceRefreshAlarmHelper,
                timeReminderAlarmHelper,
                physicalActivityRecognitionManager,
                serviceHelper,
                workingScheduleHelper,
                appPreferences,
                appEventBus,
                permissionChecker,
            )
        }
    }

}
