/*
 * Sends one prepared user update for the punch-in view model and applies the result. On success it
 * stores the returned user and cached punch-in type. For AUTO it also reschedules alarms, may
 * start the location service and a geofence worker, and switches the geofence and doze alarms. It
 * then sets the launch point to Home and signals a completed step.
 */
package app.onboarding3

import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import app.ui.isGpsEnabled
import app.ui.isNetworkEnabled
import app.ui.orFalse
import app.ui.signalAsync
import app.ui.startLocationService
import app.alarm.LocationTrackingScheduler
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.response.UpdateUserResponse
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.enums.PunchInType
import com.solrolio.worker.geofence.GeofenceCheckWorker

class UpdateUserCoroutine2(
    private val viewModel: PunchInOnboardingViewModel,
    private val request: UpdateUserRequest
) {

    /**
     * A suspend function, so it must run inside a coroutine. It waits for updateUser to return.
     */
    suspend operator fun invoke() {
        when (val result = viewModel.userRepository.updateUser(
            data = request,
        )) {
            is DataSourceResult.Success -> {
                // Both casts are safe casts. If the body is not a BaseDataResponse holding an
                // UpdateUserResponse, nothing is stored or signalled, but loading is still hidden.
                val updateUserResponse = (result.data as? BaseDataResponse<*>)?.data as? UpdateUserResponse
                updateUserResponse?.run {
                    val user = updateUserResponse.user
                    viewModel.appPreferences.setUser(user)
                    viewModel.appPreferences.setCachedPunchInType(viewModel.appPreferences.getUser()?.punchInType)

                    if (viewModel.appPreferences.getUser()?.punchInType == PunchInType.AUTO) {
                        viewModel.appPreferences.setAutoClockInEnabled(updateUserResponse.user.isAutoClockInEnabled.orFalse())
                        LocationTrackingScheduler.rescheduleAll(viewModel.locationTrackingAlarmHelper)

                        viewModel.fetchAppConfigAlarmHelper.scheduleFetchAppConfigAlarm()
                        viewModel.fetchUserAlarmHelper.scheduleFetchUserAlarm()

                        val locationManager = viewModel.locationManager
                        // When all six checks pass, this starts the location service rather than
                        // signalling a geofence-check event as the companion in
                        // BaseOnboardingViewModel does. The worker enqueue is the same.
                        if (isGpsEnabled(locationManager) && isNetworkEnabled(locationManager)
                            && viewModel.appPreferences.getUser()?.isAutoClockInEnabled == true && viewModel.workingScheduleHelper.isWorkingNow()
                            && viewModel.permissionChecker.isBackgroundLocationGranted() && viewModel.permissionChecker.isActivityRecognitionGranted()
                        ) {

                            viewModel.serviceHelper.context.startLocationService()

                            val inputData = workDataOf()
                            val workRequest = OneTimeWorkRequest.Builder(GeofenceCheckWorker::class.java)
                                .setInputData(inputData)
                                .build()
                            viewModel.workerHelper.workManager.enqueue(workRequest)
                        }

                        val isAutoClockInEnabled = viewModel.appPreferences.getUser()?.isAutoClockInEnabled == true
                        val workingScheduleHelper = viewModel.workingScheduleHelper
                        val dozeModeCheckAlarmHelper = viewModel.dozeModeCheckAlarmHelper
                        val systemGeofenceRefreshAlarmHelper = viewModel.systemGeofenceRefreshAlarmHelper
                        val localGeofenceOutsideAlarmHelper = viewModel.localGeofenceOutsideScheduleAlarmHelper
                        // If auto clock-in is off or it is outside working hours, the outside
                        // alarm is scheduled and the refresh and doze checks are cancelled;
                        // otherwise the reverse.
                        if (isAutoClockInEnabled && workingScheduleHelper.isWorkingNow()) {
                            localGeofenceOutsideAlarmHelper.cancelGeofenceOutsideAlarm()
                            systemGeofenceRefreshAlarmHelper.scheduleGeofenceRefresh()
                            dozeModeCheckAlarmHelper.scheduleDozeModeCheck()
                        } else {
                            localGeofenceOutsideAlarmHelper.scheduleGeofenceOutsideAlarm(true)
                            systemGeofenceRefreshAlarmHelper.cancelGeofenceRefresh()
                            dozeModeCheckAlarmHelper.cancelDozeModeCheck()
                        }
                    }
                    // Runs for every punch-in type once a response is parsed.
                    viewModel.appPreferences.setLaunchPoint(LaunchPoint.Home)
                    viewModel.stepCompletedEvents.signalAsync()
                }
                // Placed outside the run block, so loading is hidden even when the response could
                // not be parsed.
                viewModel.hideLoading()
            }
            is DataSourceResult.Error -> {
                val dataSourceError = result.dataSourceError
                // Leaves preferences and alarms untouched. This branch does not call hideLoading
                // itself.
                viewModel.handleError(dataSourceError)
            }
        }
    }

}
