/*
 * Builds a ProjectEditViewModel, a BackgroundTaskManager and a CompanySettingsViewModel2 through
 * static factory methods. Each method takes every collaborator as a parameter and passes it
 * straight to the target constructor in the same order. Nothing is stored between calls and no
 * factory calls another, so they can be used in any order and each call returns a new instance.
 * @JvmStatic exposes the factories to Java callers as static methods on ProjectEditModule.
 */
package app.project.edit

import android.location.LocationManager
import androidx.lifecycle.SavedStateHandle
import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeoJsonSyncScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.alarm.TimeReminderScheduler
import app.analytics.AnalyticsCoordinator
import employeeonboarding.BackgroundTaskManager
import app.camera.CompanyProgressSync
import app.camera.ContextHolder
import app.camera.PinnedProjectsStore
import app.camera.WorkerChainManager
import app.camera.WorkingHoursChecker
import app.clockin.ClockInOutRequestBuilder
import app.clockin.ServiceDependencies
import app.core.DateTimeHelper
import app.core.PermissionRequester
import analytics.AnalyticsSource
import app.media.capture.BrimeVexBuilder
import app.preferences.flow.AppPreferences
import app.profile3.CompanySettingsViewModel2
import app.sync2.CompanyRepository
import app.sync2.ProjectRepository
import app.sync2.UserRepository

/**
 * Implements AnalyticsSource but declares no members of its own, so all of its behaviour sits in
 * the companion object below.
 */
class ProjectEditModule : AnalyticsSource {
    companion object {
        /**
         * Forwards the saved state and seven collaborators to ProjectEditViewModel. The
         * savedStateHandle should carry the screenScenario, navigateTo and projectToEdit keys the
         * view model reads while it is constructed. When a key is absent, the view model uses
         * DEFAULT or null for that value.
         */
        @JvmStatic
        fun createProjectEditViewModel(
            savedStateHandle: SavedStateHandle,
            brimeVexModelProvider: BrimeVexBuilder,
            appPreferences: AppPreferences,
            requestBuilder: ClockInOutRequestBuilder,
            projectRepository: ProjectRepository,
            pinProjectHelper: PinnedProjectsStore,
            updateUserCompanyUpdateHelper: CompanyProgressSync,
            workerHelper: WorkerChainManager
        ) = ProjectEditViewModel(
            savedStateHandle,
            brimeVexModelProvider,
            appPreferences,
            requestBuilder,
            projectRepository,
            pinProjectHelper,
            updateUserCompanyUpdateHelper,
            workerHelper
        )

        /**
         * Wires the doze, config, user, geofence and location-tracking schedulers, the context,
         * worker and working-hours helpers, analytics, LocationManager, preferences, user
         * repository and permission requester into a BackgroundTaskManager. The arguments are
         * positional, so any parameter added to that constructor must be inserted here at the
         * matching position.
         */
        @JvmStatic
        fun createBackgroundTaskManager(
            dozeModeCheckAlarmHelper: DozeModeScheduler,
            fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
            fetchUserAlarmHelper: FetchUserAlarmScheduler,
            localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
            locationTrackingAlarmHelper: LocationTrackingScheduler,
            systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
            serviceHelper: ContextHolder,
            workerHelper: WorkerChainManager,
            workingScheduleHelper: WorkingHoursChecker,
            analyticsEngine: AnalyticsCoordinator,
            locationManager: LocationManager,
            appPreferences: AppPreferences,
            userRepository: UserRepository,
            permissionChecker: PermissionRequester
        ) = BackgroundTaskManager(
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
            permissionChecker
        )

        /**
         * Returns a CompanySettingsViewModel2 built from sixteen collaborators passed positionally
         * in declaration order. Several of them are the same scheduler types that
         * createBackgroundTaskManager also receives.
         */
        @JvmStatic
        fun createGeofenceService(
            serviceDependencies: ServiceDependencies,
            appPreferences:AppPreferences ,
            companyRepository: CompanyRepository,
            timeReminderScheduler: TimeReminderScheduler,
            analyticsEngine: AnalyticsCoordinator,
            dateTimeHelper: DateTimeHelper,
            locationTrackingScheduler: LocationTrackingScheduler,
            geoJsonSyncScheduler: GeoJsonSyncScheduler,
            geofenceOutsideScheduler: GeofenceOutsideScheduler,
            systemGeofenceScheduler: SystemGeofenceScheduler,
            dozeModeScheduler: DozeModeScheduler,
            fetchAppConfigAlarmScheduler: FetchAppConfigAlarmScheduler,
            fetchUserAlarmScheduler: FetchUserAlarmScheduler,
            workingHoursChecker: WorkingHoursChecker,
            userRepository: UserRepository,
            userCompanyUpdateHelper: CompanyProgressSync
        ) = CompanySettingsViewModel2(
            serviceDependencies,
            appPreferences,
            companyRepository,
            timeReminderScheduler,
            analyticsEngine,
            dateTimeHelper,
            locationTrackingScheduler,
            geoJsonSyncScheduler,
            geofenceOutsideScheduler,
            systemGeofenceScheduler,
            dozeModeScheduler,
            fetchAppConfigAlarmScheduler,
            fetchUserAlarmScheduler,
            workingHoursChecker,
            userRepository,
            userCompanyUpdateHelper
        )
    }
}
