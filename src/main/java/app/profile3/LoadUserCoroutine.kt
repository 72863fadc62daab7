/*
 * Loads a user by id through the view model's repository. On success it stores that user in
 * preferences, then reschedules the reminder, tracking, geofence, doze-check, app-config and
 * user-fetch alarms before deciding what the screen should do. A failed result goes only to
 * handleError. Success with no data or no user stops right after hiding loading, so nothing is
 * stored or scheduled. invoke suspends, so it must run inside a coroutine.
 */
package app.profile3

import app.ui.signalAsync
import com.solrolio.datasource.core.DataSourceResult

class LoadUserCoroutine(
    private val viewModel: CompanySettingsViewModel2,
    private val userId: String,
                                ){suspend operator fun invoke() {
    val result = viewModel.userRepository.loadUserById(userId)
    when (result) {
        is DataSourceResult.Success -> {
            viewModel.hideLoading()
            // Null data returns early, with the loading indicator already hidden.
            val userResponse = result.data  ?: return

            userResponse.user?.let {

                // The auto clock-in check below reads this stored user back from preferences
                // rather than from the response.
                viewModel.appPreferences.user = it

                with (viewModel.timeReminderAlarmHelper) {
                    saveReminderTimes()
                    rescheduleAll()
                }

                with (viewModel.locationTrackingAlarmHelper) {
                    rescheduleAll()
                    with (viewModel.geoJsonSyncAlarmHelper) {
                        scheduleGeoJsonSync()
                    }
                    with (viewModel.localGeofenceOutsideScheduleAlarmHelper) {
                        scheduleGeofenceOutsideAlarm(true)
                    }
                    with (viewModel.systemGeofenceRefreshAlarmHelper) {
                        scheduleGeofenceRefresh()
                    }
                    with (viewModel.dozeModeCheckAlarmHelper) {
                        scheduleDozeModeCheck()
                    }
                }

                viewModel.fetchAppConfigAlarmHelper.scheduleFetchAppConfigAlarm()
                viewModel.fetchUserAlarmHelper.scheduleFetchUserAlarm()

                // Within working hours a message is signalled and the outside-schedule alarm
                // scheduled above is cancelled again. Otherwise the screen is told to go back and
                // that alarm is scheduled once more. With auto clock-in off, neither branch runs.
                if (viewModel.appPreferences.user?.isAutoClockInEnabled == true) {
                    if (viewModel.workingScheduleHelper.isWorkingNow()) {
                        viewModel.showMessageEvent.signalAsync()
                        viewModel.localGeofenceOutsideScheduleAlarmHelper.cancelGeofenceOutsideAlarm()
                    } else {
                        viewModel.navigateBackEvent.signalAsync()
                        viewModel.localGeofenceOutsideScheduleAlarmHelper.scheduleGeofenceOutsideAlarm(true)
                    }
                }
            }
        }

        is DataSourceResult.Error -> viewModel.handleError(result.dataSourceError)
    }
}
}
