/*
 * Clocks the user in or out automatically when a geofence event names a project, or clocks out
 * when the geofence notification's button was tapped. handleProject receives the project response,
 * stores the project and built request in fields, and sends the request to PunchRepository.
 * onEnterExitSuccess later reads those fields. When a result comes from the local database, it
 * builds the punch locally through ClockInService and, on clock-out, clears cached active punches.
 * It then signals EventBus according to whether the app is in the foreground.
 */
package com.solrolio.worker.geofence

import android.content.Context
import androidx.work.WorkerParameters
import app.punches.ActivePunchCleaner
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.appState.AppState
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.request.clockInOut.ClockInOutPunch
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.entity.response.ClockResponse
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.entity.response.UsersResponseDataObject
import com.solrolio.enums.ClockInOutType
import com.solrolio.enums.DataSourceType
import app.core.DateTimeHelper
import app.core.EventBus
import app.core.GeocoderAddressFormatter
import geocoding.GeoAddress
import geocoding.GeocodingConverter
import app.camera.ClockInService
import app.preferences.flow.AppPreferences
import app.sync2.ProjectRepository
import app.sync2.PunchRepository
import app.sync2.UserRepository
import app.media.capture.AppStateTracker
import app.media.capture.NetworkStateMonitor
import timber.log.Timber
import kotlinx.serialization.json.Json

