/*
 * Drives the clock-in screen and the on-clock screen that shares it. It holds the user, company,
 * projects, selected project, active punch and today's worked time as LiveData, and derives button
 * state, visibility flags and texts from them. Data comes from AppPreferences, the repositories
 * and the socket event bus, and loadProjects, refreshActivePunch and loadPunchHours reload it;
 * onStart runs all three and also starts a one-second worked-time ticker. Clock actions first
 * resolve the location in withCurrentLocation, then build a request, then call clockIn or
 * clockOut, whose success handlers open the splash dialog and reload everything. The button
 * handlers fill selectedUsers before building a request, while observeSharedEvents uses whatever
 * selectedUsers holds at that moment.
 */
package app.clockin5

import android.content.Intent
import android.content.res.Resources
import android.location.Location
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsCoordinator
import app.onboarding3.BaseViewModel
import app.punches.ActivePunchCleaner
import androidx.navigation.ActionOnlyNavDirections
import app.ext.combineLatest
import app.ui.isLargeFontScale
import app.ext.isOutside
import app.ext.observeMapped
import app.ui.orZero
import app.ext.setAll
import app.ext.startOfDay
import app.ui.toMutableLiveData
import app.ui.toNavigationCommand
import app.ui.workedMillis
import geocoding.GeocodingConverter
import app.camera.ClockInService
import app.location.LocationProvider
import app.di.CreateEditProjectAction
import app.navigation.project.ActionProjectDetailsToPunchOverlapInfo
import app.navigation.project.ActionProjectDetailFragmentToSelectEmployeesClockInOutDialog
import app.core.PermissionRequester
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import app.sync2.NotificationRepository
import app.sync2.PhotoRepository
import app.sync2.ProjectRepository
import app.sync2.PunchRepository
import app.sync2.UserRepository
import app.sync2.UpdateUserLambda2
import app.api.toDataSourceResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import app.clockin.ClockInOutRequestBuilder
import socketio.SocketIoManager
import app.livedata.SingleLiveEvent
import app.core.DateTimeHelper
import app.core.GeocoderAddressFormatter
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.clockIn.ClockInUiState
import com.solrolio.entity.clockIn.ClockInUiStateHolder
import com.solrolio.entity.clockIn.ProjectSelection
import com.solrolio.entity.company.Company
import com.solrolio.entity.navigation.NavigationCommand
import com.solrolio.entity.note.Note
import com.solrolio.entity.project.ExpandedProjectState
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchHours
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.response.ClockResponse
import com.solrolio.entity.task.Task
import com.solrolio.entity.user.BaseUser
import com.solrolio.entity.user.User
import com.solrolio.enums.DataSourceType
import com.solrolio.enums.ErrorType
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.PunchInType
import com.solrolio.enums.SnackbarType
import com.solrolio.enums.onclock.KeepCurrentProjectReason
import com.solrolio.enums.onclock.KeepCurrentUiStateReason
import com.solrolio.enums.project.ProjectScreenScenario
import com.solrolio.entity.location.Location as AppLocation
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.di.ActionGlobalClockInOutSplashDialog
import com.solrolio.entity.clockIn.ClockInOutDialogType
import com.solrolio.enums.AppEventSource
import kotlinx.coroutines.flow.Flow
import com.solrolio.R
import kotlinx.coroutines.flow.FlowCollector

