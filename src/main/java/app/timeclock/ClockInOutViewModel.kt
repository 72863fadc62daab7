/*
 * Drives a project's time-clock screen: it loads the project, the day's punches and travel times,
 * publishes them through LiveData and single events, and clocks the current user or chosen
 * employees in or out. A punch starts at a button handler, goes through handlePunchInType and, for
 * GPS punch types, withLocationPermission, then clockInOutWithLocation builds the request and
 * clockIn or clockOut sends it. handleClockResponse shows overlap info or a result dialog, then
 * calls loadProject, which feeds onProjectLoaded and loadPunchData. The shared state is project,
 * activeUsers, availableUsers, punches, selectedUsers and two timers, and every reload rewrites
 * it. The init block must read the navigation arguments first, because every fetch uses
 * args.projectId.
 */
package app.timeclock

import android.content.Intent
import android.content.res.Resources
import com.solrolio.R
import android.location.Location
import android.net.Uri
import android.text.Spannable
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsCoordinator
import app.camera.ClockInService
import app.camera.ImageDownloader
import app.camera.CompanyInviteChecker
import app.camera.PinnedProjectsStore
import app.camera.PunchNotifier
import app.clockin.ClockInOutRequestBuilder
import app.clockin.CompanyCamLinks
import analytics.AnalyticsEvent
import app.core.DateTimeHelper
import app.core.GeocoderAddressFormatter
import app.core.ImageFileHelper
import app.core.IntentFactory
import app.core.PermissionRequester
import app.di.ActionGlobalClockInOutSplashDialog
import geocoding.GeocodingConverter
import app.geofence.MapController
import app.location.LocationProvider
import app.media.capture.ProjectMarkerProvider
import app.navigation.project.ActionProjectDetailFragmentToSelectEmployeesClockInOutDialog
import app.navigation.project.ActionProjectDetailsToPunchOverlapInfo
import app.navigation.project.ActionProjectDetailsToSelectDateAndTypeForExport
import app.navigation.project.ProjectDetailsFragmentArgs
import com.solrolio.view.fragment.project.details.PunchApproveReference
import com.solrolio.view.fragment.project.details.PunchDeleteAction
import com.solrolio.view.fragment.project.details.PunchRejectReference
import com.solrolio.view.fragment.project.details.PunchSubmitAction
import app.navigation.project.ActionProjectDetailsFragmentToCreateEditHeadOfficeFragment
import app.navigation.project.ActionProjectDetailsToCreateEditSupplier
import app.navigation.project.ActionProjectDetailsFragmentToCreateEditProjectFragment
import android.os.Bundle
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import androidx.navigation.ActionOnlyNavDirections
import app.onboarding3.BaseViewModel
import app.pdf2.PdfReportGenerator
import app.preferences.flow.AppPreferences
import app.project.sorting.PunchOverlapGrouper
import app.punches.ActivePunchCleaner
import app.sync2.FirstProjectLambda
import app.sync2.ProjectByIdLambda
import app.sync2.ProjectRepository
import app.sync2.PunchRepository
import app.sync2.UserRepository
import app.livedata.SingleLiveEvent
import app.ui.isFartherThan
import app.ui.isNonEmpty
import app.ui.replaceAll
import app.ui.styledSuffix
import app.ui.unboxLongOrZero
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.datasource.core.DataSourceResult.Error
import com.solrolio.datasource.core.DataSourceResult.Success
import com.solrolio.entity.clockIn.ClockInOutDialogType
import com.solrolio.entity.company.Company
import com.solrolio.entity.fileTypeSelectorConfig.FileTypeSelectorConfig
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchInData
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.response.ClockResponse
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.entity.response.PunchesResponse
import com.solrolio.entity.response.UsersResponseDataObject
import com.solrolio.entity.user.BaseUser
import com.solrolio.entity.user.User
import com.solrolio.enums.DataSourceType
import com.solrolio.enums.PunchInType
import com.solrolio.enums.SnackbarType
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only init reads savedState. The other constructor values are collaborators this class calls.
 */
