package employeeonboarding

import android.location.LocationManager
import analytics.AnalyticsEvent
import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.analytics.AnalyticsCoordinator
import app.camera.ContextHolder
import app.camera.WorkerChainManager
import app.camera.WorkingHoursChecker
import app.core.PermissionRequester
import app.onboarding3.PunchInOnboardingViewModel
import app.preferences.flow.AppPreferences
import app.sync2.UserRepository
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.enums.PunchInType

/**
 * The onboarding of an employee who joined a company: how they clock in, then the permission
 * screens that way needs. The chosen type is saved on the employee, who then lands on Home.
 */
class BackgroundTaskManager(
    appPreferences: AppPreferences,
    userRepository: UserRepository,
    locationManager: LocationManager,
    permissionChecker: PermissionRequester,
    workingScheduleHelper: WorkingHoursChecker,
    locationTrackingAlarmHelper: LocationTrackingScheduler,
    localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    dozeModeCheckAlarmHelper: DozeModeScheduler,
    fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    fetchUserAlarmHelper: FetchUserAlarmScheduler,
    workerHelper: WorkerChainManager,
    serviceHelper: ContextHolder,
    analyticsEngine: AnalyticsCoordinator,
) : PunchInOnboardingViewModel(
    appPreferences,
    userRepository,
    locationManager,
    permissionChecker,
    workingScheduleHelper,
    locationTrackingAlarmHelper,
    localGeofenceOutsideScheduleAlarmHelper,
    systemGeofenceRefreshAlarmHelper,
    dozeModeCheckAlarmHelper,
    fetchAppConfigAlarmHelper,
    fetchUserAlarmHelper,
    workerHelper,
    serviceHelper,
    analyticsEngine,
) {

    /** Until the flow ends, a restart of the app comes back to this onboarding. */
    override fun onDataLoaded() {
        appPreferences.setLaunchPoint(LaunchPoint.EmployeeOnboardingStart())
    }

    /** The way of clocking in that the employee chose. */
    override fun buildPunchInEvent(punchInType: PunchInType): AnalyticsEvent = when (punchInType) {
        PunchInType.AUTO -> AnalyticsEvent.EMPLOYEE_AUTO_WAY_SELECTED
        PunchInType.MANUAL -> AnalyticsEvent.EMPLOYEE_GPS_WAY_SELECTED
        PunchInType.NO_GPS -> AnalyticsEvent.EMPLOYEE_NOGPS_WAY_SELECTED
    }

    /** The employee opened "how it works" of one way of clocking in. */
    override fun buildClockInRequest(clockInType: PunchInType): AnalyticsEvent = when (clockInType) {
        PunchInType.AUTO -> AnalyticsEvent.EMPLOYEE_HOW_AUTO_WORKS_TAPPED
        PunchInType.MANUAL -> AnalyticsEvent.EMPLOYEE_HOW_GPS_WORKS_TAPPED
        PunchInType.NO_GPS -> AnalyticsEvent.EMPLOYEE_HOW_NOGPS_WORKS_TAPPED
    }
}
