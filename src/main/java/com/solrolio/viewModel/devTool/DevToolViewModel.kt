/*
 * Loads projects for a developer screen and turns each into a map feature, and exposes two
 * notification toggles read from preferences. The toggles are read once at construction, so later
 * preference changes do not show up until a new instance is built. Calling loadAllProjects runs
 * one repository query. On success it passes each project's coordinates to the GeoJSON manager,
 * and on error it only logs.
 */
package com.solrolio.viewModel.devTool

import app.alarm.SystemGeofenceScheduler
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.datasource.db.AppDatabase
import com.solrolio.entity.project.Project
import timber.log.Timber
import app.onboarding3.BaseViewModel
import s8.GeoJsonManager
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import w9.GeoRepository
import w9.ProjectQueryBlock
import app.sync2.ProjectRepository
import app.core.DateTimeHelper
import app.core.ImageFileHelper

class DevToolViewModel(
    val appDatabase: AppDatabase,
    val geoJsonManager: GeoJsonManager,
    val fileUtils: ImageFileHelper,
    val dateTimeUtils: DateTimeHelper,
    val geoRepository: GeoRepository,
    private val projectRepository: ProjectRepository,
    private val appPreferences: AppPreferences,
    systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
) : BaseViewModel() {

    val uriEvent = SingleLiveEvent<Uri>()

    val physicalActivityNotificationEnabled = MutableLiveData<Boolean>()
    val networkStateNotificationEnabled = MutableLiveData<Boolean>()
    /**
     * These assignments use setValue, which must run on the main thread, so this constructor must
     * run there too.
     */
    init {
        physicalActivityNotificationEnabled.value = appPreferences.getNotificationSettings().isPhysicalActivityNotificationEnabled()
        networkStateNotificationEnabled.value = appPreferences.getNotificationSettings().isNetworkStateNotificationEnabled()
    }

    suspend fun loadAllProjects() {
        when (val response = projectRepository.executeQuery(ProjectQueryBlock(arrayOf("current"), projectRepository, null))) {
            is DataSourceResult.Success -> {
                // A null data payload becomes an empty list, so no features are added and nothing
                // fails.
                handleAllProjectResponse(response.data.orEmpty())
            }

            is DataSourceResult.Error -> {
                Timber.e("DevTool. Can't get all projects")
            }
        }
    }

    private suspend fun handleAllProjectResponse(projects: List<Project>) {
        projects.forEach { p ->
            val location = Location(LocationManager.GPS_PROVIDER).also {
                it.latitude = p.location.latitude
                it.longitude = p.location.longitude
            }

            geoJsonManager.addProjectFeature(location, p)
        }
    }

}
