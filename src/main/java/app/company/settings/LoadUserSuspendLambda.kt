/*
 * Loads a user by id through the view model's repository and, on success, stores the user in
 * preferences and re-arms the app's alarms; on error, it hands the error to the view model. Every
 * collaborator is reached through the view model, and invoke must run inside a coroutine. The auto
 * clock-in check reads the user back from preferences, so it depends on the store made just before
 * it.
 */
package app.company.settings

import app.alarm.GeoJsonSyncScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.TimeReminderScheduler
import app.ui.startLocationService
import app.ui.stopLocationService
import com.solrolio.datasource.core.DataSourceResult

class LoadUserSuspendLambda(
    private val viewModel: CompanySettingsViewModel,
    private val userId: String
) {
    suspend operator fun invoke() {
        val userResult = viewModel.userRepository.loadUserById(userId)

        if (userResult is DataSourceResult.Success) {
            val data = userResult.data
            viewModel.hideLoading()
            data?.let {
                // A null payload or null user stops here after loading is hidden, so no alarm is
                // touched.
                it.user?.run {
                    viewModel.appPreferences.user = this

                    // Inside this run, this is the reminder helper, and that helper is what
                    // rescheduleAll receives.
                    viewModel.timeReminderAlarmHelper.run {
                        saveReminderTimes()
                        TimeReminderScheduler.rescheduleAll(this)
                    }

                    LocationTrackingScheduler.rescheduleAll(viewModel.locationTrackingAlarmHelper)
                    GeoJsonSyncScheduler.scheduleGeoJsonSync(viewModel.geoJsonSyncAlarmHelper)
                    viewModel.localGeofenceOutsideScheduleAlarmHelper.scheduleGeofenceOutsideAlarm(
                        true
                    )
                    viewModel.systemGeofenceRefreshAlarmHelper.scheduleGeofenceRefresh()
                    viewModel.dozeModeCheckAlarmHelper.scheduleDozeModeCheck()
                    viewModel.fetchAppConfigAlarmHelper.scheduleFetchAppConfigAlarm()
                    viewModel.fetchUserAlarmHelper.scheduleFetchUserAlarm()

                    // Reads back the user stored above. A null or false flag leaves the alarms
                    // scheduled above as they are.
                    if (viewModel.appPreferences.user?.isAutoClockInEnabled == true) {
                        // During working hours the location service starts and the
                        // outside-schedule alarm set above is cancelled; otherwise the service
                        // stops and that alarm is set again.
                        if (viewModel.workingScheduleHelper.isWorkingNow()) {
                            viewModel.serviceHelper.context.startLocationService()
                            viewModel.localGeofenceOutsideScheduleAlarmHelper.cancelGeofenceOutsideAlarm()
                        } else {
                            viewModel.serviceHelper.context.stopLocationService()
                            viewModel.localGeofenceOutsideScheduleAlarmHelper.scheduleGeofenceOutsideAlarm(
                                true
                            )
                        }
                    }
                }
            }

        } else if (userResult is DataSourceResult.Error) {
            viewModel.handleError(userResult.dataSourceError)
        }

    }
}
