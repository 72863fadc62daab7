/*
 * Backs a dev tool screen and is the owner that the project2 lambda classes reach into for its
 * database, repositories and helpers. It exposes exportUri for exported GeoJSON files and two
 * notification toggles, which are seeded from the dev tools config at construction. loadProjects
 * feeds projects into geoJsonManager, and the other methods export GeoJSON or wipe local data.
 */
package app.project2

import android.location.Location
import android.location.LocationManager
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.core.DateTimeHelper
import app.core.ImageFileHelper
import app.geo.GeoTracker
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.GeoDayInfoRepository
import app.sync2.ProjectRepository
import app.sync2.statusFilterLambda
import app.sync2.UserRepository
import activity.tracking.PhysicalActivityManager
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.datasource.db.AppDatabase
import com.solrolio.entity.project.Project
import app.livedata.SingleLiveEvent
import socketio.SocketIoManager
import logging.Logger

class ProjectViewModel(
    val appDatabase: AppDatabase,
    val geoJsonManager: GeoTracker,
    val fileUtils: ImageFileHelper,
    val dateTimeUtils: DateTimeHelper,
    val geoRepository: GeoDayInfoRepository,
    val projectRepository: ProjectRepository,
    val appPreferences: AppPreferences,
    val physicalActivityRecognitionManager: PhysicalActivityManager,
    val socketIoManager: SocketIoManager,
    val userRepository: UserRepository,
) : BaseViewModel() {

    /**
     * Receives the URI of each written GeoJSON file, both from logAndShareGeoJson here and from
     * the export lambda.
     */
    val exportUri = SingleLiveEvent<Uri>()
    val physicalActivityNotificationEnabled = MutableLiveData<Boolean>()
    val networkStateNotificationEnabled = MutableLiveData<Boolean>()

    /** The dev tool's crash test reads it unset. */
    lateinit var willCrash: String

    /**
     * LiveData's setValue only works on the main thread, so this view model must be constructed
     * there.
     */
    init {
        physicalActivityNotificationEnabled.setValue(appPreferences.getDevToolsConfig().isPhysicalActivityNotificationEnabled)
        networkStateNotificationEnabled.setValue(appPreferences.getDevToolsConfig().isNetworkStateNotificationEnabled)
    }

    suspend fun loadProjects() {
        // Queries local projects through statusFilterLambda with the single value "current". An
        // Error only logs, and a success with null data records nothing.
        val getAllProjectsResponse =
            projectRepository.localQuery { projectRepository.statusFilterLambda(arrayOf("current")) }
        when (getAllProjectsResponse) {
            is DataSourceResult.Success -> updateProjectLocations(getAllProjectsResponse.data.orEmpty())
            is DataSourceResult.Error -> Logger.instance.error(message = "DevTool. Can't get all projects")
        }
    }

    suspend fun updateProjectLocations(projects: List<Project>) {
        for (project in projects) {
            // Builds one GPS-provider Location per project, copying only latitude and longitude,
            // and records them in list order.
            val location = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = project.location.latitude
                longitude = project.location.longitude
            }
            geoJsonManager.recordProjectLocation(location = location, project = project)
        }
    }

    /** The dev tool's buttons: the users table, today's GeoJSON (logged, then shared as a file), the whole local database. */
    suspend fun deleteAllUsersInDb() = appDatabase.userDao().deleteAllUsers()

    /**
     * Unlike the export lambda, this serializes without calling loadProjects first. If
     * createImageFile returns null, it stops after logging, and postValue lets it run off the main
     * thread.
     */
    suspend fun logAndShareGeoJson() {
        val geoJson = geoJsonManager.serializeDayInfo()
        Logger.instance.log("DevTool. GeoJSON: $geoJson")
        val file = fileUtils.createImageFile("geojson") ?: return
        file.writeText(geoJson)
        exportUri.postValue(fileUtils.getFileUri(file))
    }

    /**
     * Deletes only the geo day info rows, while clearLocalDb below empties every table.
     */
    suspend fun clearLocalGeoJson() = geoRepository.geoDayInfoDao.deleteAllGeoDayInfo()

    /**
     * Room's clearAllTables blocks and refuses to run on the main thread, so callers must invoke
     * it elsewhere.
     */
    fun clearLocalDb() = appDatabase.clearAllTables()

    /**
     * Performs no sync itself and only calls navigateBack.
     */
    fun onSyncSelected() = navigateBack()
}
