package com.solrolio.worker.geofence

import android.content.Context
import android.location.Location

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

import app.ui.isDeviceIdle
import app.core.EventBus
import geo.GeoUtils
import app.location.LocationProvider
import app.camera.ProjectClockInFilter
import app.camera.WorkerChainManager
import app.camera.WorkingHoursChecker
import logging.Logger
import app.preferences.flow.AppPreferences
import app.media.capture.AppStateTracker
import app.media.capture.ContextHolder
import app.media.capture.NetworkStateMonitor
import app.sync2.ProjectRepository
import app.sync2.PunchRepository

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.appState.AppState
import com.solrolio.entity.geofence.GeofenceResult
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.response.ActivePunchResponse
import com.solrolio.entity.response.ProjectsResponse
import com.solrolio.enums.GeofenceFlowType
import com.google.android.gms.maps.model.LatLng

class GeofenceCheckWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val punchRepository: PunchRepository,
    private val projectRepository: ProjectRepository,
    private val locationProvider: LocationProvider,
    private val appPreferences: AppPreferences,
    private val geoHelper: GeoUtils,
    private val workerHelper: WorkerChainManager,
    private val workingScheduleHelper: WorkingHoursChecker,
    private val networkStateProvider: NetworkStateMonitor,
    private val dozeModeStateProvider: ContextHolder,
    private val eventBus: EventBus,
    private val appStateProvider: AppStateTracker,
    private val projectFilterHelper: ProjectClockInFilter
) : CoroutineWorker(context, workerParams) {

    private var geofenceFlowType: GeofenceFlowType? = null

    override suspend fun doWork(): Result {
        // Detect running geofence flow type and set geofenceFlowType field
        when {
            // Auto clock in/out takes priority over the location reminder when both are on. If
            // neither is on, geofenceFlowType stays null and startGeofenceFlow only logs, though
            // the location and project checks still run.
            appPreferences.user.let{ it?.isAutoClockInEnabled == true} ->
                this@GeofenceCheckWorker.geofenceFlowType = GeofenceFlowType.AUTO_CLOCK_IN_OUT
            appPreferences.preferences.getBoolean(
                "location.reminder.enabled",
                false
            ) -> this@GeofenceCheckWorker.geofenceFlowType = GeofenceFlowType.LOCATION_REMINDER
        }

        // Log networking state
        val networkState = networkStateProvider.collectSpeed()

        // Retrieve user preference that defines if it needs to create an auto clock in/out action
        val isAutoClockInOutEnabled = appPreferences.user?.isAutoClockInEnabled == true

        Logger.instance.log(
            """
                📍Geofence. ✨GeofenceCheckWorker✨ started. Network state: ${networkState.first.name}. 
                Debug info: 
                Is AutoClockIn enabled: ${isAutoClockInOutEnabled};
                Network State: ${networkStateProvider.networkState.name} at speed ${networkStateProvider.currentSpeed};
                User ${if(workingScheduleHelper.isWorkingNow()) "IS" else "ISN'T"} in the working schedule with offset;
                Checking if user has active punch and is in the project geofence area.
                """.trimIndent()
        )

        // Register current active punch (may be null). Will be used for checking if user
        // is in the geofence area of the same project and could do self clock out action in background
        val punch = getActivePunch()

        val isWorkingNowWithLogging = workingScheduleHelper.isWorkingNowWithLogging()
        // A null answer from isDeviceIdle counts as not idle.
        val isDeviceInIdleState = dozeModeStateProvider.context.isDeviceIdle == true
        // During working hours on a dozing device, a fresh system location is awaited because the
        // cached state may be stale. During working hours otherwise, the cached state is
        // preferred, and awaiting is the fallback. Outside working hours a location is always
        // awaited.
        val location = when {
            isWorkingNowWithLogging && isDeviceInIdleState -> {
                Logger.instance.log("📍Geofence. Phone in 🌑DOZE-MODE🌑 -> Location Source:(Awaited System Location)")
                getLocation()
            }

            isWorkingNowWithLogging -> {
                locationProvider.lastValidState?.let { it.first } ?: getLocation()
            }

            else -> getLocation()
        }

        // If current location is not null let's check:
        if (location != null) {
            Logger.instance.log("📍Geofence. Current User Location from FLP is ${location.latitude},${location.longitude}")
            // a) If current user have active punch check if it is in the geofence area of the active punch.
            // It gives a possibility to make a self clock out action to the connected projects in background.
            // b) If the user doesn't have an active punch, check the active projects for a clock in action
            val latLng = LatLng(location.latitude, location.longitude)
            if (punch != null) {
                Logger.instance.log("📍Geofence. The user have an active punch. Let's check user location for a Clock Out action")
                // The exit check passes false, so the plain radius is used without the 50 m enter
                // buffer. With a 100 m radius, entering counts within 150 m and leaving counts
                // beyond 100 m.
                val geofenceResult = checkGeofence(
                    punch.project?._id,
                    punch.project?.location,
                    latLng,
                    true
                )
                // In this worker, Result.failure() also means no flow was started, not only that
                // an error occurred.
                return if (!geofenceResult.isInGeofence) {
                    Logger.instance.log(
                        "📍Geofence. User is outside of the geofence area of the project " +
                                "with ID: ${punch.projectId} where have active punch." +
                                "So we should to execute Clock Out action"
                    )
                    // Without a project ID no flow can be keyed, so the run fails instead of
                    // starting a flow.
                    punch.projectId?.let { startGeofenceFlow(it, false, latLng.latitude, latLng.longitude) } ?: run {
                        Logger.instance.error("📍Geofence. Project ID in the active punch model is NULL")
                        return Result.failure()
                    }
                    Result.success()
                } else {
                    Logger.instance.error(
                        "📍Geofence. User is still in the geofence area of the project " +
                                "with ID: ${punch.projectId} and have active punch here. So we shouldn't " +
                                "to execute Clock Out action "
                    )
                    Result.failure()
                }
            } else {
                Logger.instance.log("📍Geofence. The user doesn't have an active punch. Let's check all projects for a Clock In action")
                return checkClockIn(latLng)
            }
        } else {
            // In case location is null we don't have possibility to do any operation for a Geofence check
            Logger.instance.error("📍Geofence. Current User location is ⬛NULL⬛. We can't complete Geofence check")
            emitRefreshIfForeground()
            return Result.failure()
        }
    }

    /**
     * When the accuracy filter config is off or missing, the plain awaited location is used.
     */
    private suspend fun getLocation(): Location? {
        val isAccuracyFilterEnabled = appPreferences.configs.let { it?.isAccuracyFilterEnabled == true }
        return when(isAccuracyFilterEnabled) {
            true -> locationProvider.awaitLastLocationWithAccuracy(500f)
            false -> locationProvider.awaitLastLocation(true)
        }
    }

    /**
     * Check all active projects for a clock in action
     */
    private suspend fun checkClockIn(latLng: LatLng): Result {
        // Without a user ID there is nothing to filter projects by, so no clock-in is attempted.
        val userId = appPreferences.user?.let { it.id } ?: run {
            Logger.instance.error("📍Geofence. User id from preferences is null. Can't check for clock-in action")
            emitRefreshIfForeground()
            return Result.failure()
        }
        // A fetch error or empty response gives an empty list, which ends as "not in any geofence
        // zone".
        val projects = fetchProjects()
        val activeProjects = projects.filter { it.isActive }

        // Keep only the projects whose geofence area contains the user
        val clockInProjectFunction: (Project) -> GeofenceResult = { project ->
            checkGeofence(project._id, project.location, latLng, false)
        }
        val currentGeofenceMessage = StringBuilder()
        // Every active project is evaluated, not just the first match, so the log lists the
        // distance and radius of each one.
        val geofenceProjects = activeProjects
            .mapNotNull { project ->
                val geofenceResult = clockInProjectFunction(project)
                currentGeofenceMessage.append(geofenceResult.logMessage).append(" \n")
                if (geofenceResult.isInGeofence) project else null
            }

        Logger.instance.log(
            message =
            "📍Geofence. \n$currentGeofenceMessage"
        )

        // The user filter runs after the geofence test, so the log above also covers projects this
        // user cannot clock in to.
        val activeGeofences = projectFilterHelper.getProjectsForUser(userId, ArrayList(geofenceProjects))

        if (activeGeofences.isNotEmpty()) {
            Logger.instance.log(
                "📍Geofence. The user is currently in geofence zones of " +
                        "${activeGeofences.size} projects. " +
                        "IDs are: ${activeGeofences.joinToString(" , ") { it._id }}"
            )

            // Since we know which projects the user is currently in geofence area,
            // let's find the nearest one.
            // If there is only one - we will use it
            val nearestProject = if (activeGeofences.size == 1) activeGeofences.first() else {
                // Distance is measured to the project centre, not to the zone edge. Project A has
                // its centre 120 m away with a 300 m radius, and project B has its centre 80 m
                // away with a 100 m radius, so B is chosen. On a tie the first project in list
                // order wins.
                activeGeofences.minByOrNull {
                    geoHelper.computeDistance(latLng, it.location.latLng)
                }
            }
            nearestProject?.let {
                Logger.instance.log("📍Geofence. User is inside of the geofence area of the project with ID: ${nearestProject._id}}. " +
                        "So we should to execute Clock In action")

                startGeofenceFlow(it._id, true, latLng.latitude, latLng.longitude)
                return Result.success()
            } ?: run {
                Logger.instance.error("📍Geofence. Nearest project is NULL")
                emitRefreshIfForeground()
                return Result.failure()
            }
        } else {
            Logger.instance.log("📍Geofence. The user is not in the geofence zone of any of the projects")
            emitRefreshIfForeground()
            return Result.failure()
        }
    }

    private suspend fun getActivePunch(): Punch? {
        // A missing user is reported as having no active punch, which leads the caller into the
        // clock-in path.
        val userId = appPreferences.user?.let { it.id } ?: run {
            Logger.instance.error("📍Geofence. User id from preferences is null. Return that user don't have active punch")
            return null
        }
        val punchResponse = punchRepository.syncPunches(userId)
        return when (punchResponse) {
            is DataSourceResult.Success -> punchResponse.data?.let { punch ->
                (punch as ActivePunchResponse).punch
            }

            is DataSourceResult.Error -> null
        }
    }

    private suspend fun fetchProjects(): List<Project> {
        val projectsResponse = projectRepository.fetchProjectsIfNeeded(arrayOf("current"))
        return when (projectsResponse) {
            is DataSourceResult.Success -> projectsResponse.data?.let { projects ->
                (projects as ProjectsResponse).projects
            } ?: run { emptyList() }

            is DataSourceResult.Error -> emptyList()
        }
    }

    /**
     * @param projectLocation , a project location model
     * @param isEnter , a boolean that defines if user was enter the geofence area or exit from
     * @return is current user location is in geofence area of this project
     */
    private fun checkGeofence(
        projectId: String?,
        projectLocation: com.solrolio.entity.location.Location?,
        currentLocation: LatLng,
        isEnter: Boolean
    ): GeofenceResult {
        val isInGeofenceAreaBoolean = projectLocation?.let {
            val projectLatLng = LatLng(it.latitude, it.longitude)
            // A missing radius defaults to 100 m.
            var projectGeofenceAreaRadius = it.radius ?: 100f

            // Entering gets a 50 m larger zone, so a radius of 100 becomes 150.
            if (isEnter) {
                // Expand the geofence radius by a buffer
                projectGeofenceAreaRadius += 50
            }
            val distance = geoHelper.computeDistance(currentLocation, projectLatLng)
            val isInGeofence = distance <= projectGeofenceAreaRadius
            val logMessage =
                "Project (ID: ${projectId}), location: (${projectLatLng.latitude}," +
                        "${projectLatLng.longitude}), " +
                        "radius: $projectGeofenceAreaRadius, distance $distance meters."

            GeofenceResult(isInGeofence, logMessage)
        } ?: GeofenceResult(false, "")

        return isInGeofenceAreaBoolean
    }

    /**
     * Emits a refresh signal when the app is in the foreground
     */
    private suspend fun emitRefreshIfForeground() {
        // The refresh is only signalled while the app is in the foreground. In the background the
        // event is dropped, not queued.
        if (appStateProvider.appState == AppState.FOREGROUND) {
            eventBus.refreshSignal.emit(Unit)
        }
    }

    /**
     * Call a worker related to the geofence flow(i.e. Auto Clock In/Out). Register worker with unique parameters,
     * which prevent registering worker with the same ID (parameters) and logic
     * Ex.: auto.clock.in.out.worker.tag_<id>
     *
     * @param projectId the ID of project which current user is in the geofence area of it
     */
    private fun startGeofenceFlow(projectId: String, areWeEnteringTheZone: Boolean, lat: Double, lng: Double) {
        Logger.instance.log(
            "📍Geofence. After all calculation we should start geofence flow " +
                    "${this@GeofenceCheckWorker.geofenceFlowType?.name ?: ""}  " +
                    "for case when user ${if (areWeEnteringTheZone) "Entered in" else "Exit from"} " +
                    "geofence zone of project with ID: $projectId"
        )
        when (geofenceFlowType) {
            // Uniquely register worker with name who will perform Auto Clock IN/OUT action
            GeofenceFlowType.AUTO_CLOCK_IN_OUT -> {
                // The tag and unique work name are per project and do not include the enter/exit
                // direction. A pending clock-in for a project therefore also blocks a clock-out
                // for it, and the reverse.
                val workTag = "auto.clock.in.out.worker.tag_" + projectId

                // This check and ExistingWorkPolicy.KEEP both keep the first request, so a second
                // one for the same project is skipped rather than replacing it.
                if (!workerHelper.hasTaggedWorkRunningOrEnqueued(workTag)) {
                    // These key strings are the input data the enqueued worker receives. Changing
                    // one here changes what it is given.
                    val inputData = Data.Builder()
                        .putString("key.id", projectId)
                        .putBoolean("key.is.enter.in.geofence.area", areWeEnteringTheZone)
                        .putDouble("key.latitude", lat)
                        .putDouble("key.longitude", lng)
                        .build()
                    val workRequest = OneTimeWorkRequest.Builder(AutoClockInOutWorker::class.java)
                        .setInputData(inputData)
                        .addTag(workTag)
                        .build()
                    workerHelper.workManager.enqueueUniqueWork(
                        workTag,
                        ExistingWorkPolicy.KEEP,
                        workRequest
                    )
                } else {
                    Logger.instance.log("Worker with tag: $workTag is already scheduled. Skipping this a new one.")
                }
            }

            // Reminders use plain enqueue with no tag or unique name, so each run that reaches
            // this branch queues another request. No coordinates are passed.
            GeofenceFlowType.LOCATION_REMINDER -> {
                val inputData = Data.Builder()
                    .putString("key.id", projectId)
                    .putBoolean("key.is.enter.in.geofence.area", areWeEnteringTheZone)
                    .build()
                val workRequest = OneTimeWorkRequest.Builder(LocationReminderWorker::class.java)
                    .setInputData(inputData)
                    .build()
                workerHelper.workManager.enqueue(
                    workRequest
                )
            }

            else -> {
                Logger.instance.log("📍Geofence. GeofenceFlowType is null or is not AUTO_CLOCK_IN_OUT or " +
                        "LOCATION_REMINDER. It could be if auto clock in/out and location reminder functionality " +
                        "were disabled in settings")
            }
        }
    }
}
