/*
 * Backs a project details screen: it loads one project and its punches, publishes the derived
 * values through LiveData, and clocks the current user or picked employees in or out. viewResumed
 * fetches the user list, then the project, and handleProjectResponse fills the screen state and
 * loads the punches for the project's last punch day. The project, the active and available user
 * lists and the overlapping-punch list are shared by the load path and the clock-in/out path. A
 * clock action runs from clockInOutEmployee through location lookup, request building and the
 * clock-in or clock-out call, and then reloads the project. Two timers keep the elapsed-time
 * display and the punch list fresh, and onCleared stops them.
 */
package com.solrolio.viewModel.project.details

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.text.Spannable
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections

import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.company.Company
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.response.ClockResponse
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.entity.user.BaseUser
import com.solrolio.entity.user.User
import com.solrolio.enums.DataSourceType
import com.solrolio.enums.PunchInType

import analytics.AnalyticsTracker
import app.onboarding3.BaseViewModel
import clockinout.ClockInOutDataSource
import app.clockin.ClockInOutRequestBuilder
import data.ProjectDataStore
import app.livedata.SingleLiveEvent
import n5.StringUtils
import geo.LocationUtils
import geocoding.GeocodingConverter
import helper.DownloadHelper
import helper.OfflinePunchDataHelper
import app.camera.PinnedProjectsStore
import app.location.LocationProvider
import maps.GoogleMapDelegate
import navigation.ActionToClockInOutSuccessDialog
import navigation.ActionToPunchOverlapDialog
import navigation.ActionToSelectUsersDialog
import app.navigation.project.ProjectDetailsFragmentArgs
import app.preferences.flow.AppPreferences
import punches.PunchDataSource
import repository.HeadOfficeRepository
import app.sync2.ProjectRepository
import app.sync2.UserRepository
import sorting.PunchOverlapSorter
import sync.UserIdSyncer
import app.core.PermissionRequester
import app.core.DateTimeHelper
import app.core.ImageFileHelper
import util.GeoAddressUtils
import app.core.IntentFactory

import kotlinx.coroutines.launch

import java.text.ParseException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.timer

/**
 * The collaborators are injected through the constructor; intentUtils and fileUtils are public so
 * callers outside the view model can reach them, and the rest stay private.
 */
class ProjectDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val projectRepository: ProjectDataStore,
    private val offlinePunchDataHelper: OfflinePunchDataHelper,
    private val userIdSyncer: UserIdSyncer,
    private val geocodingConverter: GeocodingConverter,
    private val googleMapDelegate: GoogleMapDelegate,
    private val locationPermissionChecker: PermissionRequester,
    private val pinnedProjectStore: ProjectRepository,
    private val pinProjectHelper: PinnedProjectsStore,
    private val locationProvider: LocationProvider,
    private val analyticsTracker: AnalyticsTracker,
    private val geoAddressUtils: GeoAddressUtils,
    private val headOfficeRepository: HeadOfficeRepository,
    private val appPreferences: AppPreferences,
    private val projectFieldsHelper: ClockInOutRequestBuilder,
    private val headOffice: UserRepository,
    private val dateTimeUtils: DateTimeHelper,
    private val punchDataSource: PunchDataSource,
    val intentUtils: IntentFactory,
    private val downloadHelper: DownloadHelper,
    val fileUtils: ImageFileHelper,
    private val clockInOutDataSource: ClockInOutDataSource,
    private val punchOverlapSorter: PunchOverlapSorter,
) : BaseViewModel() {

    /**
     * Rebuilds the navigation arguments from the saved state when the view model is constructed,
     * so a missing or null projectId throws IllegalArgumentException at creation. Only projectId
     * is read by the code in this class.
     */
    private val navArgs: ProjectDetailsFragmentArgs = run {
        if (!savedStateHandle.contains("projectId")) {
            throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
        }
        val projectId = savedStateHandle.get<String>("projectId")
            ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
        // A missing isProjectComplete defaults to false, but a key that is present with a null
        // value throws.
        val isProjectComplete = if (savedStateHandle.contains("isProjectComplete")) {
            savedStateHandle.get<Boolean>("isProjectComplete")
                ?: throw IllegalArgumentException("Argument \"isProjectComplete\" of type boolean does not support null values")
        } else {
            false
        }
        // userIdListToClockIn has no default and stays null when the key is absent.
        val userIdListToClockIn = if (savedStateHandle.contains("userIdListToClockIn")) {
            savedStateHandle.get<Array<String>>("userIdListToClockIn")
        } else {
            null
        }
        ProjectDetailsFragmentArgs(projectId, isProjectComplete, userIdListToClockIn)
    }
    /**
     * Null until the first successful project load; each later load replaces it, and the
     * clock-in/out path reads whatever value is current.
     */
    private var project: Project? = null
    /**
     * company and currentUser are read from preferences once, at construction, and are not
     * refreshed afterwards; getPunchInType reads the user again on every call.
     */
    private val company: Company? = appPreferences.getCompany()
    private val currentUser = appPreferences.getUser()
    val projectLiveData = MutableLiveData<Project>()
    val isProjectPinnedLiveData = MutableLiveData<Boolean>()
    val isProjectFirstPunchDateSetLiveData = MutableLiveData<Boolean>()
    val canEditProjectLiveData = MutableLiveData<Boolean>()
    val photoUrisEvent = SingleLiveEvent<List<Uri?>>()
    val budgetedHoursLiveData = MutableLiveData<Long>()
    val totalPunchDurationLiveData = MutableLiveData<Long>()
    val budgetedCostLiveData = MutableLiveData<Long>()
    val actualCostLiveData = MutableLiveData<Double>()
    val intentEvent: SingleLiveEvent<Intent?> = SingleLiveEvent<Intent?>()
    val hasActivePunchLiveData = MutableLiveData<Boolean>()
    val projectDateRangeLiveData = MutableLiveData<String>()
    val elapsedTimeLiveData = MutableLiveData<String>()
    val activePunchesLiveData = MutableLiveData<List<Punch>>()
    val activeTimerLiveData = MutableLiveData<Spannable>()
    val showClockInButtonLiveData = MutableLiveData<Boolean>()
    val usersLiveData = MutableLiveData<Pair<List<String>, List<String>>>()
    val isProjectActiveLiveData = MutableLiveData<Boolean>()
    val canManageProjectLiveData = MutableLiveData<Boolean>()
    val isLoadingLiveData = MutableLiveData<Boolean>()
    /**
     * punchTimer ticks every second and advances clockedInElapsedMillis; minuteTimer reposts the
     * active punch list every minute. Both run on their own timer threads.
     */
    private var punchTimer: Timer? = null
    private var minuteTimer: Timer? = null
    /**
     * Milliseconds the current user's active punch has been running. It is reset to 0 whenever
     * punchTimer is cancelled by the punch load.
     */
    private var clockedInElapsedMillis: Long = 0
    val activePunchLiveData = MutableLiveData<Punch>()
    /**
     * Filled from the user list that fetchUsers requests; it is handed to the offline punch store
     * when a clock response comes from the local database.
     */
    private val clockedInUsers = mutableListOf<User>()
    val navigationEvent: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()
    val hasRefIdLiveData = MutableLiveData<Boolean>()
    /**
     * Both lists come from the project's punch metadata with deleted users removed. activeUsers
     * decides whether a clock action is a clock-in or a clock-out.
     */
    private val activeUsers = mutableListOf<BaseUser>()
    private val availableUsers = mutableListOf<BaseUser>()
    val dialogEvent: SingleLiveEvent<Intent?> = SingleLiveEvent<Intent?>()
    /**
     * Punches clocked in on the project's last punch day. The minute timer reads this list from
     * another thread, so it is refilled and copied inside synchronized blocks.
     */
    private val overlappingPunches = mutableListOf<Punch>()

    /**
     * True when any active user has the current user's id. It returns false while activeUsers is
     * empty, for example before the first project load.
     */
    fun isCurrentUserActive(): Boolean {
        val currentUserId = currentUser?.id
        return activeUsers.any { it.id == currentUserId }
    }

    /**
     * Runs on every resume. Users are fetched before the project inside one coroutine, so
     * clockedInUsers is requested before any clock response can use it. A user fetch error is
     * shown, but the project still loads.
     */
    override fun viewResumed() {
        viewModelScope.launch {
            fetchUsers()
            loadProjectDataAPI(
            )
        }
    }

    /**
     * On success, the returned users are passed to StringUtils.setItems for clockedInUsers, and
     * null data is treated as an empty list. On error, the list is left as it was.
     */
    private suspend fun fetchUsers() {
        val result = headOffice.getUsers(true)
        if (result is DataSourceResult.Success) {
            StringUtils.setItems(clockedInUsers, result.data?.getUsers() ?: emptyList())
        } else if (result is DataSourceResult.Error) {
            showError(result.dataSourceError)
        }
    }

    /**
     * Loads the project named by navArgs.projectId. A success goes to handleProjectResponse; an
     * error is only shown, and no screen state is updated.
     */
    private suspend fun loadProjectDataAPI() {
        val result = pinnedProjectStore.getProject(navArgs.projectId)
        if (result is DataSourceResult.Success) {
            handleProjectResponse(result.data)
        } else if (result is DataSourceResult.Error) {
            showError(
                result.dataSourceError
            )
        }
    }

    /**
     * Turns a project response into screen state. A null response only clears the loading state.
     */
    private suspend fun handleProjectResponse(response: ProjectResponse?) {
        if (response == null) {
            isLoadingLiveData.setValue(false)
            hideLoading()
            return
        }
        project = response.getProject()
        // When the punch metadata is null, the user lists keep their earlier contents.
        if (project?.getPunchMetaData() != null) {
            val punchMetaData = project?.getPunchMetaData()
            StringUtils.setItems(availableUsers, punchMetaData!!.getAvailableUsers().filter { !it.getDeleted() })
            StringUtils.setItems(activeUsers, punchMetaData.getActiveUsers().filter { !it.getDeleted() })
        }
        // Awaited before any LiveData below is set, so the punch state and timers are in place
        // first.
        getPunchesForLastActiveDay()

        // False when there is no current user.
        val isPermittedToClockInOut = currentUser?.canAddClockInOut() == true
        project?.let { project ->
            projectLiveData.setValue(project)
            // The project counts as pinned when its id is a key of the pin helper's pinnedProjects
            // map.
            isProjectPinnedLiveData.setValue(
                pinProjectHelper.pinnedProjects.containsKey(project.get_id())
            )
            isProjectFirstPunchDateSetLiveData.setValue(
                StringUtils.hasText(project.getProjectFirstPunchDate())
            )
            // The date range label is taken from the project's last punch date and formatted as
            // day-month-year. A null date or a ParseException gives an empty label.
            val firstPunchDate = project.getProjectLastPunchDate()?.let { firstPunchDate ->
                try {
                    val date = dateTimeUtils.parseServerDate(firstPunchDate)
                    val milliSeconds = date.time
                    dateTimeUtils.dayMonthYearFormatter.value.format(Date(milliSeconds))
                } catch (e: ParseException) {
                    Log.e(DateTimeHelper::class.java.canonicalName, "catch")
                    ""
                }
            } ?: ""
            projectDateRangeLiveData.setValue(firstPunchDate)
            // The edit, manage and clock-in button flags all need isActive() to be exactly true,
            // so a null active state hides them all.
            canEditProjectLiveData.setValue(
                (project.isActive() == true && currentUser?.canEditProject() == true)
            )
            canManageProjectLiveData.setValue(
                (project.isActive() == true && currentUser?.isImOwnerOrManager() == true)
            )
            isProjectActiveLiveData.setValue(project.isActive())
            showClockInButtonLiveData.setValue(
                (project.isActive() == true && isPermittedToClockInOut)
            )
            // When the user may clock in or out, another punch load is started in a separate
            // coroutine, and this function does not wait for it.
            if (isPermittedToClockInOut) {
                viewModelScope.launch {
                    getPunchesForLastActiveDay(
                    )
                }
            }
            project.let { nonNullProject ->
                budgetedHoursLiveData.setValue(
                    nonNullProject.getBudgetedHours()
                )
                totalPunchDurationLiveData.setValue(
                    nonNullProject.getTotalPunchDuration()
                )
                budgetedCostLiveData.setValue(
                    nonNullProject.getBudgetedCost()
                )
                actualCostLiveData.setValue(
                    nonNullProject.getActualCost()
                )
            }
            // True for any non-null ref id, including an empty one.
            hasRefIdLiveData.setValue(
                project.getRefId() != null
            )
        }
        // Published even when the response held no project. The first list holds the active user
        // ids and the second holds the available user ids.
        usersLiveData.setValue(
            Pair(
                activeUsers.map { user -> user.id },
                availableUsers.map { user -> user.id },
            )
        )
        // If the map is ready, the project is drawn right away. Otherwise a listener is stored to
        // draw it later. Assigning the listener replaces any listener set by an earlier load.
        project?.let { nonNullProject ->
            if (googleMapDelegate.isMapReady() == true) {
                viewModelScope.launch {
                    googleMapDelegate.showProject(
                        nonNullProject,
                        this@ProjectDetailsViewModel,
                    )
                }
            } else {
                googleMapDelegate.onMapReadyListener = {
                    viewModelScope.launch {
                        googleMapDelegate.showProject(
                            nonNullProject,
                            this@ProjectDetailsViewModel,
                        )
                    }
                }
            }
        }
        // Loading is cleared only after all state above is published.
        isLoadingLiveData.setValue(false)
        hideLoading()
    }

    /**
     * Asks the repository to refresh the project's punches and reloads the project on success. On
     * error, it shows the error and does not reload.
     */
    private suspend fun refreshPunchesForProject(projectId: String) {
        val result = headOfficeRepository.refreshProjectPunches(projectId)
        if (result is DataSourceResult.Success) {
            loadProjectDataAPI(
            )
            hideLoading()
        } else if (result is DataSourceResult.Error) {
            showError(
                result.dataSourceError
            )
        }
    }

    /**
     * With no project loaded, nothing happens. With no first punch date, the screen is told there
     * is no active punch and no request is made.
     */
    private suspend fun getPunchesForLastActiveDay(
    ) {
        project?.let { project ->
            if (project.getProjectFirstPunchDate() == null) {
                hasActivePunchLiveData.setValue(false)
                return
            }
            // The query range starts at the second toDayServerFormat conversion of the last punch
            // date. It ends at 23:59:59 of the same day.
            val firstPunchDate = project.getProjectLastPunchDate()
            val dateString: String = dateTimeUtils.toDayServerFormat(firstPunchDate)
            val tomorrowDateString: String = dateTimeUtils.toDayServerFormat(
                dateString,
            )
            // End of the same day, e.g. 2020-01-31T23:59:59
            val endOfDayString: String = try {
                // The parse below needs a full ISO local date-time. A date without a time part
                // throws, which gives an empty end date for the query.
                val outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'23:59:59")
                val endOfDay = LocalDateTime.parse(dateString, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                    .withHour(23)
                    .withMinute(59)
                    .withSecond(59)
                endOfDay.format(outputFormatter)
            } catch (e: DateTimeParseException) {
                Log.e(DateTimeHelper::class.java.canonicalName, "catch")
                ""
            }
            val punches = getPunchesInDateRangeAPI(
                tomorrowDateString,
                endOfDayString,
            )

            // Keeps only punches whose clock-in falls on the same day, month and year as
            // dateString, in the default calendar's time zone. For example, a 2020-01-31T22:10
            // clock-in matches, and a 2020-02-01T00:05 clock-in does not.
            val punchesOnLastActiveDay = punches.filter { punch ->
                val punchClockedInDate =
                    dateTimeUtils.parseServerDate(punch.getClockedInAt() ?: "")
                val lastPunchDate =
                    dateTimeUtils.parseServerDate(dateString)
                val punchCalendar = Calendar.getInstance().apply { time = punchClockedInDate }
                val lastPunchCalendar = Calendar.getInstance().apply { time = lastPunchDate }
                punchCalendar[Calendar.DAY_OF_MONTH] == lastPunchCalendar[Calendar.DAY_OF_MONTH] &&
                        punchCalendar[Calendar.MONTH] == lastPunchCalendar[Calendar.MONTH] &&
                        punchCalendar[Calendar.YEAR] == lastPunchCalendar[Calendar.YEAR]
            }
            // Refilled under the list's lock because minuteTimer may copy it at the same moment.
            synchronized(overlappingPunches) {
                StringUtils.setItems(overlappingPunches, punchesOnLastActiveDay)
            }
            hasActivePunchLiveData.setValue(overlappingPunches.isNotEmpty())
            activePunchesLiveData.setValue(overlappingPunches.toList())
            val activePunches = overlappingPunches
            // The current user's own running punch, if any, drives the per-second timer.
            val userActivePunch = activePunches.find { punch ->
                punch.isActive() && punch.getUserId() == currentUser?.getId()
            }
            // Any running timer is cancelled and the display reset to zero before a new timer
            // starts, so two timers never advance the same counter.
            userActivePunch?.let { punch ->
                punchTimer?.let { timer ->
                    timer.cancel()
                    clockedInElapsedMillis = 0
                    punchTimer = null
                    activeTimerLiveData.setValue(
                        StringUtils.toSpannable(
                            dateTimeUtils.formatElapsedTime(clockedInElapsedMillis),
                        )
                    )
                }
                punch.getClockedInAtUtc()?.let { clockedInAtUtc ->
                    val storedStartTimeUtc =
                        dateTimeUtils.toUtcMillis(clockedInAtUtc)
                    // Elapsed time is now minus the UTC clock-in, clamped at 0 when the clock-in
                    // lies in the future. For example, a clock-in at 10:00:00 UTC with the time
                    // now 10:05:30 gives 330000 ms.
                    clockedInElapsedMillis =
                        DateTimeHelper.currentUtcMillis() - storedStartTimeUtc
                    if (clockedInElapsedMillis < 0) clockedInElapsedMillis = 0
                }
                // initialDelay 0 makes the first tick run at once, and each tick adds 1000 before
                // posting. So the first value shown is one second ahead, for example 331000 ms in
                // the case above. postValue is used because the tick runs on the timer thread.
                punchTimer = timer(initialDelay = 0L, period = 1000L) {
                    clockedInElapsedMillis += 1000
                    activeTimerLiveData.postValue(
                        StringUtils.toSpannable(
                            dateTimeUtils.formatElapsedTime(clockedInElapsedMillis),
                        )
                    )
                }
            } ?: run {
                punchTimer?.let { timer ->
                    timer.cancel()
                    clockedInElapsedMillis = 0
                    punchTimer = null
                }
                activeTimerLiveData.setValue(
                    StringUtils.toSpannable(
                        dateTimeUtils.formatElapsedTime(clockedInElapsedMillis),
                    )
                )
            }
            // Only finished punches are summed. A missing clock-in or clock-out time is replaced
            // by the current time. For example, 08:00–12:00 plus 13:00–17:30 gives 30600000 ms,
            // which is passed on as 30600 seconds.
            var totalPunchDurationMillis = 0L
            activePunches.filter({ punch -> !punch.isActive() }).forEach { punch ->
                val startTime = punch.getClockedInAtUtc()
                    ?.let { dateTimeUtils.parseUtcDate(it) } ?: Date()
                val endTime = punch.getClockedOutAtUtc()
                    ?.let { dateTimeUtils.parseUtcDate(it) } ?: Date()
                totalPunchDurationMillis += (endTime.time - startTime.time)
            }
            elapsedTimeLiveData.setValue(
                dateTimeUtils.formatDuration(
                    TimeUnit.MILLISECONDS.toSeconds(totalPunchDurationMillis),
                    false,
                )
            )
            // The minute timer starts only when activeUsers is non-empty, and any earlier timer is
            // cancelled first. Each tick posts a fresh copy of the punch list, taken under its
            // lock.
            if (activeUsers.isNotEmpty()) {
                minuteTimer?.let { timer ->
                    timer.cancel()
                    minuteTimer = null
                }
                val updateInterval = TimeUnit.MINUTES.toMillis(1)
                minuteTimer = timer(initialDelay = 0L, period = updateInterval) {
                    activePunchesLiveData.postValue(synchronized(overlappingPunches) { overlappingPunches.toList() })
                }
            }
        }
    }

    /**
     * Fetches the project's punches between the two dates, passing null for the second query
     * argument. On error, it shows the error and returns an empty list, so callers cannot tell a
     * failure from a day with no punches.
     */
    private suspend fun getPunchesInDateRangeAPI(
        startDate: String,
        endDate: String,
    ): List<Punch> {
        val punches = mutableListOf<Punch>()
        val result = headOfficeRepository.getPunches(
            navArgs.projectId,
            null,
            startDate,
            endDate,
        )
        if (result is DataSourceResult.Success) {
            StringUtils.setItems(punches, result.data?.getPunches() ?: emptyList())
        } else if (result is DataSourceResult.Error) {
            showError(
                result.dataSourceError,
            )
        }
        return punches
    }

    /**
     * Without location permission, it opens the permission dialog and never runs block. When the
     * provider returns no location, block is skipped as well, so the clock action does not happen.
     */
    private suspend fun executeWithNewLocation(block: suspend (Location?) -> Unit) {
        if (!locationPermissionChecker.hasLocationPermission()) {
            navigate(
                ActionOnlyNavDirections(R.id.actionToAskEnableLocationPermissionDialog),
            )
            return
        }
        locationProvider.getCurrentLocation()?.let {
            block(
                it,
            )
        }
    }

    /**
     * Reverse-geocodes the device coordinates into the app's location type; a null input gives
     * null without any lookup.
     */
    private suspend fun getProjectLocation(
        location: Location?,
    ): com.solrolio.entity.location.Location? {
        if (location == null) {
            return null
        }
        return geoAddressUtils.toLocation(
            geocodingConverter.reverseGeocode(
                location.latitude,
                location.longitude,
            ),
        )
    }

    private suspend fun clockInOut(
        userIdList: Array<String>,
        newLocation: Location?,
        isEmployeeClockedIn: Boolean,
    ) {
        if (project == null && company == null) {
            val canClockInOut = if (!isEmployeeClockedIn) {
                if (company?.isContentBlock() == true) {
                    navigate(
                        ActionOnlyNavDirections(R.id.action_projectDetailsFragment_to_upgradeInfoDialog),
                    )
                    false
                } else {
                    true
                }
            } else {
                true
            }
            if (!canClockInOut) {
                return
            }
        }
        // Loading is shown here and hidden only after the API call and its handling have finished.
        showLoading()
        val location = getProjectLocation(newLocation)
        // isLocationOutside stays null when there is no device location, which is the case on the
        // MANUAL path. The radius falls back to 100 when the project location sets none.
        val isLocationOutside = newLocation?.let {
            LocationUtils.isOutside(
                it,
                project?.getLocation()?.getLatLng(),
                project?.getLocation()?.getRadius() ?: 100f,
            )
        }
        // Currently clocked-in employees get a clock-out request and all others get a clock-in
        // request. A missing project gives an empty project id.
        val request = if (isEmployeeClockedIn) {
            projectFieldsHelper.createClockOutRequest(
                project?.get_id() ?: "",
                userIdList.toMutableList(),
                location,
                currentUser?.getPunchInType()?.toClockInOutType(),
            )
        } else {
            projectFieldsHelper.createClockInRequest(
                project?.get_id() ?: "",
                userIdList.toMutableList(),
                location,
                currentUser?.getPunchInType()?.toClockInOutType(),
            )
        }
        // The outside flag is set only when the request's punch carries a location.
        request.getPunch().getLocation()?.setOutside(isLocationOutside)
        if (isEmployeeClockedIn) {
            makeClockOutAPI(
                request,
            )
        } else {
            makeClockInAPI(
                request,
            )
        }
        hideLoading()
    }

    /**
     * On success, the response is handled as a clock-in, with isActive false.
     */
    private suspend fun makeClockInAPI(clockInOutRequest: ClockInOutRequest) {
        val result =
            headOfficeRepository.clockIn(
                clockInOutRequest,
            )
        if (result is DataSourceResult.Success) {
            handleClockInOutResponse(
                clockInOutRequest,
                false,
                result,
            )
        } else if (result is DataSourceResult.Error) {
            val dataSourceError = result.dataSourceError
            // A failed clock-in whose error body is a ClockResponse listing overlapped punches
            // opens the overlap dialog with those punches sorted, instead of showing the error.
            // This local list shadows the overlappingPunches field and leaves the field unchanged.
            dataSourceError.getErrorBody().let { errorBody ->
                val overlapsClockResponse = errorBody as? ClockResponse
                val overlappingPunches = overlapsClockResponse?.getOverlappedPunches()
                    ?: emptyList()
                if (overlappingPunches.isNotEmpty()) {
                    val sortedOverlappingPunches =
                        punchOverlapSorter.sort(
                            overlappingPunches,
                        )
                    navigate(
                        ActionToPunchOverlapDialog(
                            sortedOverlappingPunches.toTypedArray(),
                        ),
                    )
                } else {
                    showError(
                        dataSourceError,
                    )
                }
            }
        }
    }

    /**
     * On success, the response is handled as a clock-out, with isActive true. Every error is shown
     * directly, with no overlap check.
     */
    private suspend fun makeClockOutAPI(clockInOutRequest: ClockInOutRequest) {
        val result =
            headOfficeRepository.clockOut(
                clockInOutRequest,
            )
        if (result is DataSourceResult.Success) {
            handleClockInOutResponse(
                clockInOutRequest,
                true,
                result,
            )
        } else if (result is DataSourceResult.Error) {
            showError(
                result.dataSourceError,
            )
        }
    }

    /**
     * isActive is true for a clock-out. In that case the ids of the request's punch users are
     * passed to the user id syncer.
     */
    private suspend fun handleClockInOutResponse(
        clockInOutRequest: ClockInOutRequest,
        isActive: Boolean,
        response: DataSourceResult<ClockResponse>,
    ) {
        if (isActive) {
            val punches = clockInOutRequest.getPunch()
            val users = punches.getUsers()
            userIdSyncer.sync(
                users.map { it.getId() },
            )
        }
        // A result served from the local database is also saved through the offline punch helper,
        // together with the project, the punch location and clockedInUsers.
        if (response.source == DataSourceType.LOCAL_DB) {
            offlinePunchDataHelper.savePunch(
                clockInOutRequest,
                project,
                clockInOutRequest.getPunch().getLocation(),
                clockedInUsers,
                isActive,
            )
        }
        hideLoading()
        // Overlaps reported in a successful response open the overlap dialog unsorted. Otherwise
        // the success dialog gets !isActive, which is true for a clock-in, and the project name,
        // with "unknown" as the fallback.
        val clockResponse = (response as? DataSourceResult.Success)?.data
        val overlappingPunches = clockResponse?.getOverlappedPunches() ?: emptyList()
        if (overlappingPunches.isNotEmpty()) {
            val punches = overlappingPunches.toTypedArray()
            navigate(ActionToPunchOverlapDialog(punches))
        } else {
            navigate(
                ActionToClockInOutSuccessDialog(
                    !isActive,
                    project?.getName() ?: "unknown",
                ),
            )
        }
        // The project is reloaded and the event hub notified after navigation, so the screen
        // reflects the new punch.
        loadProjectDataAPI()
        eventHub().notifyDataChanged()
    }

    /**
     * Opens the user picker with the given users, the isActive flag and the current project, which
     * may be null.
     */
    private fun showUsersList(users: List<User>, isActive: Boolean) {
        val usersArray: Array<User> = users.toTypedArray<User>()
        navigate(
            ActionToSelectUsersDialog(
                isActive,
                usersArray,
                project,
            ),
        )
    }

    /**
     * A user who may clock other employees gets a picker. The picker lists the active users with a
     * false flag when the current user is active, and the available users with a true flag
     * otherwise. An empty list shows the all-clocked-in error string. Other users clock only
     * themselves.
     */
    fun clockInOutEmployee(user: User) {
        viewModelScope.launch {
            if (user.canClockInOutOtherEmployees()) {
                val list = (if (isCurrentUserActive()) activeUsers else availableUsers)
                if (list.isEmpty()) {
                    showErrorMessage(
                        resource()
                            .getString(R.string.project_details_all_clocked_in_error),
                    )
                } else {
                    showUsersList(
                        list.map { it.toUser() },
                        !isCurrentUserActive(),
                    )
                }
            } else {
                clockInOutEmployeeSelected(
                    arrayOf(user.getId()),
                )
            }
        }
    }

    private suspend fun clockInOutEmployeeSelected(ids: Array<String>) {
        // Counts as a clock-out only when every id is among the active users. A mixed selection is
        // treated as a clock-in, and an empty array counts as a clock-out.
        val isEmployeeClockedIn = activeUsers.map { it.id }.containsAll(ids.toList())
        // GPS and NO_GPS both go through the location permission and location lookup; MANUAL sends
        // no location. Any other punch-in type does nothing.
        when (getPunchInType()) {
            PunchInType.NO_GPS, PunchInType.GPS -> {
                executeWithNewLocation { location ->
                    clockInOut(
                        ids,
                        location,
                        isEmployeeClockedIn,
                    )
                }
            }

            PunchInType.MANUAL -> {
                clockInOut(
                    ids,
                    null,
                    isEmployeeClockedIn,
                )
            }

            else -> {}
        }
    }

    /**
     * Reads the stored user on each call and falls back to NO_GPS when there is no user or no
     * punch-in type.
     */
    fun getPunchInType(): PunchInType {
        return appPreferences.getUser()?.getPunchInType() ?: PunchInType.NO_GPS
    }

    /**
     * Both timers are cancelled because they run on their own threads and would keep posting after
     * the view model is gone. The map delegate is released as well.
     */
    override fun onCleared() {
        super.onCleared()
        punchTimer?.cancel()
        punchTimer = null
        minuteTimer?.cancel()
        minuteTimer = null
        googleMapDelegate.release()
    }
}
