/*
 * Stateless object with two functions that build view models from the dependencies handed in.
 * Neither keeps any reference to them. create passes its nine arguments, in the same order, to a
 * new AuthViewModel. createGeocodingHelper passes its five arguments to a new GeofenceViewModel.
 * Each call returns a fresh instance.
 */
package app.projects

import android.content.res.Resources
import app.analytics.AnalyticsCoordinator
import analytics.AnalyticsSource
import app.camera.PinnedProjectsStore
import app.core.ApiRequestValidator
import app.core.GeocoderAddressFormatter
import app.core.GeofenceViewModel
import app.core.IntentFactory
import app.media.capture.AppStateTracker
import app.media.capture.DateTimeUtilsHolder
import app.preferences.flow.AppPreferences
import app.project.sorting.ProjectListContext
import app.search.ProjectsSearcher
import app.sync2.ProjectRepository
import geocoding.GeocodingConverter

object ProjectMainViewModelFactory : AnalyticsSource {

    /**
     * Callers must supply every dependency; nothing is defaulted or looked up here.
     */
    fun create(
        projectSyncer: ProjectRepository,
        appPreferences: AppPreferences,
        pinnedProjectsStore: PinnedProjectsStore,
        intentFactory: IntentFactory,
        projectsSearcher: ProjectsSearcher,
        projectListContext: ProjectListContext,
        dateTimeUtilsHolder: DateTimeUtilsHolder,
        analyticsCoordinator: AnalyticsCoordinator,
        appStateTracker: AppStateTracker
    ): AuthViewModel =
        AuthViewModel(
            projectSyncer,
            appPreferences,
            pinnedProjectsStore,
            intentFactory,
            projectsSearcher,
            projectListContext,
            dateTimeUtilsHolder,
            analyticsCoordinator,
            appStateTracker
        )

    fun createGeocodingHelper(
        geocodingConverter: GeocodingConverter,
        resources: Resources,
        appPreferences: AppPreferences,
        apiRequestValidator: ApiRequestValidator,
        geoAddressUtils: GeocoderAddressFormatter,
    ): GeofenceViewModel = GeofenceViewModel(
        geocodingConverter,
        resources,
        appPreferences,
        apiRequestValidator,
        geoAddressUtils
    )
}