class ClockInMainViewModel(
    val resources: Resources,
    val projectRepository: ProjectRepository,
    val punchRepository: PunchRepository,
    val userRepository: UserRepository,
    val requestBuilder: ClockInOutRequestBuilder,
    val appPreferences: AppPreferences,
    val photoRepository: PhotoRepository,
    val permissionChecker: PermissionRequester,
    val dateTimeUtils: DateTimeHelper,
    val offlinePunchDataHelper: ClockInService,
    val networkCacheCleaner: ActivePunchCleaner,
    val geocodingConverter: GeocodingConverter,
    val locationProvider: LocationProvider,
    val geoAddressUtils: GeocoderAddressFormatter,
    val analyticsEngine: AnalyticsCoordinator,
    val notificationsRepository: NotificationRepository,
    val companyRepository: CompanyRepository,
    val socketIoManager: SocketIoManager,
    val taskRepository: app.sync2.TaskRepository
) : BaseViewModel() {

    /**
     * Becomes true once the first fetchProjectsIfNeeded call in loadProjects returns, whether it
     * succeeds or fails, and then stays true. It suppresses the full-screen loading on later loads
     * and gates the button texts through projectsLoaded.
     */
    @Volatile
    private var readyFlag = false

    /**
     * The photo actions set this to ADD_PHOTO, and the success handlers set it to CLOCK_IN or
     * CLOCK_OUT before their reloads. Volatile so a write from one coroutine is seen by a read on
     * another thread.
     */
    @Volatile
    var keepProjectReason: KeepCurrentProjectReason? = null

    /**
     * When non-null, setActivePunch keeps the current UI state for one null punch. setActivePunch
     * clears it on every call, so a reason covers only the next update.
     */
    @Volatile
    private var keepUiStateReason: KeepCurrentUiStateReason? = null

    /**
     * The one-second worked-time ticker. onStart cancels the previous job before starting a new
     * one, so repeated onStart calls do not stack tickers.
     */
    @Volatile
    var clockInJob: Job? = null

    /**
     * Cancelled when location selection starts in updateProjectLocation and when it ends in
     * onBack.
     */
    @Volatile
    private var locationJob: Job? = null

    val notificationsCount = MutableLiveData(0)

    val clockInEvents = SingleLiveEvent<NavigationCommand>()
    /**
     * Switches the nested content between two destinations, one posted when there is no punch and
     * one when a punch is active; clockInEvents carries the parent screen's dialogs and
     * navigation.
     */
    val childNavigationEvents = SingleLiveEvent<NavigationCommand>()

    /**
     * Seeded from preferences so the derived values have a user and a company before onStart
     * refreshes them.
     */
    val userLiveData = MutableLiveData<User?>(appPreferences.user)
    val companyLiveData = MutableLiveData<Company?>(appPreferences.company)

    /**
     * The current screen state (Idle, OnClock, SelectProjectLocation) wrapped in a holder, written
     * by setUiState and ClockInStateUpdater; despite its name it is a LiveData.
     */
    val clockStateFlow = MutableLiveData(ClockInUiStateHolder(ClockInUiState.Idle))
    val projectsLiveData = MutableLiveData<List<Project>>(emptyList())
    /**
     * The chosen project card, set by selectProject, or null when a load returns an empty list.
     */
    val projectSelectionLiveData = MutableLiveData<ProjectSelection?>(null)
    val expandedProjectState = MutableLiveData<ExpandedProjectState>()
    val showDialogEvents = SingleLiveEvent<Unit>()
    val messageEvents = SingleLiveEvent<Int>()
    val refreshEvents = SingleLiveEvent<Unit>()
    val zoomLiveData = MutableLiveData(16f)
    val intentEvents = SingleLiveEvent<Intent>()

    /** Clock-in needs a project open to everyone or listing the user (ClockInEnabledComputer's rule). */
    val isClockInEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Each slot keeps the latest value of one source: 0 user, 1 project list, 2 selection.
        // Every source change stores its slot and reruns the computer, which posts the result.
        val values = arrayOfNulls<Any?>(3)
        val computer = ClockInEnabledComputer(values, this)
        addSource(userLiveData) { values[0] = it; computer() }
        addSource(projectsLiveData) { values[1] = it; computer() }
        addSource(projectSelectionLiveData) { values[2] = it; computer() }
    }.distinctUntilChanged()

    /** The "Clock in" button's text: it says so when the user is not assigned to the chosen project. */
    val clockInButtonText: LiveData<Int> = MediatorLiveData<Int>().apply {
        // Slots are 0 user, 1 projects, 2 selection and 3 state holder. The computer also reads
        // projectsLoaded, which is not a source, so a change to it alone reposts nothing.
        val values = arrayOfNulls<Any?>(4)
        val computer = ClockInButtonTextComputer(values, this, this@ClockInMainViewModel)
        addSource(userLiveData) { values[0] = it; computer() }
        addSource(projectsLiveData) { values[1] = it; computer() }
        addSource(projectSelectionLiveData) { values[2] = it; computer() }
        addSource(clockStateFlow) { values[3] = it; computer() }
    }.distinctUntilChanged()

    val scrollToProjectEvents = SingleLiveEvent<Int>()

    /**
     * Only the user slot is taken from the combined values. The empty-list and location-selection
     * checks read the projects and state LiveData directly, so the list shows with a user, at
     * least one project and any state but SelectProjectLocation.
     */
    val isProjectListVisible: LiveData<Boolean> =
        combineLatest(
            userLiveData,
            projectsLiveData,
            projectSelectionLiveData,
            clockStateFlow.distinctUntilChanged()
        ) { values ->
            values[0] != null && !hasNoProjects() && !isSelectingLocation()
        }.distinctUntilChanged()

    /**
     * True while preferences hold a user. Lazily starts collecting on the first observer, and the
     * value is false until then.
     */
    val isLoggedIn: LiveData<Boolean> = appPreferences.userState
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)
        .asLiveData()

    val isActivePunchLoading = MutableLiveData(false)
    val isPunchHoursLoading = MutableLiveData(false)
    val isMapExpanded = MutableLiveData(false)

    val isListVisible: MutableLiveData<Boolean> = isMapExpanded.observeMapped { expanded -> !expanded }

    /**
     * Recomputed only when the company changes. The user part is read from preferences at that
     * moment, so a change of user alone does not update it.
     */
    val isAccountReady: MutableLiveData<Boolean> = companyLiveData.observeMapped { company ->
        company != null && appPreferences.user != null
    }

    val isUserDataLoaded: LiveData<Boolean> =
        combineLatest(companyLiveData, userLiveData) { values -> values.all { it != null } }

    val isSyncingLiveData = MutableLiveData(false)

    val isNotSyncing: MutableLiveData<Boolean> = isSyncingLiveData.observeMapped { syncing -> !syncing }

    val isLargeFontLiveData = MutableLiveData(resources.isLargeFontScale())

    /**
     * Written by setActivePunch and onClockOutSuccess; other code observes the read-only
     * activePunch.
     */
    internal val activePunchLiveData = MutableLiveData<Punch?>()
    val activePunch: LiveData<Punch?> = activePunchLiveData

    // Project id of the active punch; null values are not forwarded
    val projectIdLiveData: MutableLiveData<String?> = activePunch
        .map { punch -> punch?.project?._id }
        .distinctUntilChanged()
        .toMutableLiveData()

    val punchHoursLiveData = MutableLiveData(PunchHours.EMPTY)
    /**
     * Today's worked seconds: the closed hours from loadPunchHours plus the running punch. The
     * ticker and onPunchTrackedTimeChanged advance it.
     */
    val elapsedSecondsLiveData = MutableLiveData(0L)

    /**
     * Recomputed on user changes only. The online check is taken at that moment and is not tracked
     * afterwards.
     */
    val canCreateProject: MutableLiveData<Boolean> = userLiveData.observeMapped { user ->
        user?.canCreateProject() == true && networkStateProvider.isOnline()
    }

    /**
     * Example: punch-in type MANUAL with a company gives true, while NO_GPS, a missing user or a
     * missing company each give false.
     */
    val isLocationTrackingEnabled: LiveData<Boolean> =
        combineLatest(
            userLiveData.map { user -> user?.punchInType },
            companyLiveData.map { company -> company != null }
        ) { values ->
            values[0] != null && values[0] != PunchInType.NO_GPS && values[1] == true
        }

    /**
     * The permission is checked only when the user LiveData changes, so a grant made later shows
     * up on the next user update, such as the one in onStart.
     */
    val isLocationPermissionGranted: MutableLiveData<Boolean> = userLiveData.observeMapped {
        permissionChecker.isLocationGranted()
    }

    val isLocationPermissionMissing: MutableLiveData<Boolean> =
        isLocationPermissionGranted.observeMapped { granted -> !granted }

    val showLocationPermissionWarning: LiveData<Boolean> =
        combineLatest(isLocationTrackingEnabled, isLocationPermissionMissing) { values ->
            values[0] == true && values[1] == true
        }

    /**
     * Any worked seconds today, closed or running, count.
     */
    val hasWorkedToday: MutableLiveData<Boolean> = elapsedSecondsLiveData.observeMapped { seconds -> seconds > 0 }

    val workSummary: LiveData<Pair<Long?, PunchHours?>> =
        combineLatest(elapsedSecondsLiveData, punchHoursLiveData) { values ->
            Pair(values[0] as Long?, values[1] as PunchHours?)
        }

    /**
     * Only the seconds are used: null becomes 0 and repeats are dropped before formatting. For
     * 3725 seconds, formatElapsedTime gives 1:02:05.
     */
    val workedTimeText: MutableLiveData<String> = workSummary
        .map { summary -> summary.first.orZero() }
        .distinctUntilChanged()
        .observeMapped { seconds -> DateUtils.formatElapsedTime(seconds) }

    val taskClickEvents = SingleLiveEvent<Task>()
    val editedTaskEvent = SingleLiveEvent<Task>()
    val addedNoteEvent = SingleLiveEvent<Note>()
    val taskLongClickEvents = SingleLiveEvent<Task>()
    val noteClickEvents = SingleLiveEvent<Note>()
    val showProjectListEvents = SingleLiveEvent<Unit>()
    val selectedPageLiveData = MutableLiveData<Int>()

    fun navigateClockInOutSplash(type: ClockInOutDialogType) {
        // Uses postValue, so background coroutines such as the clock success handlers can call it.
        clockInEvents.postValue(ActionGlobalClockInOutSplashDialog(type).toNavigationCommand())
    }

    /**
     * The users of the next clock request. onClockInClicked, onEmployeesSelected and clockOut()
     * fill it; request builders read it, and the offline success path reads it again after the
     * server call.
     */
    val selectedUsers = ArrayList<User>()
    /**
     * updateActiveUsers fills both lists from the selected project's punch metadata, without
     * deleted users. onEmployeesSelected picks clock-out users from this list and clock-in users
     * from availableUsersList.
     */
    val activeUsersList = ArrayList<BaseUser>()
    val availableUsersList = ArrayList<BaseUser>()

    init {
        viewModelScope.launch {
            // An empty id goes to the repository when no user is stored. A successful but empty
            // result leaves the active punch as it is.
            loadLatestPunch(appPreferences.user?.id ?: "")
        }
        // The socket's project_updates and punch_updates (EventBus.refreshProjectList) reload the
        // projects and the active punch; the auto clock-in's (isEnter, project) pairs are not for this.
        viewModelScope.launch {
            socketIoManager.eventBus.projectListFlowCollector.collect { if (it == Unit) { loadProjects(); refreshActivePunch() } }
        }
    }

    /**
     * The builder gets the users' ids, the reverse-geocoded address, and the clock type from the
     * user's punch-in type, or NO_GPS when the user has none. isOutside is set only on a punch
     * that has a location.
     */
    private suspend fun buildClockInRequest(
        projectId: String,
        users: List<User>,
        deviceLocation: Location?,
        projectLocation: AppLocation?
    ): ClockInOutRequest {
        val location = toAddressLocation(deviceLocation)
        val request = requestBuilder.buildClockInRequest(
            projectId,
            ArrayList(users.map { it.id }),
            location,
            appPreferences.user?.punchInType?.toClockInOutType() ?: com.solrolio.enums.ClockInOutType.NO_GPS
        )
        request.punch.location?.let { punchLocation ->
            var isOutside: Boolean? = null
            if (deviceLocation != null && projectLocation != null) {
                // The geofence check needs both the device location and the project location; a
                // project without a radius is checked against 100.
                isOutside = deviceLocation.isOutside(projectLocation.latLng, projectLocation.radius ?: 100f)
            }
            punchLocation.isOutside = isOutside
        }
        return request
    }

    /**
     * Same steps as buildClockInRequest but with the clock-out builder. clockOut() passes a null
     * project location when the project is not in the list, which leaves isOutside null.
     */
    private suspend fun buildClockOutRequest(
        projectId: String,
        users: List<User>,
        deviceLocation: Location?,
        projectLocation: AppLocation?
    ): ClockInOutRequest {
        val location = toAddressLocation(deviceLocation)
        val request = requestBuilder.buildClockOutRequest(
            projectId,
            ArrayList(users.map { it.id }),
            location,
            appPreferences.user?.punchInType?.toClockInOutType() ?: com.solrolio.enums.ClockInOutType.NO_GPS
        )
        request.punch.location?.let { punchLocation ->
            var isOutside: Boolean? = null
            if (deviceLocation != null && projectLocation != null) {
                isOutside = deviceLocation.isOutside(projectLocation.latLng, projectLocation.radius ?: 100f)
            }
            punchLocation.isOutside = isOutside
        }
        return request
    }

    private fun launchClockInOut(isClockIn: Boolean, request: ClockInOutRequest, project: Project?) {
        // Runs the server call in its own coroutine, so the location coroutine that called it ends
        // without waiting.
        viewModelScope.launch {
            if (isClockIn) {
                clockIn(request, project)
            } else {
                clockOut(request, project)
            }
        }
    }

    private suspend fun loadLatestPunch(userId: String) {
        // Takes the first of the user's active punches; an error clears it through
        // setActivePunch(null).
        when (val result = punchRepository.getActivePunches(userId)) {
            is DataSourceResult.Success -> {
                result.data?.firstOrNull()?.let { setActivePunch(it) }
            }

            is DataSourceResult.Error -> setActivePunch(null)
        }
    }

    internal suspend fun clockIn(request: ClockInOutRequest, project: Project?) {
        // Loading shows before the call. On a CONFLICT whose body is a ClockResponse with
        // overlapped punches, the overlap info opens with those punches. Any CONFLICT hides the
        // loading; other errors go to handleError.
        showLoading()
        when (val result = punchRepository.clockIn(request)) {
            is DataSourceResult.Success -> onClockInSuccess(request, result, project)
            is DataSourceResult.Error -> {
                val error = result.dataSourceError
                if (error.errorType == ErrorType.CONFLICT) {
                    val response = error.errorBody as? ClockResponse
                    response?.overlappedPunches?.let { overlappedPunches ->
                        clockInEvents.value =
                            ActionProjectDetailsToPunchOverlapInfo(overlappedPunches.toTypedArray()).toNavigationCommand()
                    }
                    hideLoading()
                } else {
                    handleError(error)
                }
            }
        }
    }

    internal suspend fun clockOut(request: ClockInOutRequest, project: Project?) {
        // Every error goes to handleError with no conflict branch. Success passes isClockOut as
        // true.
        showLoading()
        when (val result = punchRepository.clockOut(request)) {
            is DataSourceResult.Success -> onClockOutSuccess(request, true, result, project)
            is DataSourceResult.Error -> handleError(result.dataSourceError)
        }
    }

    private fun navigateToCreateProject(location: AppLocation?) {
        // Opens project creation in create mode with the given location, which is null when called
        // from the clock-in button.
        clockInEvents.value = CreateEditProjectAction(
            ProjectScreenScenario.CREATE_PROJECT,
            NavigateTo.DEFAULT,
            null,
            location
        ).toNavigationCommand()
    }

    /**
     * Collects both flows for the view model's lifetime. Each emitted project gets its own
     * location lookup and request, built from selectedUsers as they are at that moment; this path
     * does not fill them.
     */
    fun observeSharedEvents(clockInRequests: Flow<Project>, clockOutRequests: Flow<Project>) {
        viewModelScope.launch {
            clockInRequests.collect { project ->
                withCurrentLocation { location ->
                    val request = buildClockInRequest(project._id, selectedUsers, location, project.location)
                    launchClockInOut(true, request, project)
                }
            }
        }
        viewModelScope.launch {
            clockOutRequests.collect { project ->
                withCurrentLocation { location ->
                    val request = buildClockOutRequest(project._id, selectedUsers, location, project.location)
                    launchClockInOut(false, request, project)
                }
            }
        }
    }

    override fun onStart() {
        // Pushes the stored user and company into the LiveData. It then starts loads in parallel:
        // the company, the active punch, users followed by projects, and today's hours. Finally it
        // restarts the ticker and connects the socket.
        val preferences = appPreferences
        preferences.user?.let {
            userLiveData.value = it
        }
        preferences.company?.let {
            companyLiveData.value = it
        }
        viewModelScope.launch {
            val result = companyRepository.getCompany()
            // The success is cast unchecked to the company response; a null payload leaves the
            // company as it is.
            if (result is DataSourceResult.Success<*>) {
                result as DataSourceResult.Success<com.solrolio.entity.response.CompanyResponse>
                result.data?.let { companyLiveData.postValue(it.company) }
            }
        }

        // Fetch the active punch state
        refreshActivePunch()
        // The projects' available users are the local user table's, so the table is filled first.
        viewModelScope.launch { userRepository.fetchUsers(); loadProjects() }
        loadPunchHours()

        clockInJob?.cancel()
        clockInJob = viewModelScope.launch {
            // Advances the worked time once a second while a punch is active
            while (true) {
                delay(1000)
                // Counts only while the punch is active; with no punch or an inactive one the
                // value holds. After 60 ticks of an active punch, 0 becomes 60.
                if (activePunchLiveData.value?.isActive() == true) {
                    elapsedSecondsLiveData.value = (elapsedSecondsLiveData.value ?: 0L) + 1
                }
            }
        }

        socketIoManager.connect("ClockInMainViewModel")
    }

    /**
     * Runs [block] with the device location when the user's punch-in type uses GPS
     * and the permission is granted, otherwise with null.
     */
    fun withCurrentLocation(block: suspend (Location?) -> Unit) {
        // The block runs in a new coroutine, so this method returns at once. Punch-in types other
        // than AUTO, MANUAL and NO_GPS skip the block entirely.
        viewModelScope.launch {
            when (appPreferences.user?.punchInType ?: PunchInType.NO_GPS) {
                PunchInType.AUTO, PunchInType.MANUAL -> {
                    if (permissionChecker.isLocationGranted()) {
                        // Location is looked up only for GPS punch-in types when the permission is
                        // granted; in every other case the block gets null.
                        val location = locationProvider.awaitCurrentLocation()
                        block(location)
                    } else {
                        block(null)
                    }
                }

                PunchInType.NO_GPS -> block(null)
                else -> Unit
            }
        }
    }

    /**
     * Example: for ids [a, b, c], b gives 1. An unknown id or a missing list gives null instead of
     * -1.
     */
    fun findProjectIndex(projectId: String?): Int? {
        val projects = projectsLiveData.value
        val index = projects?.indexOfFirst { project -> project._id == projectId }
        return if (index != null && index >= 0) index else null
    }

    suspend fun toAddressLocation(location: Location?): AppLocation? {
        // Null input gives null without a lookup; otherwise the coordinates are reverse geocoded
        // and the address is formatted into the app's location type.
        if (location == null) return null
        val utils = geoAddressUtils
        val address = geocodingConverter.reverseGeocode(location.latitude, location.longitude)
        return utils.toLocation(address)
    }

    /** Navigation to the clock-in/out splash dialog of the type given. */
    val hasNoProjectsDialogType = SingleLiveEvent<NavigationCommand>()

    /** True once the first project load has finished. */
    val projectsLoaded: Boolean get() = readyFlag

    fun onSyncCompanyProjectsEvent() = loadProjects()

    fun onSyncUserEvent() {
        userLiveData.postValue(appPreferences.user)
    }

    fun onMultipleTimePunchesCommentEnabledEvent() {
        companyLiveData.postValue(appPreferences.company)
    }

    fun fetchActivePunch(userId: String) {
        // An empty id skips the reload. The id itself is not passed on, because refreshActivePunch
        // reads the stored user.
        if (userId.isNotEmpty()) refreshActivePunch()
    }

    /** Height of the work day tracker, as measured by the screen. */
    val workDayTrackerHeight = MutableLiveData<Int>()

    /**
     * The clock-in button: the current user clocks in on the selected project. With no project
     * at all, a user goes to project creation instead.
     */
    fun onClockInClicked() {
        val project = getSelectedProject()
        // With no selected project, creation opens only when the list is empty and the user may
        // create projects; otherwise the tap does nothing.
        if (project == null) {
            if (hasNoProjects() && appPreferences.user?.canCreateProject() == true) navigateToCreateProject(null)
            return
        }
        val user = appPreferences.user ?: return
        // The current user alone replaces any earlier selection before the request is built.
        selectedUsers.setAll(listOf(user))
        withCurrentLocation { location ->
            launchClockInOut(true, buildClockInRequest(project._id, selectedUsers, location, project.location), project)
        }
    }

    /** Clocks the chosen employees of the selected project in or out. */
    fun onEmployeesSelected(ids: Array<String>, isClockIn: Boolean) {
        // Nothing happens without a selected project or with no ids. Example: ids [u2] for a
        // clock-in keep only u2 from availableUsersList, and ids not in the pool are dropped.
        val project = getSelectedProject() ?: return
        if (ids.isEmpty()) return
        val pool = if (isClockIn) availableUsersList else activeUsersList
        selectedUsers.setAll(pool.filter { it.id in ids }.map { it.toUser() })
        withCurrentLocation { location ->
            val request = if (isClockIn) {
                buildClockInRequest(project._id, selectedUsers, location, project.location)
            } else {
                buildClockOutRequest(project._id, selectedUsers, location, project.location)
            }
            launchClockInOut(isClockIn, request, project)
        }
    }

    /** Opens the system picker for photos of the selected project. */
    fun loadPhotos() {
        // The reason is marked before the picker leaves the screen. The picker allows several
        // images of any image type.
        keepProjectReason = KeepCurrentProjectReason.ADD_PHOTO
        intentEvents.postValue(Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))
    }

    /** Opens directions to the project's location in a maps app. */
    fun openDirections(project: Project) {
        val location = project.location
        // The destination is the project's latitude and longitude in a navigation URI, for any
        // maps app that handles it.
        intentEvents.postValue(Intent(Intent.ACTION_VIEW,
            android.net.Uri.parse("google.navigation:q=${location.latitude},${location.longitude}")))
    }

    fun getSelectedProject(): Project? = projectSelectionLiveData.value?.project

    suspend fun onClockInSuccess(
        request: ClockInOutRequest,
        success: DataSourceResult.Success<ClockResponse>,
        project: Project?
    ) {
        var response = success.data
        // An offline save (source LOCAL_DB) gets a locally built response from the offline helper,
        // using selectedUsers and a clock-out flag of false.
        if (success.source == DataSourceType.LOCAL_DB) {
            // Saved offline: build the response locally
            response = offlinePunchDataHelper.clockIn(
                request,
                project,
                request.punch.location,
                selectedUsers,
                false
            )
        }
        // Loading hides before the splash opens. Projects, the active punch and hours then reload,
        // each in its own coroutine.
        hideLoading()
        keepProjectReason = KeepCurrentProjectReason.CLOCK_IN
        navigateClockInOutSplash(ClockInOutDialogType.ClockIn.Manual())
        loadProjects()
        refreshActivePunch()
        loadPunchHours()
    }

    suspend fun onClockOutSuccess(
        request: ClockInOutRequest,
        isClockOut: Boolean,
        success: DataSourceResult.Success<ClockResponse>,
        project: Project?
    ) {
        if (isClockOut) {
            // On a clock-out, the cached active punches of the request's users are removed before
            // anything else.
            networkCacheCleaner.removeActivePunchesForUsers(ArrayList(request.punch.users.map { it.id }))
        }
        var response = success.data
        // Offline saves build the response through the same helper as clock-in, passing isClockOut
        // so the helper treats it as a clock-out.
        if (success.source == DataSourceType.LOCAL_DB) {
            // Saved offline: build the response locally
            response = offlinePunchDataHelper.clockIn(
                request,
                project,
                request.punch.location,
                selectedUsers,
                isClockOut
            )
        }
        hideLoading()
        keepProjectReason = KeepCurrentProjectReason.CLOCK_OUT
        (response?.punch?.firstOrNull()?.project?.toProject() ?: project)?.let { punchProject ->
            navigateClockInOutSplash(ClockInOutDialogType.ClockOut.Manual(
                punchProject, response?.punch.orEmpty().toTypedArray(), selectedUsers.toTypedArray()))
        }
        activePunchLiveData.postValue(null)
        // The same destination id that setActivePunch posts when there is no punch, sent before
        // the state goes Idle and the three reloads run.
        childNavigationEvents.value = ActionOnlyNavDirections(2131361874).toNavigationCommand()
        setUiState(ClockInUiState.Idle)
        loadProjects()
        refreshActivePunch()
        loadPunchHours()
    }

    fun addPhotos(files: List<File>) {
        // The reason is set even when the list is empty.
        keepProjectReason = KeepCurrentProjectReason.ADD_PHOTO
        if (files.isEmpty()) return

        // The target is the active punch's project, else the selected project; with neither,
        // nothing uploads.
        val targetProjectId = projectIdLiveData.value ?: getSelectedProject()?._id ?: return
        // Example: 12 files upload the first 10 and show a toast.
        val photos = files.take(10)

        if (files.size > 10) {
            showToast(2132018732)
        }

        viewModelScope.launch {
            // Each file becomes a form part named images with an image media type, and all parts
            // go in one upload for the project.
            val parts = photos.map { file ->
                okhttp3.MultipartBody.Part.createFormData("images", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            }.toTypedArray()
            photoRepository.apiCall { photoRepository.apiService.uploadPhotos(targetProjectId, null, parts).toDataSourceResult() }
        }
    }

    fun isSelectingLocation(): Boolean {
        return clockStateFlow.value?.current is ClockInUiState.SelectProjectLocation
    }

    /**
     * A missing list counts as empty.
     */
    fun hasNoProjects(): Boolean = projectsLiveData.value?.isEmpty() ?: true

    /** A confirmation the clock screen asked for was accepted: the active punch is read again. */
    fun onResultAccepted() = refreshActivePunch()

    fun refreshActivePunch() {
        // Needs a stored user. The loading flag brackets the sync, and an error clears the active
        // punch.
        val user = appPreferences.user ?: return
        viewModelScope.launch {
            isActivePunchLoading.postValue(true)
            when (val result = punchRepository.syncPunches(user.id)) {
                is DataSourceResult.Success -> {
                    result.data?.let { setActivePunch(it.punch) }
                }

                is DataSourceResult.Error -> setActivePunch(null)
            }
            isActivePunchLoading.postValue(false)
        }
    }

    fun loadProjects() {
        viewModelScope.launch {
            // The full-screen loading shows only on the first load while no punch is active;
            // showProjects hides it after sorting.
            if (!readyFlag && activePunchLiveData.value == null) {
                showLoading()
            }
            val result = projectRepository.fetchProjectsIfNeeded(arrayOf("current"))
            // Loaded before the list is shown, so the button text computed from the list sees it.
            readyFlag = true
            when (result) {
                is DataSourceResult.Success -> {
                    val fetched = result.data?.projects ?: emptyList()
                    showProjects(fetched)
                }

                is DataSourceResult.Error -> {
                    // An error still publishes an empty list, so the selection is cleared and
                    // loading hides, and then the error is reported.
                    showProjects(ArrayList())
                    handleError(result.dataSourceError)
                }
            }
        }
    }

    private fun showProjects(projects: List<Project>) {
        // With a location, projects are ordered nearest first by straight-line distance; without
        // one, the server order stays. Example: distances of 900, 200 and 500 metres give the 2nd,
        // 3rd, then 1st project.
        withCurrentLocation { location ->
            projectsLiveData.value = if (location == null) projects else projects.sortedBy { project ->
                val distance = FloatArray(1)
                Location.distanceBetween(location.latitude, location.longitude, project.location.latitude, project.location.longitude, distance)
                distance[0]
            }
            // The first card is the selected one until the user scrolls the list; each load selects
            // the selected project again from the loaded list, so the panel gets its fresh users.
            if (projects.isNotEmpty()) selectProject(findProjectIndex(getSelectedProject()?._id) ?: 0) else projectSelectionLiveData.value = null
            hideLoading()
        }
    }

    fun loadPunchHours() {
        val user = appPreferences.user ?: return
        // Runs on the default dispatcher, so every LiveData write uses postValue. The range is
        // today in local time, from the start of the day to 23:59:59.999.
        viewModelScope.launch(Dispatchers.Default) {
            isPunchHoursLoading.postValue(true)
            val from = dateTimeUtils.formatDateTime(Date().startOfDay().time)
            val endOfDay = Calendar.getInstance().apply {
                time = Date()
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }.time
            val to = dateTimeUtils.formatDateTime(endOfDay.time)
            when (val result = UpdateUserLambda2(punchRepository, user.id, from, to)()) {
                is DataSourceResult.Success -> {
                    result.data?.let { punchHoursResponse ->
                        val hours = PunchHours(
                            punchHoursResponse.workingHours,
                            punchHoursResponse.travelTime,
                            punchHoursResponse.unpaidHours,
                            punchHoursResponse.totalAmountPaid,
                            punchHoursResponse.scheduledHours
                        )
                        // A running punch adds its worked time: 30 minutes running plus 2 hours
                        // closed gives 1800 + 7200 = 9000 seconds.
                        val runningPunch = activePunch.value?.takeIf { it.isActive() }
                        val workedMillis = runningPunch?.workedMillis(dateTimeUtils)
                        elapsedSecondsLiveData.postValue(
                            TimeUnit.MILLISECONDS.toSeconds(workedMillis.orZero()) + hours.totalSeconds
                        )
                        punchHoursLiveData.postValue(hours)
                    }
                }

                is DataSourceResult.Error -> handleError(result.dataSourceError)
            }
            isPunchHoursLoading.postValue(false)
        }
    }

    fun navigateToProjectUsers(users: ArrayList<User>, isClockIn: Boolean) {
        // Nothing happens without a selected project.
        getSelectedProject()?.let {
            clockInEvents.value = ActionProjectDetailFragmentToSelectEmployeesClockInOutDialog(isClockIn, users.toTypedArray(), it).toNavigationCommand()
        }
    }

    val geofenceRadius = MutableLiveData<Float>()

    fun updateGeofenceRadius(radius: Float) {
        geofenceRadius.value = radius
    }

    fun selectProject(index: Int) {
        // The index must be inside the current list, or get throws. The selection's flag is false
        // while a location is being chosen, and the panel's user lists are refreshed from the new
        // project.
        val project = projectsLiveData.value?.get(index)
        projectSelectionLiveData.value = ProjectSelection(project, !isSelectingLocation())
        updateActiveUsers(project)
    }

    fun setActivePunch(punch: Punch?) {
        // The value is set first, so the check below reads the new punch. The screen switches only
        // when no keep reason is pending or a punch exists: null goes to Idle and its destination,
        // a punch to OnClock and the other destination.
        activePunchLiveData.value = punch
        if (keepUiStateReason == null || punch != null) {
            if (activePunchLiveData.value == null) {
                childNavigationEvents.value = ActionOnlyNavDirections(2131361874).toNavigationCommand()
                setUiState(ClockInUiState.Idle)
            } else {
                setUiState(ClockInUiState.OnClock)
                childNavigationEvents.value = ActionOnlyNavDirections(2131362043).toNavigationCommand()
            }
        }
        // Cleared in every case, so a keep reason affects at most one call.
        keepUiStateReason = null
    }

    fun updateActiveUsers(project: Project?) {
        // A null project or missing punch metadata keeps the previous lists.
        if (project == null) return
        val punchMetaData = project.punchMetaData ?: return

        activeUsersList.setAll(punchMetaData.activeUsers.filter { !it.deleted })
        availableUsersList.setAll(punchMetaData.availableUsers.filter { !it.deleted })
    }

    fun updateProjectLocation(latitude: Double, longitude: Double) {
        // Only users who may create projects, while online, enter location selection; for everyone
        // else only the location job is cancelled.
        locationJob?.cancel()
        val user = appPreferences.user
        if (user != null && user.canCreateProject() && networkStateProvider.isOnline()) {
            setUiState(ClockInUiState.SelectProjectLocation)
        }
    }

    fun setUiState(state: ClockInUiState) {
        // Launched on viewModelScope, whose main dispatcher lets callers on background threads
        // change the state.
        viewModelScope.launch {
            clockStateFlow.value = ClockInUiStateHolder(state)
        }
    }

    fun onBack() {
        val holder = clockStateFlow.distinctUntilChanged().value
        // In location selection, back waits for a location lookup and then restores OnClock or
        // Idle depending on whether a punch is active. In any other state it navigates back.
        if (holder?.current == ClockInUiState.SelectProjectLocation) {
            locationJob?.cancel()
            withCurrentLocation {
                setUiState(
                    if (activePunchLiveData.value == null) ClockInUiState.Idle else ClockInUiState.OnClock
                )
            }
        } else {
            navigateBack()
        }
    }


    // The on-clock screen (OnClockFragment) shares this view model with the clock screen.

    val analytics: AnalyticsCoordinator get() = analyticsEngine

    /** Height the on-clock screen keeps free at its bottom: the work day tracker's. */
    val minimumHeight: LiveData<Int> get() = workDayTrackerHeight

    val onTaskCreated = SingleLiveEvent<Task>()
    val onTaskEdited: LiveData<Task> get() = editedTaskEvent
    val onNoteEntered: LiveData<Note> get() = addedNoteEvent
    val punchLoading: LiveData<Boolean> get() = isActivePunchLoading
    val punchHoursLoading: LiveData<Boolean> get() = isPunchHoursLoading

    fun launchAction(block: suspend () -> Unit) {
        // The block runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { block() }
    }

    /** Screen actions built with this view model (add note, task, photos) run in place. */
    fun navigateTo(action: () -> Unit) = action()

    fun perform(action: () -> Unit) = action()

    /** The work-day tracker's "Set up schedule" shows for an owner whose company is not set up yet. */
    val showSetupScheduleBtn: LiveData<Boolean> = combineLatest(userLiveData, companyLiveData) { values ->
        OwnerUserPredicate(values[0] as User?) && !CompanySetupPredicate(values[1] as Company?)
    }

    /** The work-day tracker's trial days badge shows for an owner whose company is in its trial. */
    val trialDaysVisibility = MediatorLiveData<Boolean>().apply {
        // Slot 0 holds the company, slot 1 the user.
        val values = arrayOfNulls<Any?>(2)
        val computer = TrialOwnerComputer(values, this)
        addSource(companyLiveData) { values[0] = it; computer() }
        addSource(userLiveData) { values[1] = it; computer() }
    }

    /** Whole days left until the company's trial ends. */
    val trialDaysLiveData = MediatorLiveData<Long>().apply {
        val calculator = TrialDaysCalculator(this, this@ClockInMainViewModel)
        addSource(companyLiveData) { calculator(it) }
    }

    /** The on-clock "Clock out" button: the current user leaves the active punch's project. */
    suspend fun clockOut() {
        // Needs an active punch and a stored user. The project id comes from the punch, else from
        // its embedded project.
        val punch = activePunchLiveData.value ?: return
        val user = appPreferences.user ?: return
        val projectId = punch.projectId ?: punch.project?._id ?: return
        // A project missing from the list leaves the geofence check without a location.
        val project = projectsLiveData.value?.firstOrNull { it._id == projectId }
        selectedUsers.setAll(listOf(user))
        withCurrentLocation { location ->
            clockOut(buildClockOutRequest(projectId, selectedUsers, location, project?.location), project)
        }
    }

    /** The running punch's worked seconds, from the on-clock screen, on top of today's closed hours. */
    fun onPunchTrackedTimeChanged(seconds: Long) {
        // Example: 7200 closed seconds plus 600 tracked seconds gives 7800; with no hours loaded
        // yet, the base is 0.
        elapsedSecondsLiveData.value = (punchHoursLiveData.value?.totalSeconds ?: 0L) + seconds
    }

    /** The on-clock screen edited the punch: it becomes the active punch and today's hours reload. */
    fun onPunchUpdated(punch: Punch) {
        setActivePunch(punch)
        loadPunchHours()
    }

    /** Reloads the company from the backend (pull to refresh). */
    fun refreshCompany() {
        viewModelScope.launch {
            // Same reload as in onStart, but a payload of another type is skipped by the safe
            // cast.
            val result = companyRepository.getCompany()
            if (result is DataSourceResult.Success<*>) {
                (result.data as? com.solrolio.entity.response.CompanyResponse)?.let { companyLiveData.postValue(it.company) }
            }
        }
    }


    /**
     * Splits seconds into whole hours and the minutes left over; leftover seconds are dropped.
     * Example: 3725 seconds gives 1 hour and 62 - 60 = 2 minutes.
     */
    class ElapsedTimeSplitter(private val allHoursAndMinutes: MutableLiveData<Pair<Long, Long>>) : (Long) -> Unit {
        override fun invoke(v: Long) {
            val hours = TimeUnit.SECONDS.toHours(v)
            val minutes = TimeUnit.SECONDS.toMinutes(v) - TimeUnit.HOURS.toMinutes(hours)
            allHoursAndMinutes.postValue(Pair(hours, minutes))
        }
    }

    /**
     * Posts the green photo drawable for true and the red close drawable for false.
     */
    class StatusIconMapper(  private val statusIconId: MutableLiveData<Int>) : (Boolean) -> Unit {
        override fun invoke(v: Boolean){
            statusIconId.postValue(if (v) {
                R.drawable.ic_photo_green
            } else {
                R.drawable.ic_red_close
            })
        }
    }

    class SourceEventCollectJob( private val source: Flow<AppEventSource>,
            private  val viewModel: ClockInMainViewModel,
        ){
        suspend fun run() {
            // Any throwable from the flow or the collector is printed and ends the collection.
            try {
                source.collect(DefaultSourceCollector(viewModel))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        class DefaultSourceCollector( private val viewModel: ClockInMainViewModel,): FlowCollector<AppEventSource>{
            override suspend fun emit(value: AppEventSource) {
                // Only DEFAULT events act: they reload projects and republish the user and company
                // from preferences.
                if (value == AppEventSource.DEFAULT) {
                    viewModel.onSyncCompanyProjectsEvent()
                    viewModel.onSyncUserEvent()
                    viewModel.onMultipleTimePunchesCommentEnabledEvent()
                }
            }
        }
    }

    /**
     * On each emitted event, fetch the active punch of the current user.
     */
    class UserIdLoadJob(private val source: Flow<Unit>,
    private val viewModel: ClockInMainViewModel
    ){
        suspend fun run() {
                try {
                    source
                        .collect(UserIdCollector(viewModel))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

        }
        class UserIdCollector(private val viewModel: ClockInMainViewModel):FlowCollector<Unit>{
            override suspend fun emit(value: Unit) {
                // With no stored user the id is empty, and fetchActivePunch does nothing.
                val currentUserId = viewModel.appPreferences.user?.id.orEmpty()
                viewModel.fetchActivePunch(currentUserId)
            }
        }
    }

    /**
     * Extract the project ID of a punch.
     */
    object PunchProjectIdMapper:(Punch?)->Any? {
        /**
         * Reads only projectId, without the fallback to the embedded project that clockOut() uses.
         */
        override fun invoke(v: Punch?): Any? {
            return v?.projectId
        }
    }

    /**
     * Post a navigation command to the clock in/out dialog of the given type.
     */
    class DialogTypeNavigator(private val viewModel: ClockInMainViewModel):(ClockInOutDialogType)->Unit{
        override fun invoke(v:ClockInOutDialogType) {
            // Posts to hasNoProjectsDialogType, not to clockInEvents.
            viewModel.hasNoProjectsDialogType.postValue(ActionGlobalClockInOutSplashDialog(v).toNavigationCommand())
        }
    }

    object OwnerUserPredicate:(User?)-> Boolean {
        override fun invoke(v: User?): Boolean {
            return v?.isOwner() == true
        }
    }

    object CompanySetupPredicate:(Company?)-> Boolean {
        override fun invoke(v: Company?): Boolean {
            return v?.isCompanySetUp() == true
        }
    }

    object LessThan100Predicate:(Number)-> Boolean {
        override fun invoke(v: Number): Boolean {
            // Truncates first: 99.9 becomes 99 and passes, while 100.0 does not.
            return v.toInt() < 100
        }
    }

    class ClockInStateUpdater(
        private val v: ClockInUiState, private val viewModel: ClockInMainViewModel
    ){
        /**
         * Posts a copy of the current holder built from the given state and the holder's current
         * state; with no holder it posts null.
         */
        suspend operator fun invoke() {
            val holder = viewModel.clockStateFlow.value
            viewModel.clockStateFlow.postValue(holder?.copy(v, holder.current))
        }
    }

    /**
     * Update ENABLED state for clock in buttons.
     */
    class ClockInEnabledComputer(private val values: Array<Any?>, private val clockInEnabled: MediatorLiveData<Boolean>) : () -> Unit {
        /**
         * Copies the slots so the destructuring sees fixed values. With projects, clock-in is
         * enabled when the selected project is open to everyone or lists the user; with none, only
         * for users who may create projects. Example: a restricted project with the user
         * unassigned gives false, and so does having projects with no selection.
         */
        override operator fun invoke() = values.copyOf(3).let { (v1, v2, v3) ->
            val currentUser = v1 as User?
            // Nothing is posted until the project list is available
            val projectsList = v2 as List<Project>? ?: return@let
            val selectedProject = v3 as ProjectSelection?
            val canCreateProjects = currentUser?.canCreateProject() == true
            val selectedProjectId = selectedProject?.project?.isOnlyAssignedEmployeesClockIn == false
            val currentUserIsAssigned =
                selectedProject?.project?.assignedEmployees?.any { it.id == currentUser?.id } == true

            clockInEnabled.postValue((projectsList.isNotEmpty() && (selectedProjectId || currentUserIsAssigned)) ||
                    (projectsList.isEmpty() && canCreateProjects))
        }
    }

    /**
     * Update text for Clock In buttons.
     */
    class ClockInButtonTextComputer(private val values: Array<Any?>, private val clockInButtonText: MediatorLiveData<Int>, private val viewModel: ClockInMainViewModel) : () -> Unit {
        override operator fun invoke() {
            // Copies the four slots and posts nothing until both the project list and the state
            // holder are present.
            values.copyOf(4).let { (v1, v2, v3, v4) ->
                val currentUser = v1 as User?
                // Nothing is posted until the project list and the state are available
                val projectsList = v2 as List<Project>? ?: return@let
                val selectedProject = v3 as ProjectSelection?
                val currentState = v4 as ClockInUiStateHolder? ?: return@let

                val canCreateProjects = currentUser?.canCreateProject() == true
                val isClockInBtnVisible = currentState.current.isClockInBtnVisible
                val projectsEmpty = projectsList.isEmpty()
                // Despite its name, this is true when the project is restricted to assigned
                // employees and the user is not among them.
                val currentUserAssigned =
                    selectedProject?.project?.isOnlyAssignedEmployeesClockIn == true && selectedProject.project.assignedEmployees.none {
                        it.id == currentUser?.id
                    }

                // Checked in order: no projects for a user who cannot create one, then not
                // assigned, then the plain text. The first two also need projectsLoaded and a
                // state that shows the button.
                clockInButtonText.postValue(
                    if (viewModel.projectsLoaded && isClockInBtnVisible && !canCreateProjects && projectsEmpty) {
                        R.string.text_clock_in_not_created_project
                    } else if (viewModel.projectsLoaded && isClockInBtnVisible && currentUserAssigned) {
                        R.string.text_clock_in_not_assigned
                    } else {
                        R.string.text_clock_in
                    }
                )
            }
        }
    }

    /**
     * Update state for the trial owner message.
     */
    class TrialOwnerComputer(private val values: Array<Any?>, private val showTrialOwnerMessage: MediatorLiveData<Boolean>) : () -> Unit {
        override operator fun invoke() {
            // Reads the slots directly without copying them. The result is true only for a trial
            // subscription together with an owner.
            values.let { (v1, v2) ->
                // Nothing is posted until the company is available
                val company = v1 as Company? ?: return@let
                val currentUser = v2 as User?

                showTrialOwnerMessage.postValue(
                    company.subscription?.isTrial() == true && currentUser?.isOwner() == true)
            }
        }
    }

    /**
     * Posts true when the first value is true and the second is false.
     */
    class BoolAndNotComputer(private val v1: Array<Any?>, private val showAddAiClockInReason: MediatorLiveData<Boolean>) : () -> Unit {
        /**
         * Posts first && !second once both slots hold booleans; a null in either posts nothing.
         * Example: true and false give true.
         */
        override operator fun invoke() {
            (v1).let { (v1, v2) ->
                    val company = v1 as Boolean? ?: return@let
                    val checkSub = v2 as Boolean? ?: return@let
                    showAddAiClockInReason.postValue(company && !checkSub)
                }
        }
    }
}