class AutoClockInOutWorker(
    context: Context,
    workerParams: WorkerParameters,
    projectRepository: ProjectRepository,
    private val userRepository: UserRepository,
    private val punchRepository: PunchRepository,
    private val geocodingConverter: GeocodingConverter,
    private val offlinePunchDataHelper: ClockInService,
    private val geoAddressUtils: GeocoderAddressFormatter,
    private val appPreferences: AppPreferences,
    private val appStateProvider: AppStateTracker,
    private val eventBus: EventBus,
    private val networkStateProvider: NetworkStateMonitor,
    private val networkCacheCleaner: ActivePunchCleaner,
    private val json: Json,
    private val dateTimeUtils: DateTimeHelper
) : GeofenceEnterExitFlowWorker(
    context,
    workerParams,
    projectRepository,
    networkStateProvider,
) {
    /**
     * Returned as enterLabel and exitLabel below.
     */
    private val clockInTag = "AutoClockInt"
    private val clockOutTag = "AutoClockOut"

    /**
     * These three fields stay null until handleProject gets a non-null project; onEnterExitSuccess
     * reads them, so it relies on handleProject having run first.
     */
    private var project: Project? = null
    private var projectName: String? = null
    private var punchRequest: ClockInOutRequest? = null
    /**
     * Missing input keys default to 0.0, which buildPunchRequest treats as having no trigger
     * location.
     */
    private val triggerLatitude = inputData.getDouble("key.latitude", 0.0)
    private val triggerLongitude = inputData.getDouble("key.longitude", 0.0)
    // Set when the user tapped the 'Clock Out' button on the geofence notification
    private val clockOutFromNotification = inputData.getBoolean("notification.clock.out", false)

    /**
     * Only logs; the two branches differ just in the message text.
     */
    override suspend fun onEnterExitFailure(isEnter: Boolean, errorMessage: String) {
        if (isEnter) {
            val projectId = projectId
            val timestamp = dateTimeUtils.formatNowInDefaultZone()
            Timber.w("\uD83D\uDCCDGeofence. Auto ClockIn Failed!. Error message: $errorMessage Project ID: $projectId. TIME: $timestamp")
        } else {
            val projectId = projectId
            val timestamp = dateTimeUtils.formatNowInDefaultZone()
            Timber.w("\uD83D\uDCCDGeofence. Auto ClockOut Failed!.  Error message: $errorMessage Project ID: $projectId. TIME: $timestamp")
        }
    }

    override suspend fun onEnterExitSuccess(isEnter: Boolean, result: DataSourceResult<*>) {
        // Stays empty for non-local results, so the success log below carries no offline marker.
        var offlinePrefix = ""
        // A result sourced from the local database is completed here by building the punch locally
        // instead of relying on the repository call alone.
        if (result.source == DataSourceType.LOCAL_DB) {
            Timber.d("\uD83D\uDCCDGeofence. OFFLINE. IsEnter: $isEnter apiSuccess but from LOCAL DB")
            val hasActiveTimeEntry = hasActivePunchInProject()
            // On entry with an active punch already in this project, this returns early, so no
            // success log or EventBus signal follows.
            if (hasActiveTimeEntry && isEnter) {
                val projectId = projectId
                Timber.d("\uD83D\uDCCDGeofence. OFFLINE. User already have an active punch in this project. Project ID: $projectId")
                return
            }
            offlinePrefix = " OFFLINE."
            // A failed or non-success user lookup gives an empty user list rather than stopping
            // the local punch.
            val usersSuccess = userRepository.getCurrentUser() as? DataSourceResult.Success
            val users = usersSuccess?.data as UsersResponseDataObject?
            val usersList = users?.users ?: emptyList()
            // The notification clock-out path never sets punchRequest, so an offline result from
            // that path only logs this warning and builds nothing locally.
            if (this.punchRequest == null) {
                Timber.w("\uD83D\uDCCDGeofence. OFFLINE. Request data is NULL")
            } else {
                val isClockOut = !isEnter
                // The location comes from the request, which buildPunchRequest derived from the
                // trigger coordinates; shouldClockOut is simply the inverse of isEnter.
                val clockResponse = offlinePunchDataHelper.clockIn(
                    punchRequest = punchRequest!!,
                    project = project,
                    location = punchRequest!!.punch.location,
                    users = usersList,
                    shouldClockOut = isClockOut
                )
                val punch = if (isClockOut) {
                    "Out"
                } else {
                    "In"
                }
                Timber.d("\uD83D\uDCCDGeofence. OFFLINE. Created in offline Clock $punch response:\n ${json.encodeToString(ClockResponse.serializer(), clockResponse)}")
                // After a local clock-out, active punches are removed for every user id in the
                // request, not only the current user.
                if (isClockOut) {
                    val userIds = punchRequest!!.punch.users.map { it.id }
                    networkCacheCleaner.removeActivePunchesForUsers(ArrayList(userIds))
                }
            }
        }
        if (isEnter) {
            val timestamp = dateTimeUtils.formatNowInDefaultZone()
            val projectID = projectId
            Timber.d("\uD83D\uDCCD➡️Geofence.$offlinePrefix Auto ClockIn Success! Project ID: $projectID. TIME: $timestamp")
        } else {
            val timestamp = dateTimeUtils.formatNowInDefaultZone()
            val projectID = projectId
            Timber.d("\uD83D\uDCCD⬅️Geofence.$offlinePrefix Auto ClockOut Success! Project ID: $projectID. TIME: $timestamp")
        }
        // In the background only the default event goes out; the project-list and refresh signals
        // are sent only while the app is in the foreground.
        if (appStateProvider.appState != AppState.FOREGROUND) {
            eventBus.emitDefaultEvent()
            return
        }
        // Emits the pair (isEnter, project); it is skipped when no project was stored.
        project?.let { eventBus.projectListFlow.emit(Pair(isEnter, it)) }
        eventBus.refreshSignal.emit(Unit)
        eventBus.emitDefaultEvent()
    }

    override val enterLabel: String
        get() = clockInTag

    override val exitLabel: String
        get() = clockOutTag

    override suspend fun handleProject(projectResponse: ProjectResponse?) {
        // A null response or a response without a project does nothing.
        projectResponse?.project?.let { projectObj ->
            project = projectObj
            // An empty project name falls back to the project's address for display and logging.
            projectName = if (projectObj.name.isEmpty()) {
                projectObj.location.address
            } else {
                projectObj.name
            }
            // The label reflects connectivity at the time of logging, not the source recorded on
            // the response.
            val source = if (networkStateProvider.isOnline()) "Server-side" else "Local DB"
            Timber.d("\uD83D\uDCCDGeofence. Project details was fetched from $source. Project name is $projectName, with ID: ${projectObj._id}")
            // Geofence-triggered runs build an auto request from the trigger location; runs
            // started from the notification build a manual clock-out instead.
            if (!clockOutFromNotification) {
                // When the request cannot be built, this returns before any repository call is
                // made.
                val request = buildPunchRequest(projectObj) ?: run {
                    Timber.w("\uD83D\uDCCDGeofence. Punch Request data didn't build due to some error. Stop execution.")
                    return
                }
                punchRequest = request
                // isEnterEvent decides between autoClockIn and autoClockOut, and the same flag is
                // passed to handleEnterExitResult.
                if (!isEnterEvent) {
                    val result = punchRepository.autoClockOut(request)
                    handleEnterExitResult(false, result)
                } else {
                    val result = punchRepository.autoClockIn(request)
                    handleEnterExitResult(true, result)
                }
            } else {
                Timber.d("\uD83D\uDCCDGeofence. User clicked a 'Clock Out' button on the notification")
                // This path skips the coordinate checks and uses the project's stored location.
                // When either the company id or the user id is missing, no request is sent.
                val companyId = appPreferences.getCompany()?._id
                val userId = appPreferences.getUser()?.id
                val clockRequest = if (companyId != null && userId != null) {
                    val projectId = projectObj._id
                    // The clock-out type comes from the stored user's punchInType rather than
                    // ClockInOutType.AUTO.
                    val type = appPreferences.getUser()?.punchInType?.toClockInOutType()
                    val usersList = listOf(ClockInOutUser(id = userId, clockOutType = type)).toMutableList()
                    val location = projectObj.location
                    val punch = ClockInOutPunch(
                        companyId = companyId,
                        location = location,
                        projectId = projectId,
                        users = usersList,
                        isAutoOut = !isEnterEvent,
                        isAuto = isEnterEvent,
                        note = ""
                    )
                    ClockInOutRequest(punch = punch)
                } else {
                    null
                }
                clockRequest?.let {
                    val result = punchRepository.clockOut(it)
                    handleEnterExitResult(false, result)
                }
            }
        }
    }

    private suspend fun buildPunchRequest(project: Project): ClockInOutRequest? {
        // A coordinate of exactly 0.0 counts as missing, so a trigger at latitude 0.0, longitude
        // 30.5 also returns null.
        if (triggerLatitude == 0.0) {
            Timber.w("⚠️\uD83D\uDCCDGeofence. We can't build a punch request because triggeringLocation Lat and Lng is 0.0 or null")
            return null
        }
        if (triggerLongitude == 0.0) {
            Timber.w("⚠️\uD83D\uDCCDGeofence. We can't build a punch request because triggeringLocation Lat and Lng is 0.0 or null")
            return null
        }
        // If reverse geocoding gives null, an address with empty text fields and the raw
        // coordinates is used, so a geocoding miss does not block the punch.
        val geoAddress = geocodingConverter.reverseGeocode(triggerLatitude, triggerLongitude)
            ?: GeoAddress("", "", "", "", triggerLatitude, triggerLongitude, "")
        val companyId = appPreferences.getCompany()?._id
        val userId = appPreferences.getUser()?.id
        Timber.d("\uD83D\uDCCDTry to build Punch Request for future API call.\nGeo address = $geoAddress, companyID: $companyId, userID: $userId")
        if (companyId != null && userId != null) {
            val location = geoAddressUtils.toLocation(geoAddress)
            val projectId = project._id
            val type = ClockInOutType.AUTO
            // The single user entry is the current user, with ClockInOutType.AUTO passed for both
            // positional arguments after id.
            val usersList = listOf(ClockInOutUser(id = userId, type, type)).toMutableList()
            val punch = ClockInOutPunch(
                companyId = companyId,
                location = location,
                projectId = projectId,
                users = usersList,
                isAutoOut = !isEnterEvent,
                isAuto = isEnterEvent,
                note = ""
            )
            return ClockInOutRequest(punch)
        } else {
            Timber.w("⚠️\uD83D\uDCCDGeofence. We can't build a punch request because companyId:$companyId or userId:$userId is null")
        }
        return null
    }

    /**
     * Only the first active punch returned for the current user is compared, so true means that
     * punch's projectId matches the stored project's id.
     */
    private suspend fun hasActivePunchInProject(): Boolean {
        val status = punchRepository.getActivePunches(appPreferences.getUser()?.id ?: "")
        val punchesList = (status as? DataSourceResult.Success<*>)?.data as List<Punch>?
        return punchesList?.firstOrNull()?.projectId == project?._id
    }
}
