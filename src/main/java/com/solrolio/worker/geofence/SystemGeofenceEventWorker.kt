package com.solrolio.worker.geofence

import android.content.Context
import android.location.Location
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.camera.ProjectClockInFilter
import app.camera.WorkerChainManager
import app.di.AppLogger
import app.geo.GeoTracker
import app.location.LocationProvider
import app.preferences.flow.AppPreferences
import app.sync2.ProjectRepository
import app.sync2.PunchRepository
import app.ui.validate
import activity.tracking.ActivityRepository
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.worker.TaggedWorkRequest
import com.solrolio.enums.LocationStatus
import com.solrolio.enums.LocationType
import com.solrolio.worker.PunchSyncWorker
import com.google.android.gms.location.Geofence
import com.google.android.gms.maps.model.LatLng
import geo.GeoUtils
import logging.Logger

/*
The SystemGeofenceEventWorker is started only in case of Geofence.ENTER, Geofence.EXIT and
Geofence.DWELL trigger from the system
 */
class SystemGeofenceEventWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val projectRepository: ProjectRepository,
    private val punchRepository: PunchRepository,
    private val locationProvider: LocationProvider,
    private val physicalActivityDataManager: ActivityRepository,
    private val appPreferences: AppPreferences,
    private val workerHelper: WorkerChainManager,
    private val geoHelper: GeoUtils,
    private val projectFilterHelper: ProjectClockInFilter,
    private val geoJsonManager: GeoTracker,
) : CoroutineWorker(context, workerParams) {

    /**
     * Missing extras fall back to defaults. Absent coordinates become 0.0/0.0 and are used as a
     * real point, and an absent trigger type becomes 0, which matches no transition and ends in
     * failure.
     */
    private val triggeredProjectId: String? = inputData.getString(GEOFENCE_ID_KEY)
    private val triggerProvider: String? = inputData.getString(LOCATION_PROVIDER_KEY)
    private val triggerLatitude: Double = inputData.getDouble(LOCATION_LATITUDE_KEY, 0.0)
    private val triggerLongitude: Double = inputData.getDouble(LOCATION_LONGITUDE_KEY, 0.0)
    private val triggerAccuracy: Float = inputData.getFloat(LOCATION_ACCURACY_KEY, 0f)
    private val triggerType: Int = inputData.getInt(TRIGGER_TYPE_KEY, 0)

    override suspend fun doWork(): Result {

        val triggerName = when (triggerType) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> "ENTER"
            Geofence.GEOFENCE_TRANSITION_EXIT -> "EXIT"
            Geofence.GEOFENCE_TRANSITION_DWELL -> "DWELL"
            else -> "UNKNOWN"
        }
        val triggerEmoji = emojiForTrigger(triggerType)

        Logger.info("⏩SystemGeofenceEventWorker⏩ started with $triggerName flow.")

        // Sanity check: we expect a project ID to be provided.
        if (triggeredProjectId == null) {
            Logger.info("⏩SystemGeofenceEventWorker⏩ Error. Triggered project ID is null.")
            return Result.failure()
        }

        // Construct a trigger location not relying on fetched projects.
        val triggerPoint = LatLng(triggerLatitude, triggerLongitude)

        // Only accuracy is set here; latitude and longitude are filled in by whichever branch
        // reports this location, so it must not be reported before that.
        val triggerLocation = Location(triggerProvider).apply {
            accuracy = triggerAccuracy
        }


        // Only ENTER without an active punch gets past this `when`. EXIT, DWELL and unknown types
        // all return inside it, so the auto clock-in block below runs only for that case.
        when (triggerType) {
            // The user has entered the geofence.
            Geofence.GEOFENCE_TRANSITION_ENTER -> {
                val triggeredUserId = getUserId()
                if (triggeredUserId == null) {
                    Logger.warn("⏩SystemGeofenceEventWorker⏩. User id from preferences is null. Can't complete SystemGeofence $triggerName} flow.")
                    return Result.failure()
                }
                // If user does have active Punch - report the triggered location and finish.
                if (fetchActivePunch() != null) {
                    triggerLocation.apply {
                        latitude = triggerPoint.latitude
                        longitude = triggerPoint.longitude
                    }
                    val activity =
                        "$triggerEmoji$triggerName WITH active punch$triggerEmoji ::${LocationType.TRIGGERED}:: location."
                    reportLocation(triggerLocation, activity)
                    geoJsonManager.addLocationFeature(
                        triggerLocation,
                        LocationStatus.ENTER_WITH_ACTIVE_PUNCH
                    )
                    return Result.success()
                }
                // Fetch all active projects.
                val activePunchResult = processActiveProjects(
                    triggeredUserId,
                    triggerName,
                    triggerEmoji,
                    triggerPoint,
                    triggerLocation
                )
                // A non-null result means processActiveProjects already decided the outcome. Null
                // means it reported a location and the flow continues to history and auto
                // clock-in.
                if (activePunchResult != null) {
                    return activePunchResult
                }
                // If we don't have any active Punch - we add the triggered location to the
                // GeoJson LocationHistory
                val triggerLocation = Location(triggerProvider).apply {
                    accuracy = triggerAccuracy
                    latitude = triggerLatitude
                    longitude = triggerLongitude
                }
                // A fresh Location is built just above because triggerLocation may now hold the
                // nearest project's coordinates. The history must record the raw trigger point
                // instead.
                geoJsonManager.addLocationFeature(
                    triggerLocation,
                    LocationStatus.ENTER_WITHOUT_ACTIVE_PUNCH
                )
            }
            // User is exiting or dwelling in the geofence zone. All we have to do is report the
            // triggered location.
            Geofence.GEOFENCE_TRANSITION_EXIT, Geofence.GEOFENCE_TRANSITION_DWELL -> {
                triggerLocation.apply {
                    latitude = triggerPoint.latitude
                    longitude = triggerPoint.longitude
                }

                val activity =
                    "$triggerEmoji$triggerName$triggerEmoji ::${LocationType.TRIGGERED}:: location."
                reportLocation(triggerLocation, activity)

                // Add the location History
                val locationStatus = when (triggerType) {
                    Geofence.GEOFENCE_TRANSITION_EXIT -> LocationStatus.EXIT
                    Geofence.GEOFENCE_TRANSITION_DWELL -> LocationStatus.DWELL
                    else -> LocationStatus.INVALID
                }
                geoJsonManager.addLocationFeature(triggerLocation, locationStatus)
                return Result.success()
            }

            else -> {
                Logger.warn("⏩SystemGeofenceEventWorker⏩ Error. Unknown trigger type.")
                return Result.failure()
            }
        }
        // Validate if we can start CheckGeofence flow.
        if (appPreferences.getUser()?.isAutoClockInEnabled == true) {
            // The punch sync request and the geofence check request are handed over together, with
            // the punch sync request first.
            val workerInputData = Data.Builder()
                .putString("worker.launch.source", "SYSTEM_GEOFENCE")
                .build()
            val punchSyncWorkerRequest =
                OneTimeWorkRequestBuilder<PunchSyncWorker>()
                    .setInputData(workerInputData)
                    .addTag("punch.sync.worker.tag")
                    .build()

            val punchSyncTaggedRequest =
                TaggedWorkRequest("punch.sync.worker.tag", punchSyncWorkerRequest)

            val locationSyncWorkerRequest =
                OneTimeWorkRequestBuilder<GeofenceCheckWorker>()
                    .setInputData(workDataOf())
                    .addTag("geofence.check.tag")
                    .build()

            val locationSyncTaggedRequest =
                TaggedWorkRequest("geofence.check.tag", locationSyncWorkerRequest)
            workerHelper.replaceOnlineConstraintWork(
                punchSyncTaggedRequest, locationSyncTaggedRequest,
            )

        } else {
            Logger.info(
                "⏩SystemGeofenceEventWorker⏩ Auto-Clock-In is:${appPreferences.getUser()?.isAutoClockInEnabled == true} " +
                        "can't start CheckGeofence flow"
            )
        }
        // Success is returned even when auto clock-in is off, because the location was already
        // reported and added to history.
        return Result.success()
    }

    // -------- Helpers --------

    /*
    user is entering the geofence zone and does not have an active Punch. The algorithm is following:
    1.1. fetch all the active projects from local store.
    1.1.1 If there are no active projects - FINISH geofence triggered flow.
    1.2 Find triggered project.
    1.2.1 If triggered project is not in local DB - report the triggered location and FINISH
     geofence triggered flow
    2. Verify if project is AutoClockInDisabled == true.
     2.1 If project is AutoClockInDisabled - report location that matches triggered one.
     2.2 If project IS isOnlyAssignedEmployeesClockIn - check if this user is in the
      assignedEmployees list, if not - report location that matches triggered one.
    3. Otherwise keep the projects where the user can clock in: assignedProjects + activeProjects.
     3.1 If there are none - FINISH geofence triggered flow.
     3.2 Report the location of the NEAREST accessible project.
     */
    private suspend fun processActiveProjects(
        triggeredUserId: String,
        triggerName: String,
        triggerEmoji: String,
        triggerPoint: LatLng,
        triggerLocation: Location
    ): Result? {
        // Inactive projects are dropped before the lookup. A triggered project that exists but is
        // inactive is therefore treated as not found.
        val projects = fetchProjects().filter { it.isActive }

        // If active projects are empty, we do not have anything to do.
        if (projects.isEmpty()) {
            Logger.warn("⏩SystemGeofenceEventWorker⏩. Active project list is empty. Finish SystemGeofence $triggerName flow.")
            // Failure also covers a failed local fetch, since fetchProjects turns errors into an
            // empty list.
            return Result.failure()
        }
        // Fetch triggered project
        var triggeredProject: Project? = null
        // Matching is by `_id`. If several projects share the ID, the first in list order wins.
        projects.firstOrNull {
            AppLogger().validate()
            it._id == triggeredProjectId
        }?.let {
            triggeredProject = it
        }

        // We should be able to find the triggered project in the list of all active projects (if not deleted fake ID)
        // if not - finish
        if (triggeredProject == null) {
            Logger.warn("⏩SystemGeofenceEventWorker⏩. Triggered project is NOT in local DB. Can't complete SystemGeofence $triggerName} flow.")
            triggerLocation.apply {
                latitude = triggerPoint.latitude
                longitude = triggerPoint.longitude
            }
            // -1 matches no transition, so it picks the fallback error marker.
            val errorEmoji = emojiForTrigger(-1)
            val activity =
                "$errorEmoji$triggerName - update with ERROR$errorEmoji ::${LocationType.TRIGGERED}:: location."
            reportLocation(triggerLocation, activity)
            return Result.failure()
        }

        // If auto clock-in it is disabled, for the triggered project, we can clock in only manually.
        val finalLocationType =
            if (!triggeredProject!!.isAutoClockInDisabled &&
                (triggeredProject!!.isOnlyAssignedEmployeesClockIn &&
                        triggeredProject!!.assignedEmployees.any { it.id == appPreferences.getUser()?.id } ||
                        !triggeredProject!!.isOnlyAssignedEmployeesClockIn)
            ) {
                // Keep only active projects which can be used by the user:
                // assignedProjects + activeProjects:
                val clockInProjects =
                    projectFilterHelper.getProjectsForUser(
                        triggeredUserId,
                        ArrayList(projects)
                    )
                // If user can't clock in in any project, finish the flow
                if (clockInProjects.isEmpty()) {
                    // Returning failure here skips the ENTER history entry and the auto clock-in
                    // scheduling in doWork.
                    Logger.warn("⏩SystemGeofenceEventWorker⏩. The user is not in the geofence zone of ACTIVE or ASSIGNED. Finish SystemGeofence $triggerName flow.")
                    return Result.failure()
                }
                val clockInProjectsWithDistances =
                    clockInProjects.associateWith {
                        geoHelper.computeDistance(triggerPoint, it.location.latLng)
                    }

                val nearestClockInProject =
                    clockInProjectsWithDistances.minBy { entry -> entry.value }.key

                val nearestClockInProjectLatLng =
                    nearestClockInProject.location.latLng
                // Otherwise, if auto clock-in is enabled, and we have permission to clock in on behalf
                // of the user, we take the position of the nearest accessible project!
                triggerLocation.apply {
                    // Only the position moves to the project; the accuracy is still the trigger's.
                    latitude = nearestClockInProjectLatLng.latitude
                    longitude = nearestClockInProjectLatLng.longitude
                }
                LocationType.NEAREST_ACCESSIBLE
            } else {
                // If we do not have permission to clock-in, we keep the location that was reported by
                // the triggering event.
                triggerLocation.apply {
                    latitude = triggerPoint.latitude
                    longitude = triggerPoint.longitude
                }
                LocationType.TRIGGERED
            }

        val emoji =
            emojiForTrigger(Geofence.GEOFENCE_TRANSITION_ENTER)
        val activity =
            "$emoji$triggerName WITHOUT active punch$emoji ::$finalLocationType:: location."
        reportLocation(triggerLocation, activity)
        // Null tells doWork to continue with history and auto clock-in, not to finish.
        return null
    }


    /**
     * Returns null when the user ID is missing, the sync fails, or the sync succeeds without data.
     */
    private suspend fun fetchActivePunch(): Punch? {
        val user = appPreferences.getUser()?.id
        if (user == null) {
            Logger.warn("⏩SystemGeofenceEventWorker⏩. User id from preferences is null. Return that user don't have active punch")
            return null
        }
        val activePunchResponse = punchRepository.syncPunches(user)
        return when (activePunchResponse) {
            is DataSourceResult.Success -> activePunchResponse.data?.punch
            is DataSourceResult.Error -> null
        }
    }

    private suspend fun getUserId(): String? {
        return appPreferences.getUser()?.id

    }

    /**
     * Errors and null data both become an empty list, so callers cannot tell a failed fetch from
     * having no projects.
     */
    private suspend fun fetchProjects(): List<Project> {
        val fetchProjectsResponse =
            projectRepository.localCall { projectRepository.getProjectsFromDb(arrayOf("current")) }
        return when (fetchProjectsResponse) {
            is DataSourceResult.Success -> fetchProjectsResponse.data.projects ?: emptyList()
            is DataSourceResult.Error -> emptyList()
        }
    }

    /**
     * Each report sets the last valid state first, then clears the location history and the
     * physical activity list. Every reported trigger therefore starts them over.
     */
    private suspend fun reportLocation(location: Location, activity: String) {
        locationProvider.updateLastValidState(location, activity)
        locationProvider.clearHistory()
        physicalActivityDataManager.appPreferences.setPhysicalActivities(mutableListOf())
    }

    companion object {
        // General. Trigger type
        private const val TRIGGER_TYPE_KEY = "key.trigger.type"

        // Triggered geofence (project) id.
        private const val GEOFENCE_ID_KEY = "key.id"

        // Location from the provider.
        private const val LOCATION_PROVIDER_KEY = "key.provider"
        private const val LOCATION_ACCURACY_KEY = "key.accuracy"
        private const val LOCATION_LATITUDE_KEY = "key.latitude"
        private const val LOCATION_LONGITUDE_KEY = "key.longitude"

        /**
         * This marker is shared by log text and reported activity strings. Any type other than the
         * three transitions, including -1, gets the error marker.
         */
        private fun emojiForTrigger(triggerType: Int): String = when (triggerType) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> "🚀"
            Geofence.GEOFENCE_TRANSITION_EXIT -> "↩️"
            Geofence.GEOFENCE_TRANSITION_DWELL -> "🎯"
            else -> "🛑"
        }
    }
}
