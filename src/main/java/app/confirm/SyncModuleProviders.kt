/*
 * Holds static factories for two objects. The delete-photo factory only forwards its arguments.
 * The controller factory builds an OwnerOnboardingViewModel from many scheduler, permission and
 * repository helpers, then reads the stored configs and, if the logging flag is set, starts the
 * logging helper and identifies the user. The logging calls are a side effect of building the
 * controller, so they run again on each call.
 */
package app.confirm

import android.content.res.Resources
import android.location.LocationManager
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
import app.preferences.flow.AppPreferences
import app.sync2.UserRepository
import analytics.LogRocketHelper
import app.ui.unboxOrFalse
import owneronboarding.OwnerOnboardingViewModel
import app.clockin.SpanPropertiesFactory

object SyncModuleProviders {

    @JvmStatic
    fun createDeleteCompanyCamPhotoViewModel(
        spanPropertiesBuilder: SpanPropertiesFactory,
        resources: Resources,
    ): DeleteCompanyCamPhotoViewModel {
        return DeleteCompanyCamPhotoViewModel(spanPropertiesBuilder, resources)
    }

    /**
     * The parameter order differs from the constructor's positional order, so any new dependency
     * must go into the constructor call at its own declared position.
     */
    @JvmStatic
    fun createLocationSyncController(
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
        analyticsEngine: AnalyticsCoordinator,
        logRocketHelper: LogRocketHelper,
        workerHelper: WorkerChainManager,
        serviceHelper: ContextHolder
    ): OwnerOnboardingViewModel {
        val controller = OwnerOnboardingViewModel(
            dozeModeCheckAlarmHelper,
            fetchAppConfigAlarmHelper,
            fetchUserAlarmHelper,
            localGeofenceOutsideScheduleAlarmHelper,
            locationTrackingAlarmHelper,
            systemGeofenceRefreshAlarmHelper,
            serviceHelper,
            workerHelper,
            workingScheduleHelper,
            analyticsEngine,
            locationManager,
            appPreferences,
            userRepository,
            permissionChecker,
        )
        // A null configs object makes the flag null, which goes through unboxOrFalse, so the
        // logging helper is touched only when a config is present.
        val configs = appPreferences.getConfigs()
        if (configs?.isLogRocketEnabled.unboxOrFalse()) {
            // initLogRocket runs before identifyUser, so identification happens on a helper that
            // has already been set up.
            logRocketHelper.initLogRocket()
            logRocketHelper.identifyUser()
        }
        return controller
    }


}