class ClockInOutViewModel(
    savedState: SavedStateHandle,
    val mapMarkerProvider: ProjectMarkerProvider,
    private val offlinePunchDataHelper: ClockInService,
    private val networkCacheCleaner: ActivePunchCleaner,
    private val geocodingConverter: GeocodingConverter,
    val googleMapDelegate: MapController,
    private val permissionChecker: PermissionRequester,
    private val projectRepository: ProjectRepository,
    private val pinProjectHelper: PinnedProjectsStore,
    private val locationProvider: LocationProvider,
    private val analyticsEngine: AnalyticsCoordinator,
    private val geoAddressUtils: GeocoderAddressFormatter,
    private val punchRepository: PunchRepository,
    val appPreferences: AppPreferences,
    private val requestBuilder: ClockInOutRequestBuilder,
    private val userRepository: UserRepository,
    val dateTimeUtils: DateTimeHelper,
    private val pdfProvider: PdfReportGenerator,
    val intentUtils: IntentFactory,
    private val downloadHelper: ImageDownloader,
    private val fileUtils: ImageFileHelper,
    val companyCamLinkProvider: CompanyCamLinks,
    private val punchOverlapSorter: PunchOverlapGrouper,
    private val companyProgressHelper: CompanyInviteChecker,
    val resources: Resources
) : BaseViewModel() {
    val projectLiveData = MutableLiveData<Project>()
    val isProjectPinned = MutableLiveData<Boolean>()
    val isEvsaRiaCardVisibleLiveData = MutableLiveData<Boolean>()
    val canEditProjectLiveData = MutableLiveData<Boolean>()
    val navigateToItemDetailsEvent = SingleLiveEvent<List<Uri>>()
    val budgetHoursLiveData = MutableLiveData<Long>()
    val labourTimeLiveData = MutableLiveData<Long>()
    val budgetCostLiveData = MutableLiveData<Long>()
    /**
     * Holds a Double because actualCost is fractional, while the budget and labour-time values are
     * Longs.
     */
    val labourCostLiveData = MutableLiveData<Double>()
    val launchIntentEvent = SingleLiveEvent<Intent>()
    val isClockedInLiveData = MutableLiveData<Boolean>()
    val captionTitleLiveData = MutableLiveData<String>()
    val subtitleTextLiveData = MutableLiveData<String?>()
    val evsaRiaLiveData = MutableLiveData<List<PunchInData>>()
    val captionTimerLiveData = MutableLiveData<Spannable>()
    val isActiveLiveData = MutableLiveData<Boolean>()
    /**
     * First holds the ids of active users, second the ids of available users, both taken from the
     * project's punch metadata with deleted users removed.
     */
    val activeUsersLiveData = MutableLiveData<Pair<List<String?>, List<String?>>>()
    val isProjectActiveLiveData = MutableLiveData<Boolean>()
    val isOwnerOrManagerLiveData = MutableLiveData<Boolean>()
    val isLoadingLiveData = MutableLiveData<Boolean>()
    val punchLiveData = MutableLiveData<Punch>()
    val navigateBackEvent = SingleLiveEvent<Unit?>()
    val isCompanyCamConnStatusBarVisible = MutableLiveData<Boolean>()
    val navigateIntentEvent = SingleLiveEvent<Intent?>()
    val isHeadOffice = MutableLiveData<Boolean>()
    val hasInternetLiveData = MutableLiveData<Boolean>()
    val collapseAddTimeBtnEvent = SingleLiveEvent<Unit>()
    val integrationLauncher = SingleLiveEvent<Intent>()

    /**
     * Ticks each second while the current user has an active punch. loadPunchData restarts or
     * stops it on every reload and onCleared cancels it.
     */
    var punchTimer: Timer? = null
    /**
     * Runs ActivePunchTask once a minute while any user on the project is active. loadPunchData
     * replaces it on each reload so that only one copy runs.
     */
    var travelTimer: Timer? = null
    private val projectWithUsersLiveData = MutableLiveData<Any?>()
    /**
     * Assigned once in init, so it holds the project id that fetchPunches and loadProject use.
     */
    private val args: ProjectDetailsFragmentArgs

    /**
     * Milliseconds since the current user's active punch was clocked in, never below zero. It is
     * set to zero whenever punchTimer is stopped.
     */
    var elapsedMillis: Long = 0
    /**
     * Read once when the view model is created, so later preference changes don't reach company or
     * currentUser.
     */
    val company: Company? = appPreferences.company
    var project: Project? = null
    private val currentUser: User? = appPreferences.user
    /**
     * Filled by loadUsers. handleClockResponse passes it to the offline punch helper and to the
     * clock-out dialog.
     */
    val selectedUsers: MutableList<User> = ArrayList<User>()
    /**
     * The users clocked in on this project. handlePunchInType uses it to choose between clocking
     * in and clocking out.
     */
    val activeUsers: MutableList<BaseUser> = ArrayList<BaseUser>()
    private val availableUsers: MutableList<BaseUser> = ArrayList<BaseUser>()
    /**
     * Rewritten on the main thread and read by ActivePunchTask on the timer thread, so writes lock
     * on the list itself.
     */
    val punches: MutableList<Punch> = ArrayList<Punch>()
    private val clockInOutDialogHelper: PunchNotifier

    /**
     * A null project id returns at once. On success the project is read again and the loader
     * hidden. On error the loader is not hidden here.
     */
    suspend fun fetchUserPunchStatus(projectId: String?) {
        when (val result = punchRepository.loadProjectPunches(projectId ?: return)) {
            is Success<*> -> {
                loadProject()
                hideLoading()
            }

            is Error -> handleError(result.dataSourceError)
        }
    }

    init {
        // The snackbar callback ignores its first Int and always uses the generic warning title,
        // passing the action text, type and format arguments through. The second argument opens
        // the clock-in/out splash dialog.
        clockInOutDialogHelper =
            PunchNotifier(
                { _: Int?, actionTextResId: Int, snackbarType: SnackbarType, titleArgs: Array<Any>, detailsArgs: Array<Any> ->
                    showSnackbar(
                        R.string.generic_action_warning,
                        actionTextResId,
                        snackbarType,
                        titleArgs,
                        detailsArgs
                    )
                },
                ::navigateToClockInOutSplash
            )

        // A missing key and a null value are both treated as a caller error, so a screen without a
        // project id fails when it is built.
        if (!savedState.contains("projectId")) {
            throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
        }
        val projectId = savedState.get<String>("projectId")
            ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
        // isProjectComplete defaults to false when the key is absent. A stored null throws.
        val isProjectComplete: Boolean = if (savedState.contains("isProjectComplete")) {
            savedState.get<Boolean>("isProjectComplete")
                ?: throw IllegalArgumentException("Argument \"isProjectComplete\" of type boolean does not support null values")
        } else {
            false
        }
        // Optional, so it stays null unless the caller passed a list of user ids.
        val userIdListToClockIn: Array<String>? =
            if (savedState.contains("userIdListToClockIn")) savedState.get<Array<String>>("userIdListToClockIn") else null

        this.args = ProjectDetailsFragmentArgs(projectId, isProjectComplete, userIdListToClockIn)
    }

    private fun navigateToClockInOutSplash(screenType: ClockInOutDialogType) {
        navigateTo(ActionGlobalClockInOutSplashDialog(screenType))
    }

    /**
     * A null users list replaces selectedUsers with an empty list. On error, selectedUsers keeps its
     * previous contents.
     */
    private suspend fun loadUsers() {
        when (val result = userRepository.fetchUsers(true)) {
            is Success<*> -> selectedUsers.replaceAll((result.data as UsersResponseDataObject?)?.users ?: emptyList()
            )
            is Error -> handleError(result.dataSourceError)
        }
    }

    /**
     * Users allowed to punch others get a picker. If the current user is active, it lists
     * activeUsers for clock-out; otherwise it lists availableUsers for clock-in. For example, if
     * the current user is clocked in with activeUsers [a, b], the dialog opens for clock-out with
     * a and b. Other users punch only themselves.
     */
    suspend fun clockInOutSelectedUsers(mainUser: User?) {
        if (mainUser!!.canClockInOutOtherEmployees()) {
            val userList: MutableList<BaseUser> = if (isCurrentUserActive()) activeUsers else availableUsers
            if (userList.isEmpty()) {
                val errorMessage = resources.getString(R.string.TimeClockErrorAddOrRemoveUsers)
                showInternalErrorMessage(errorMessage)
            } else {
                val userToPass = userList.map<BaseUser, User?> { obj: BaseUser -> obj.toUser() }

                navigateToClockInOutUsers(ArrayList<User?>(userToPass), !isCurrentUserActive())
            }
        } else {
            handlePunchInType(arrayOf<String?>(mainUser.id))
        }
    }

    /**
     * Users load before the project so that selectedUsers is filled when punch results and offline
     * punches use it.
     */
    override fun onStop() {
        // Runs in viewModelScope, so the reload stops if the view model is cleared.
        viewModelScope.launch {
            loadUsers()
            loadProject()
        }
    }

    internal suspend fun clockInOutWithLocation(userIds: Array<out String?>, location: Location?, isClockingOut: Boolean) {
        if (project == null && company == null && !isClockingOut && company != null && company.isContentBlock) {
            // navigation action id
            navigateTo(ActionOnlyNavDirections(2131362108))
            return
        }
        // clockIn and clockOut return early on error without hiding the loader, so the hideLoading
        // at the end of this method is the one that clears it on that path.
        showLoading()

        // Reverse geocoding runs only when a device location exists. With no location the request
        // carries no address.
        val locationAddress = getLocationAddress(location)
        // Null when there is no location. Otherwise the distance is compared against the project's
        // radius, falling back to 100f when the project has none. A radius of 50 is passed as 50f.
        val isOutsideProject = if (location != null) location.isFartherThan(
            if (project?.location?.latLng != null) project?.location?.latLng else null,
            if (project?.location?.radius != null) project?.location?.radius!!.toFloat() else 100.0f
        )
        else null

        // Both builders get the same inputs. Null user ids are dropped, and the GPS method comes
        // from the current user's punch type, with NO_GPS when there is none.
        val requestData = if (isClockingOut) {
            requestBuilder.buildClockOutRequest(
                projectId = project?._id ?: "",
                userIds = ArrayList(userIds.filterNotNull()),
                location = locationAddress,
                gpsMethod = (currentUser?.punchInType ?: PunchInType.NO_GPS).toClockInOutType()
            )
        } else {
            requestBuilder.buildClockInRequest(
                projectId = project?._id ?: "",
                userIds = ArrayList(userIds.filterNotNull()),
                location = locationAddress,
                gpsMethod = (currentUser?.punchInType ?: PunchInType.NO_GPS).toClockInOutType()
            )
        }

        // Set after the request is built and only when the request has a location, so punches
        // without GPS keep no outside flag.
        requestData.punch.location?.isOutside = isOutsideProject

        if (isClockingOut) {
            clockOut(requestData)
        } else {
            clockIn(requestData)
        }

        hideLoading()
    }

    /**
     * Clocks out only when every given id is already active. With active [a, b], ids [a] clock out
     * and ids [a, c] clock in. The punch type is read from preferences on each call.
     */
    suspend fun handlePunchInType(userIds: Array<out String?>) {
        val activeUserIds: MutableList<String?> = ArrayList(activeUsers.map { it.id })
        val isClockingOut = activeUserIds.containsAll(mutableListOf<String?>(*userIds))
        val punchInType = appPreferences.user?.punchInType ?: PunchInType.NO_GPS

        when (punchInType) {
            // GPS punch types need a location, so the punch happens only after permission and a
            // location fix. Punch types not listed here do nothing.
            PunchInType.AUTO, PunchInType.MANUAL -> {
                withLocationPermission { location ->
                    clockInOutWithLocation(userIds, location, isClockingOut)
                }
            }

            PunchInType.NO_GPS -> {
                clockInOutWithLocation(userIds, null, isClockingOut)
            }

            else -> {}
        }
    }

    /**
     * Without location permission it opens another destination and the callback never runs. A null
     * last location also skips the callback, so no punch is sent and no loader is shown.
     */
    suspend fun withLocationPermission(
        onPermissionGranted: suspend (Location?) -> Unit
    ) {
        if (!permissionChecker.isLocationGranted()) {
            // navigation action id
            navigateTo(ActionOnlyNavDirections(2131361856))
            return
        }
        val location = locationProvider.awaitLastLocation(true)
        if (location != null) onPermissionGranted(location)
    }

    private suspend fun getLocationAddress(location: Location?): com.solrolio.entity.location.Location? {
        if (location == null) return null
        return geoAddressUtils.toLocation(
            geocodingConverter.reverseGeocode(location.latitude, location.longitude)
        )
    }

    /**
     * Without a project nothing changes. A project that was never punched is shown as clocked out,
     * and the punch list and timers stay as they were.
     */
    private suspend fun loadPunchData() {
        if (project == null) return
        if (project?.projectFirstPunchDate == null) {
            isClockedInLiveData.setValue(false)
            return
        }

        // The day window comes from the project's last punch date, not from today, so the screen
        // shows the most recent day that had punches.
        val reference = project?.projectLastPunchDate
        val start = dateTimeUtils.toStartOfDayString(reference)
        val startOfDay = dateTimeUtils.toStartOfDayString(start)
        val endOfDay = dateTimeUtils.toEndOfDayString(start)

        val response = fetchPunches(startOfDay, endOfDay)

        // Keep only the punches clocked in on the same calendar day as the reference date
        val filteredPunches = response?.punches
            ?.filter { punch ->
                val punchDate = dateTimeUtils.parseServerDate(punch.clockedInAt ?: "")
                val refDate = dateTimeUtils.parseServerDate(start)
                val punchCalendar = Calendar.getInstance()
                punchCalendar.timeInMillis = punchDate.time
                val refCalendar = Calendar.getInstance()
                refCalendar.timeInMillis = refDate.time
                punchCalendar.get(Calendar.DAY_OF_MONTH) == refCalendar.get(Calendar.DAY_OF_MONTH) &&
                    punchCalendar.get(Calendar.MONTH) == refCalendar.get(Calendar.MONTH) &&
                    punchCalendar.get(Calendar.YEAR) == refCalendar.get(Calendar.YEAR)
            }
        // Held under the list's lock, as ActivePunchTask reads it on the timer's thread.
        synchronized(punches) { punches.replaceAll(filteredPunches ?: emptyList()) }

        // Punches and travel times go into one list ordered by start time for the card.
        val clockInListBuilder = mutableListOf<PunchInData>().apply {
            addAll(punches.map { PunchInData.Punch(it) })
            addAll(response?.travelTime?.map { PunchInData.TravelTime(it) } ?: emptyList())
        }

        if (clockInListBuilder.size > 1) {
            clockInListBuilder.sortBy { it.startDateTime }
        }

        // True whenever the day has any entry, finished punches included.
        isClockedInLiveData.setValue(clockInListBuilder.isNotEmpty())
        evsaRiaLiveData.setValue(clockInListBuilder.toList())

        // Restarts punchTimer from the current user's active punch. If clocked in at 10:00:00 UTC
        // and it is now 10:05:00 UTC, elapsedMillis becomes 300000 and the first tick runs without
        // delay.
        punches.firstOrNull { it.isActive() == true && it.userId == currentUser?.id }?.let { activePunch ->
            punchTimer?.let { timer ->
                timer.cancel()
                elapsedMillis = 0L
                punchTimer = null
                captionTimerLiveData.setValue(dateTimeUtils.formatHms(elapsedMillis).styledSuffix())
            }
            activePunch.clockedInAtUtc?.let {
                elapsedMillis = dateTimeUtils.utcNowMillis() - dateTimeUtils.parseDefaultMillis(it)
                if (elapsedMillis < 0L) elapsedMillis = 0L // prevent negative durations
            }
            val newTimer = Timer()
            newTimer.schedule(ElapsedTimeTask(this), 0L, 1000L)
            punchTimer = newTimer
        } ?: run {
            punchTimer?.let { timer ->
                timer.cancel()
                elapsedMillis = 0L
                punchTimer = null
            }
            captionTimerLiveData.setValue(dateTimeUtils.formatHms(elapsedMillis).styledSuffix())
        }

        val travelTimes = response?.travelTime ?: emptyList()

        // Adds up only finished punches from the filtered day. A missing start or end time counts
        // as now. A punch from 09:00 to 12:00 adds 10,800,000 ms.
        var totalPunchDuration = punches
            .filter { it.isActive() == false }
            .sumOf { punch ->
                val start = punch.clockedInAtUtc?.let { dateTimeUtils.parseDefaultDate(it) } ?: Date()
                val end = punch.clockedOutAtUtc?.let { dateTimeUtils.parseDefaultDate(it) } ?: Date()
                end.time - start.time
            }

        // Travel times come from the whole response, not the day filter. A null duration adds
        // zero.
        for (travelTime in travelTimes) {
            totalPunchDuration += travelTime.durationMillis.unboxLongOrZero()
        }

        // formatDuration gets seconds, so 10,800,000 ms becomes 10,800.
        totalPunchDuration = TimeUnit.MILLISECONDS.toSeconds(totalPunchDuration)
        subtitleTextLiveData.setValue(dateTimeUtils.formatDuration(totalPunchDuration, false))

        // The minute timer restarts on every reload while anyone is active, with its first run
        // immediate. It stops once no one is active.
        if (activeUsers.isNotEmpty() == true) {
            if (travelTimer != null) {
                travelTimer?.cancel()
                travelTimer = null
            }
            val delay = TimeUnit.MINUTES.toMillis(1)
            val timer = Timer()
            timer.schedule(ActivePunchTask(this), 0, delay)
            travelTimer = timer
        } else {
            travelTimer?.cancel()
            travelTimer = null
        }
    }

    /**
     * On error it reports and returns null, and loadPunchData then treats the day as having no
     * punches and clears the punches list.
     */
    private suspend fun fetchPunches(startOfDay: String, endOfDay: String): PunchesResponse? {
        val result = punchRepository.fetchWithFallback(args.projectId, null, startOfDay, endOfDay)
        return when (result) {
            is Success<*> -> result.data as PunchesResponse?
            is Error -> {
                handleError(result.dataSourceError)
                null
            }
        }
    }

    private fun isCurrentUserActive(): Boolean {
        val userId = currentUser?.id
        return activeUsers.any{ it.id == userId }
    }

    /**
     * The repository gets two lambdas for loading the project by id. Only a Success goes on to
     * onProjectLoaded. An Error is reported, and any other result returns without further change.
     */
    private suspend fun loadProject() {
        val id = args.projectId
        val result = projectRepository.fetch(
            { ProjectByIdLambda(projectRepository, id)() },
            { FirstProjectLambda(projectRepository, id)() }
        )
        if (result !is Success<*>) {
            if (result is Error) {
                handleError(result.dataSourceError)
            }
            return
        }
        onProjectLoaded(result.data as ProjectResponse?)
    }

    /**
     * A null response hides the loader and keeps the previous project and user lists.
     */
    private suspend fun onProjectLoaded(projectResponse: ProjectResponse?) {
        if (projectResponse == null) {
            isLoadingLiveData.setValue(false)
            hideLoading()
            return
        }

        // The user lists are replaced only when the project has punch metadata, and this must
        // happen before loadPunchData, which uses activeUsers to decide whether to start the
        // minute timer.
        project = projectResponse.project
        project?.punchMetaData?.let { metaData ->
            activeUsers.replaceAll(metaData.activeUsers.filter { !it.deleted })
            availableUsers.replaceAll(metaData.availableUsers.filter { !it.deleted })
        }

        loadPunchData()

        // hasPermission also gates isActiveLiveData and the map refresh below.
        val hasPermission = currentUser != null && currentUser!!.canAddClockInOut()
        project?.let { project ->
            projectLiveData.setValue(project)
            isProjectPinned.setValue(pinProjectHelper.pinnedProjects.containsKey(project._id))
            isEvsaRiaCardVisibleLiveData.setValue(project.projectFirstPunchDate.isNonEmpty())
            // Shows the time of the last punch. It is empty when there is no date or the date
            // fails to parse.
            captionTitleLiveData.setValue(project.projectLastPunchDate?.let {
                try {
                    val time = dateTimeUtils.parseServerDate(it).time
                    dateTimeUtils.formatTime(Date(time))
                } catch (_: Exception) {
                    Log.e(DateTimeHelper::class.java.canonicalName, "catch")
                    ""
                }
            } ?: "")
            // Editing and the owner/manager controls also need the project to be active, so an
            // inactive project disables them for everyone.
            canEditProjectLiveData.setValue(project.isActive && currentUser != null && currentUser!!.canEditProject())
            isOwnerOrManagerLiveData.setValue(project.isActive && currentUser != null && currentUser!!.isImOwnerOrManager())
            isProjectActiveLiveData.setValue(project.isActive)
            isActiveLiveData.setValue(project.isActive && hasPermission)

            // The map refresh runs 300 ms later in its own coroutine, only for users allowed to
            // add punches.
            if (hasPermission) {
                viewModelScope.launch {
                    delay(300L)
                    refreshProjectMap(this@ClockInOutViewModel, project)
                }
            }
        }

        project?.let {
            // Suppliers count as head office here as well.
            isHeadOffice.setValue(it.isHeadOffice || it.isSupplier)
            budgetHoursLiveData.setValue(it.budgetedHours)
            labourTimeLiveData.setValue(it.totalPunchDuration)
            budgetCostLiveData.setValue(it.budgetedCost)
            labourCostLiveData.setValue(it.actualCost)
            isCompanyCamConnStatusBarVisible.setValue(it.refId != null)
        }

        activeUsersLiveData.setValue(
            activeUsers.map<BaseUser, String?> { obj: BaseUser -> obj.id } to
                    availableUsers.map<BaseUser, String?> { obj: BaseUser -> obj.id }
        )

        // If the map isn't ready yet, drawing waits for the ready callback. Assigning the callback
        // replaces any callback set by an earlier load.
        project?.let { project ->
            if (googleMapDelegate.isMapReady()) {
                viewModelScope.launch {
                    mapProject(this@ClockInOutViewModel, project)
                }
            } else {
                googleMapDelegate.onReadyCallback = {
                    viewModelScope.launch {
                        mapProject(this@ClockInOutViewModel, project)
                    }
                }
            }
        }

        isLoadingLiveData.setValue(false)
        hideLoading()
    }

    /**
     * A failed clock-in whose error body lists overlapping punches opens the overlap screen, with
     * those punches grouped by user and role. Other failures show the usual error.
     */
    private suspend fun clockIn(clockInOutRequest: ClockInOutRequest) {
        val clockInResult = punchRepository.clockIn(clockInOutRequest)
        if (clockInResult !is Success<*>) {
            if (clockInResult is Error) {
                val errorBody = clockInResult.dataSourceError.errorBody
                val clockResponse = errorBody as? ClockResponse
                val overlappedPunches = clockResponse?.overlappedPunches ?: emptyList()
                if (overlappedPunches.isNotEmpty()) {
                    val punchInfo = punchOverlapSorter.groupByUserAndRole(overlappedPunches).toTypedArray()
                    navigateTo(ActionProjectDetailsToPunchOverlapInfo(punchInfo))
                } else {
                    handleError(clockInResult.dataSourceError)
                }
            }
            return
        }
        handleClockResponse(clockInOutRequest, false, clockInResult)
    }

    /**
     * Unlike clockIn, a failure here is reported as a plain error with no overlap check.
     */
    private suspend fun clockOut(clockInOutRequest: ClockInOutRequest) {
        val clockOutResult = punchRepository.clockOut(clockInOutRequest)
        if (clockOutResult !is Success<*>) {
            if (clockOutResult is Error) {
                handleError(clockOutResult.dataSourceError)
            }
            return
        }
        handleClockResponse(clockInOutRequest, true, clockOutResult)
    }

    /**
     * Clock-out first clears the cached active punches of the users in the request, so they no
     * longer appear active locally.
     */
    private suspend fun handleClockResponse(clockInOutRequest: ClockInOutRequest, isPunchOut: Boolean, destinationNodesSubscribed: Success<*>?) {
        if (isPunchOut) {
            networkCacheCleaner.removeActivePunchesForUsers(ArrayList(clockInOutRequest?.punch?.users?.mapNotNull { it.id }.orEmpty()))
        }

        // When the result came from the local database, the response is built by the offline punch
        // helper for both clock-in and clock-out, using the project, location and selectedUsers.
        var clockInResponse = destinationNodesSubscribed?.data as ClockResponse?
        if (destinationNodesSubscribed?.source == DataSourceType.LOCAL_DB) {
            clockInResponse = offlinePunchDataHelper.clockIn(
                clockInOutRequest,
                project,
                clockInOutRequest?.punch?.location,
                selectedUsers,
                isPunchOut
            )
        }
        hideLoading()

        // Overlaps from the response skip the result dialog and are passed to the overlap screen
        // ungrouped.
        val overlappingPunches = clockInResponse?.overlappedPunches ?: emptyList()
        if (overlappingPunches.isNotEmpty()) {
            navigateTo(ActionProjectDetailsToPunchOverlapInfo(overlappingPunches.toTypedArray()))
        } else {
            if (isPunchOut) {
                clockInOutDialogHelper.showClockOutDialog(currentUser, project, selectedUsers, clockInResponse?.punch)
            } else {
                clockInOutDialogHelper.handleClockInPunches(currentUser, project, clockInResponse?.punch)
            }
        }

        // Both branches end by reading the project again and emitting an app-wide event, so the
        // screen shows the new punch state.
        loadProject()
        appEventBus.emitDefaultEvent()
    }

    /**
     * Waits 400 ms before logging the click and opening the export picker. The range starts at the
     * first punch date and ends now, in the default zone.
     */
    fun exportProject() {
        viewModelScope.launch {
            val project = project ?: return@launch
            delay(400L)
            analyticsEngine.logEvent(AnalyticsEvent.EXPORT_PROJECT_BUTTON_CLICKED)
            val reference = project.projectFirstPunchDate ?: ""
            val end = dateTimeUtils.formatNowInDefaultZone()
            val config = FileTypeSelectorConfig(true, true, false)
            navigateTo(ActionProjectDetailsToSelectDateAndTypeForExport(reference, end, config))
        }
    }

    /**
     * Null entries are dropped before the list goes into the navigation action.
     */
    fun navigateToClockInOutUsers(userList: ArrayList<User?>, isForClockIn: Boolean) {
        navigateTo(
            ActionProjectDetailFragmentToSelectEmployeesClockInOutDialog(
                isForClockIn, userList.filterNotNull().toTypedArray(), project
            )
        )
    }

    fun onClockOutPunchClicked(punch: Punch) = PunchApproveReference(this).invoke(punch)

    fun onClockInPunchClicked(punch: Punch) = PunchRejectReference(this).invoke(punch)

    /** Once online, asks to confirm the punch's delete. */
    fun onDeletePunchClicked(punch: Punch) = PunchSubmitAction(this).invoke(punch)

    /** Once online, opens the punch for editing. */
    fun onPunchItemClicked(punch: Punch) = PunchDeleteAction(this).invoke(punch)

    fun onNotesBtnClicked() = ProjectTimeZoneLambda(this).invoke()

    fun onPhotosBtnClicked() = ProjectRefIdLambda(this).invoke()

    fun onTasksBtnClicked() = ProjectActiveLambda(this).invoke()

    fun onSeeAllClockInsBtnClicked() {
        ProjectEventLambda(this, 0).invoke()
    }

    /** The big button punches the current user alone. */
    fun onClockInOutBtnClicked() {
        // Without a current user nothing happens. handlePunchInType decides whether this is a
        // clock-in or a clock-out.
        val userId = currentUser?.id ?: return
        viewModelScope.launch { handlePunchInType(arrayOf(userId)) }
    }

    /** The employees button picks whom to punch, when punching is enabled on this project. */
    fun onClockInOutEmployeeBtnClicked(isEnabled: Boolean) {
        val user = currentUser ?: return
        if (isEnabled) viewModelScope.launch(block = PunchInTypeSuspendLambda(this, user))
    }

    /** Sharing exports the punches: the owner's pay-period prompt first, a message while anyone works here. */
    fun onShareBtnClicked() { PayPeriodPromptLambda(this, 0).invoke() }

    /**
     * The new state is taken from the store's keys before the toggle, and the LiveData is set to
     * the opposite without reading the store again.
     */
    fun onPinProjectClicked() {
        val project = project ?: return
        val isPinned = pinProjectHelper.pinnedProjects.containsKey(project._id)
        if (isPinned) pinProjectHelper.unpinProject(project) else pinProjectHelper.pinProject(project)
        isProjectPinned.setValue(!isPinned)
    }

    /**
     * Head office is checked before supplier, so a project flagged as both opens the head office
     * editor.
     */
    fun onEditProjectClicked() {
        val project = project ?: return
        navigateTo(
            when {
                project.isHeadOffice -> ActionProjectDetailsFragmentToCreateEditHeadOfficeFragment(
                    ProjectScreenScenario.EDIT_HEAD_OFFICE, NavigateTo.PROJECT_DETAILS, project)
                project.isSupplier -> ActionProjectDetailsToCreateEditSupplier(
                    ProjectScreenScenario.EDIT_SUPPLIER, NavigateTo.PROJECT_DETAILS, project)
                else -> ActionProjectDetailsFragmentToCreateEditProjectFragment(
                    ProjectScreenScenario.UPDATE_PROJECT, NavigateTo.PROJECT_DETAILS, project, null)
            }
        )
    }

    fun onBackPressed() = navigateBack()

    /** The add-time button folds up before the screen moves on. */
    fun prepareForAction() = collapseAddTimeBtnEvent.emit()

    /** Runs one of the screen's navigation lambdas. */
    fun navigate(action: () -> Any) {
        action()
    }

    /**
     * The results this screen listens for: employees picked for a punch, a confirmed punch delete
     * (the punch under "extra.punch"), a confirmed export; any other result reloads the project.
     */
    fun onCallbackResultReceived(bundle: Bundle) {
        // Checked in order: selected employee ids win over a punch, and a punch wins over an
        // export selection. A missing delete-confirm flag reads as false.
        val employeeIds = bundle.getStringArray("employees_selected_ids")
        when {
            employeeIds != null -> EmployeeIdsLambda(this).invoke(employeeIds)
            bundle.containsKey("extra.punch") -> PunchBundleLambda(bundle, this).invoke(bundle.getBoolean("key.delete.confirm.result"))
            bundle.containsKey("key.dates.for.export.selected") -> ConfirmResultLambda(this).invoke(true)
            else -> onActiveValneLiaClosed()
        }
    }

    /** The active-punch dialog closed: the project and its punches are read again. */
    fun onActiveValneLiaClosed() {
        viewModelScope.launch { loadProject() }
    }

    /**
     * Both timers run on their own threads and hold this view model, so they are cancelled here
     * along with clearing the map.
     */
    override fun onCleared() {
        super.onCleared()
        punchTimer?.cancel()
        punchTimer = null
        travelTimer?.cancel()
        travelTimer = null
        googleMapDelegate.clearMap()
    }
}
