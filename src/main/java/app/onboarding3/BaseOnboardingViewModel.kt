/*
 * Holds the shared logic for punch-in onboarding pagers, along with the preferences, repository,
 * location, permission, alarm and worker dependencies that later steps read. savePunchInType sends
 * a user update in a coroutine. On success it stores the returned user and the chosen type, then
 * runs the pager's own back step. The companion's onUpdateUserResponse applies a server response
 * to a Vegas view model. It stores the user and, for AUTO punch-in, reschedules tracking and fetch
 * alarms, may start a geofence check, and switches the geofence and doze alarms before navigating
 * back.
 */
package app.onboarding3

import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.sync2.updateUserLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.request.UpdateUserRequest
import kotlinx.coroutines.launch
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.camera.WorkerChainManager
import app.camera.WorkingHoursChecker
import app.core.PermissionRequester
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import app.sync2.UserRepository
import app.ui.isGpsEnabled
import app.ui.isNetworkEnabled
import app.ui.orFalse
import app.ui.signalAsync
import com.solrolio.entity.response.UpdateUserResponse
import com.solrolio.enums.OnboardingScreen
import com.solrolio.enums.PunchInType
import com.solrolio.worker.geofence.GeofenceCheckWorker
import viewmodel.VegasOnboardingViewModel

abstract class BaseOnboardingViewModel(
    val appPreferences: AppPreferences,
    val userRepository: UserRepository,
    val locationManager: LocationManager,
    val permissionCheckerr: PermissionRequester,
    val workingScheduleHelper: WorkingHoursChecker,
    val locationTrackingAlarmHelper: LocationTrackingScheduler,
    val localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    val systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    val dozeModeCheckAlarmHelper: DozeModeScheduler,
    val fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    val fetchUserAlarmHelper: FetchUserAlarmScheduler,
    val workerHelper: WorkerChainManager,
) : SlidePagerViewModel() {

    val navigateEvent = SingleLiveEvent<Unit>()
    val clockInEvent = SingleLiveEvent<Unit>()
    val autoClockInEnabled = MutableLiveData(false)

    val geofenceCheckEvent = SingleLiveEvent<Unit>()

    val punchInTypeError = MutableLiveData(false)

    val isProcessing = MutableLiveData(false)

    /**
     * These are page numbers. Both entries also appear in the two lists below, so any page here is
     * also in those.
     */
    val slidesWithHomeAddressRequirement: List<Int> = listOf(
        OnboardingScreen.AUTO_CLOCK_IN_PERMISSION.pageNumber,
        OnboardingScreen.MANUAL_CLOCK_IN_PERMISSION.pageNumber,
    )

    val slidesWithCompanyName: List<Int> = listOf(
        OnboardingScreen.CLOCK_IN_OPTION.pageNumber,

        OnboardingScreen.AUTO_CLOCK_IN_PERMISSION.pageNumber,
        OnboardingScreen.MANUAL_CLOCK_IN_PERMISSION.pageNumber,
        OnboardingScreen.COMPANY_SETTINGS.pageNumber,
    )

    /**
     * Holds every page of slidesWithCompanyName plus three more, which makes it the broadest of
     * the three lists.
     */
    val slidesWithPayPeriod: List<Int> = listOf(
        OnboardingScreen.CLOCK_IN_OPTION.pageNumber,

        OnboardingScreen.AUTO_CLOCK_IN_PERMISSION.pageNumber,
        OnboardingScreen.MANUAL_CLOCK_IN_PERMISSION.pageNumber,
        OnboardingScreen.COMPANY_SETTINGS.pageNumber,

        OnboardingScreen.SETUP_COMPANY.pageNumber,
        OnboardingScreen.CREATE_FIRST_PROJECT_INFO.pageNumber,
        OnboardingScreen.ONBOARDING_ALL_SET.pageNumber,
    )


    abstract fun onClockInStateChanged()

    // Runs the SlidePagerViewModel implementation, bypassing any subclass override.
    private fun superOnBackNavigation() {
        super.onBackNavigation()
    }

    /** Saves the chosen punch-in type on the user; the next page follows once it is stored. */
    protected fun savePunchInType(type: PunchInType) {
        // With no stored user the method returns before showing loading, and no request is sent.
        val user = appPreferences.getUser() ?: return
        showLoading()
        // The request runs in viewModelScope, so it is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            val request = UpdateUserRequest(userId = user.id, punchInType = type)
            when (val result: DataSourceResult<BaseDataResponse<UpdateUserResponse>> =
                userRepository.apiCall { userRepository.updateUserLambda(request) }) {
                is DataSourceResult.Success -> {
                    hideLoading()
                    // If the response holds no user, the stored user is kept, but the requested
                    // type is still cached below.
                    result.data?.data?.user?.let { appPreferences.setUser(it) }
                    appPreferences.setCachedPunchInType(type)
                    // Back navigation happens only on success. The error branch passes the failure
                    // to handleError and does not move.
                    superOnBackNavigation()
                }
                is DataSourceResult.Error -> handleError(result.dataSourceError)
            }
        }
    }


    companion object {
        /**
         * Reads its dependencies directly off the given view model. When the response is null it
         * does nothing, not even navigate.
         */
        fun onUpdateUserResponse(
            viewModel: VegasOnboardingViewModel,
            updateUserResponse: UpdateUserResponse?
        ) {
            updateUserResponse?.run {
                val user = updateUserResponse.user
                viewModel.appPreferences.setUser(user)
                // The cached type is read back from the user just stored, not from any request, so
                // it follows what the server returned.
                viewModel.appPreferences.setCachedPunchInType(viewModel.appPreferences.getUser()?.punchInType)

                // Only AUTO punch-in touches alarms and workers. Any other type skips straight to
                // back navigation.
                if (viewModel.appPreferences.getUser()?.punchInType == PunchInType.AUTO) {
                    viewModel.appPreferences.setAutoClockInEnabled(updateUserResponse.user.isAutoClockInEnabled.orFalse())
                    LocationTrackingScheduler.rescheduleAll(viewModel.locationTrackingAlarmHelper)

                    viewModel.fetchAppConfigAlarmHelper.scheduleFetchAppConfigAlarm()
                    viewModel.fetchUserAlarmHelper.scheduleFetchUserAlarm()

                    val locationManager = viewModel.locationManager
                    // All six checks must pass: GPS and network providers on, auto clock-in
                    // enabled on the stored user, working hours now, and both background location
                    // and activity recognition granted.
                    if (isGpsEnabled(locationManager) && isNetworkEnabled(locationManager)
                        && viewModel.appPreferences.getUser()?.isAutoClockInEnabled == true && viewModel.workingScheduleHelper.isWorkingNow()
                        && viewModel.permissionCheckerr.isBackgroundLocationGranted() && viewModel.permissionCheckerr.isActivityRecognitionGranted()
                    ) {
                        // Signals the UI, then enqueues a one-off GeofenceCheckWorker with empty
                        // input data.
                        viewModel.geofenceCheckEvent.signalAsync()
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
                    // The branches mirror each other. With auto clock-in on inside working hours,
                    // the outside alarm is cancelled and the refresh and doze checks are
                    // scheduled; otherwise each call is reversed.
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

                (viewModel as BaseOnboardingViewModel).superOnBackNavigation()
            }
        }
    }


}
