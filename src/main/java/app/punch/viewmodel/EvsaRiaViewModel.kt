/*
 * Drives a project's punch list screen. It loads the project's punches and travel times either
 * page by page or for a date range, and groups them under day headers that show the total time for
 * each day. It also clocks a member in or out, sending a reverse-geocoded address with the
 * request. The project comes from the saved-state arguments. On creation the company's users are
 * fetched before the first page loads, so each punch row can be matched to its user. Every load
 * runs through loadPunches, which either replaces the list (first page) or appends to it (next
 * page), keeping the punches and travelTimes fields in step with what is shown.
 */
package app.punch.viewmodel

import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.camera.ImageDownloader
import app.camera.PunchNotifier
import app.clockin.ClockInOutRequestBuilder
import app.core.DateTimeHelper
import app.core.GeocoderAddressFormatter
import app.core.ImageFileHelper
import app.core.PermissionRequester
import app.di.ActionGlobalClockInOutSplashDialog
import geocoding.GeocodingConverter
import app.livedata.SingleLiveEvent
import items.ListItem
import app.location.LocationProvider
import androidx.navigation.ActionOnlyNavDirections
import app.onboarding3.BaseViewModel
import app.pdf2.PdfReportGenerator
import app.preferences.flow.AppPreferences
import app.project.sorting.DeleteCallback
import app.project.sorting.MainViewClick
import app.project.sorting.PunchActionLambda
import app.project.sorting.PunchCallbackLambda
import app.project.sorting.PunchGroupSelector
import app.project.sorting.PunchInStartComparator
import app.project.sorting.PunchOrderSelector
import app.project.sorting.PunchOverlapGrouper
import app.project.sorting.PunchSorter
import app.punches.ActivePunchCleaner
import app.sync2.ProjectRepository
import app.sync2.PunchRepository
import app.sync2.UserRepository
import app.ui.isFartherThan
import app.ui.isNonEmpty
import app.ui.signalAsync
import app.ui.summary.DateTotalTimeItem
import app.ui.summary.PunchItem
import app.ui.summary.TravelTimeItem
import app.ui.unboxLongOrZero
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.clockIn.ClockInOutDialogType
import com.solrolio.enums.ClockInOutType
import com.solrolio.entity.company.Company
import com.solrolio.entity.date.DateRange
import com.solrolio.entity.location.Location as AppLocation
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchInData
import com.solrolio.entity.punch.PunchOverlap
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.response.ClockResponse
import com.solrolio.entity.response.PunchesResponse
import com.solrolio.entity.travelTime.TravelTime
import com.solrolio.entity.workLog.PayPeriodRange
import com.solrolio.enums.ExportFileFormat
import com.solrolio.entity.user.User
import com.solrolio.enums.ProjectStatus
import java.io.Serializable
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.evsaria.actions.EvsaRiaToPunchOverlapInfoAction

class EvsaRiaViewModel(
    savedStateHandle: SavedStateHandle,
    internal val appPreferences: AppPreferences,
    private val userRepository: UserRepository,
    internal val punchRepository: PunchRepository,
    private val punchSorter: PunchSorter,
    private val permissionChecker: PermissionRequester,
    private val locationProvider: LocationProvider,
    locationManager: LocationManager,
    private val geocodingConverter: GeocodingConverter,
    private val geoAddressUtils: GeocoderAddressFormatter,
    private val requestBuilder: ClockInOutRequestBuilder,
    private val networkCacheCleaner: ActivePunchCleaner,
    internal val pdfProvider: PdfReportGenerator,
    internal val dateTimeUtils: DateTimeHelper,
    internal val projectRepository: ProjectRepository,
    internal val downloadHelper: ImageDownloader,
    internal val fileUtils: ImageFileHelper,
    private val punchOverlapSorter: PunchOverlapGrouper
) : BaseViewModel() {

    val company: Company?
    val user: User?
    val project: Project

    /**
     * Filled once in init before the first load; groupPunchesByDay looks up each punch's user
     * here, so a punch whose user is absent gets a row with a null user.
     */
    var allCompanyEmployees: List<User> = emptyList()
    /**
     * Holds every punch loaded so far: it is cleared and refilled on a first-page load and grown
     * on each next page. It is synchronized because it is read through localEvsaRia while
     * coroutines write to it.
     */
    private val punches: MutableList<Punch> =
        Collections.synchronizedList(mutableListOf())

    /**
     * Remembers the travel times already shown, so a travel time returned again on a later page is
     * not added twice.
     */
    private val travelTimes: MutableSet<TravelTime> =
        Collections.synchronizedSet(mutableSetOf())

    /**
     * Starts at 1; loadNextPage raises it before fetching, and a failed next-page load lowers it
     * again, so a retry asks for the same page.
     */
    private var currentPage = 1
    private var punchTypeEventsJob: Job? = null
    /**
     * Set only from a first-page response, never from a next-page load.
     */
    var hasNextPage = true

    var isDateFilterOn = false
    var selectedDateRange: DateRange? = null

    val iconResLive = MutableLiveData<Int>()
    val dateRangeTextLive = MutableLiveData<Pair<String, String>>()
    val dismissEvent = SingleLiveEvent<Unit>()
    val punchesLive = MutableLiveData<List<ListItem<*>>>()
    val punchesPageEvent = SingleLiveEvent<List<ListItem<*>>?>()
    val loadingLive = MutableLiveData<Boolean>()
    val loadCompletedLive = MutableLiveData<Boolean>()
    val isEmptyLive = MutableLiveData<Boolean>()
    val refreshEvent = MutableLiveData<Unit>()
    val isClockInVisibleLive = MutableLiveData<Boolean>()
    val isClockButtonVisibleLive = MutableLiveData<Boolean>()
    val clearFilterEvent = SingleLiveEvent<Unit>()
    val attachmentUrisEvent = SingleLiveEvent<List<Uri>>()

    // The main content shows once the first page has loaded.
    val mainContentLive get() = loadCompletedLive

    /**
     * Returns the synchronized list itself as a read-only view, so callers see later loads without
     * calling again.
     */
    internal val localEvsaRia: List<Punch> get() = punches


    /**
     * The first callback ignores its first argument and always shows a snackbar in the primary
     * violet-red colour; the second opens the clock-in/out splash dialog for the given type.
     */
    private val punchNotifier: PunchNotifier =
        PunchNotifier(
            { _, message, type, titleArgs, bodyArgs ->
                showSnackbar(
                    R.color.primary_violet_red,
                    message,
                    type,
                    titleArgs,
                    bodyArgs
                )
            },
            { dialogType -> navigateToClockInOutSplash(dialogType) })

    init {
        company = appPreferences.company
        user = appPreferences.user

        // The project argument must be present and non-null; otherwise creating the view model
        // throws, before any loading starts.
        if (!savedStateHandle.contains("project")) {
            throw IllegalArgumentException("Required argument \"project\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(Project::class.java) &&
            !Serializable::class.java.isAssignableFrom(Project::class.java)
        ) {
            throw UnsupportedOperationException(
                Project::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val argValue = savedStateHandle.get<Project>("project")
        if (argValue != null) {
            project = argValue
        } else {
            throw IllegalArgumentException("Argument \"project\" is marked as non-null but was passed a null value")
        }

        // Users are awaited before refreshPunches runs, so the first list already has its user
        // matches.
        viewModelScope.launch {
            allCompanyEmployees = fetchUsers()
            refreshPunches()

            // The clock button needs all three conditions: an active project, the logged-in user's
            // addClockInOut permission, and a pay period on the stored company. Any null along the
            // chain hides the button.
            val isClockButtonVisible = (project.isActive
                    && user?.permissions?.punchIn?.addClockInOut == true
                    && appPreferences.company?.payPeriod != null)
            isClockButtonVisibleLive.value = isClockButtonVisible
            isClockInVisibleLive.value = project.projectFirstPunchDate.isNonEmpty()

            // The minute timer is started only when the clock button is shown. It runs in its own
            // child coroutine, so its endless loop does not block the outer launch.
            if (isClockButtonVisible) {
                viewModelScope.launch {
                    ActiveEmployeeRefreshTimer()
                }
            }
        }
    }

    fun navigateToClockInOutSplash(clockInOutDialogType: ClockInOutDialogType) {
        navigateTo(ActionGlobalClockInOutSplashDialog(clockInOutDialogType))
    }

    /**
     * Reloads the punches every time the punch type state emits.
     */
    override fun onStart() {
        // Guards against a second collector when onStart is called again while the first collector
        // is still alive. After a failure ends the job, the next onStart starts a new one.
        if (punchTypeEventsJob?.isActive == true) return
        val forceRefreshFlow = appEventBus.punchInTypeEvents
        punchTypeEventsJob = viewModelScope.launch {
            // An exception thrown by the flow or by a reload is printed and ends collection; it
            // does not crash the scope.
            try {
                forceRefreshFlow.collect {
                    refreshPunches()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Builds a clock-in or clock-out request for the member at the given location and sends it.
     */
    internal suspend fun clockInWithLocation(
        selectedMember: Punch,
        location: Location?,
        isClockOut: Boolean
    ) {
        // Loading is shown before any network or geocoding work. The success path hides it in
        // handleClockResponse, and a failed clock-in hides it in clockIn.
        showLoading()

        if (company == null && !isClockOut && company?.isContentBlock == true) {
            navigateTo(ActionOnlyNavDirections(R.string.company_settings_not_loaded))
            return
        }

        // With a null location, both the address and the outside flag stay null and are sent that
        // way.
        val address = resolveAddress(location)
        // The barrier is true when the device is farther from the project location than its
        // radius. A project without a radius uses 100 metres.
        val barrier = location?.isFartherThan(project.location.latLng, project.location.radius ?: 100f)
        // With no stored user this falls back to NO_GPS, as PunchInTypeHandler does.
        val type = user?.punchInType?.toClockInOutType() ?: ClockInOutType.NO_GPS

        val request = if (isClockOut) {
            requestBuilder.buildClockOutRequest(
                project._id,
                arrayListOf(selectedMember.userId ?: ""),
                address,
                type
            )
        } else {
            requestBuilder.buildClockInRequest(
                project._id,
                arrayListOf(selectedMember.userId ?: ""),
                address,
                type
            )
        }

        // The outside flag is set on the built request, after the builder runs, so it overrides
        // whatever the builder set.
        request.punch.location?.isOutside = barrier

        if (isClockOut) {
            clockOut(request)
        } else {
            clockIn(request)
        }
    }

    /**
     * Runs the action with the current location once the location permission is granted.
     */
    internal suspend fun checkLocationAndRun(action: suspend (Location) -> Unit) {
        // Without location permission, an error navigation is shown and the action never runs.
        if (!permissionChecker.isLocationGranted()) {
            navigateTo(ActionOnlyNavDirections(R.string.error_location_permission))
            return
        }

        // When no last location is available, the method returns silently and the action is not
        // invoked.
        val location = locationProvider.awaitLastLocation(true)
            ?: return

        action.invoke(location)
    }

    internal fun refreshPunches() {
        // The flags are reset synchronously before the launch, so observers see the loading state
        // at once, even though the fetch is asynchronous.
        loadCompletedLive.value = false
        loadingLive.value = true
        currentPage = 1
        viewModelScope.launch {
            // With the date filter on, no page is passed, so the range is loaded as one first-page
            // response; otherwise page 1 is loaded.
            if (isDateFilterOn) {
                val dateFrom = selectedDateRange?.dateFrom
                val dateTo = selectedDateRange?.dateTo
                loadPunches(dateFrom = dateFrom, dateTo = dateTo)
            } else {
                loadPunches(page = currentPage)
            }
        }

    }

    /**
     * A failed local read is swallowed and yields an empty list, so rows simply show no user.
     */
    private suspend fun fetchUsers(): List<User> = when (val res = userRepository.fetchLocalUsers()) {
        is DataSourceResult.Success -> res.data
        is DataSourceResult.Error -> emptyList()
    }

    internal suspend fun fetchPunches(
        dateFrom: String?,
        dateTo: String?
    ): PunchesResponse? {
        val projectId = project._id
        // Fetches the whole project without a page, unlike loadPunches. An error is reported
        // through handleError and the caller receives null.
        return when (val res = punchRepository.fetchWithFallback(projectId, null, dateFrom, dateTo)) {
            is DataSourceResult.Success -> res.data
            is DataSourceResult.Error -> {
                handleError(res.dataSourceError)
                null
            }
        }
    }

    /**
     * Reverse-geocodes the coordinates into an address list and formats it into the app's location
     * type.
     */
    private suspend fun resolveAddress(location: Location?): AppLocation? = location?.let {
        val lat = it.getLatitude()
        val lon = it.getLongitude()
        val addressList = geocodingConverter.reverseGeocode(lat, lon)
        geoAddressUtils.toLocation(addressList)
    }

    // Updates the screen after a successful clock-in or clock-out.
    private suspend fun handleClockResponse(
        request: ClockInOutRequest,
        isClockOut: Boolean,
        response: ClockResponse?
    ) {
        // A null response (no body, e.g. offline) only hides the loading indicator and sends no event.
        if (response == null) hideLoading()
        if (response != null) {
            if (isClockOut) {
                // On clock-out, the active punches cached for every user in the request are
                // removed before the dialog is shown.
                val userIds = ArrayList(request.punch.users.map { it.id })
                networkCacheCleaner.removeActivePunchesForUsers(userIds)
            }

            hideLoading()

            if (isClockOut) {
                punchNotifier.showClockOutDialog(
                    loggedInUser = user,
                    project = project,
                    allUsers = allCompanyEmployees,
                    punches = response.punch
                )
            } else {
                punchNotifier.handleClockInPunches(user, project, response.punch)
            }

            // The list reloads from page one so the new or closed punch appears, and then an
            // app-wide event is emitted.
            refreshPunches()

            appEventBus.emitDefaultEvent()
        }
    }

    suspend fun loadPunches(
        page: Int? = null,
        dateFrom: String? = null,
        dateTo: String? = null,
        isLoadMore: Boolean = false
    ) {
        // Both modes use the same repository call. Load-more passes isLoadMore true, and the
        // first-page and filter loads leave it false.
        when (val res = punchRepository.fetchWithFallback(project._id, page, dateFrom, dateTo)) {
            is DataSourceResult.Success -> {
                val data = res.data
                if (isLoadMore) {
                    // pagination
                    val items = data?.punches
                    if (data != null && items != null) {
                        // This compares the punches already held with the server's total before
                        // this page is added. When nothing remains, it sends a null page and a
                        // refresh signal instead of items.
                        if (punches.size >= data.totalCount) {
                            punchesPageEvent.value = null
                            refreshEvent.signalAsync()
                        } else {
                            // Only the new page is grouped and sent, with travel-time
                            // deduplication kept from earlier pages. The screen appends it to what
                            // it already shows.
                            punches.addAll(items)
                            val grouped =
                                groupPunchesByDay(buildPunchItems(data, resetTimes = false))

                            punchesPageEvent.value =
                                grouped
                        }
                    }
                } else {
                    data?.let {
                        // first page
                        hasNextPage = it.hasNext
                        val items = it.punches

                        // The travel-time memory is reset here, so a first page starts the
                        // deduplication afresh.
                        val grouped =
                            groupPunchesByDay(buildPunchItems(it, resetTimes = true))

                        // The held punches are replaced only after grouping, so a grouping step
                        // that throws leaves the previous list in place.
                        punches.clear(); punches.addAll(items)

                        isEmptyLive.value = grouped.isEmpty()
                        punchesLive.value = grouped
                        loadingLive.value = false
                        loadCompletedLive.value = true
                    } ?: run {
                        loadingLive.value = false
                        loadCompletedLive.value = true
                    }
                }
            }

            is DataSourceResult.Error -> {
                handleError(res.dataSourceError)
                hideLoading()
                // This undoes the increment from loadNextPage, so the next attempt requests the
                // same page again.
                if (isLoadMore) currentPage--
                loadingLive.value = false
                loadCompletedLive.value = true
            }
        }
    }

    private suspend fun clockIn(request: ClockInOutRequest) {
        // A success passes the response body, which may be null, on to handleClockResponse.
        when (val result = punchRepository.clockIn(request)) {
            is DataSourceResult.Success -> {
                handleClockResponse(request, false, result.data)
            }

            is DataSourceResult.Error -> {
                hideLoading()
                // The server's error body is used only if it is a ClockResponse. Otherwise it
                // counts as having no overlaps and goes to the generic error path.
                val resp = result.dataSourceError.errorBody as? ClockResponse

                val overlappedPunches = resp?.overlappedPunches ?: emptyList()

                if (overlappedPunches.isNotEmpty()) {
                    // Groups the overlapped punches and shows them on the overlap info screen:
                    val punchGroup = punchOverlapSorter.groupByUserAndRole(overlappedPunches)
                    val punches: List<PunchOverlap> = punchGroup
                    navigateTo(EvsaRiaToPunchOverlapInfoAction(punches.toTypedArray()))


                } else {
                    // Handle generic error case:
                    handleError(result.dataSourceError)
                }

            }
        }
    }

    private suspend fun clockOut(request: ClockInOutRequest) {
        when (val result = punchRepository.clockOut(request)) {
            is DataSourceResult.Success -> {

                /** Success: Handle Clock Response **/
                handleClockResponse(request, true, result.data)
            }

            is DataSourceResult.Error -> {
                handleError(result.dataSourceError)
            }
        }
    }

    private fun buildPunchItems(response: PunchesResponse, resetTimes: Boolean): List<PunchInData> {
        // Punches are wrapped unchanged, while travel times are filtered. For example, if page 1
        // gave travel times {A, B} and page 2 returns {B, C}, only C is added and returned.
        val punches = response.punches.map { PunchInData.Punch(it) }
        if (resetTimes) travelTimes.clear()
        val newTimes = response.travelTime.toMutableSet().apply { removeAll(travelTimes) }
        travelTimes.addAll(newTimes)
        return punches + newTimes.map { PunchInData.TravelTime(it) }
    }

    /** Applies the date filter and updates the filter icon and the date range text. */
    fun setDateRange(isFilterOn: Boolean, dateRange: DateRange?) {
        this.isDateFilterOn = isFilterOn
        this.selectedDateRange = dateRange

        // The icon reflects the filter state. This method does not reload the list itself.
        iconResLive.value = if (isFilterOn) {
            R.drawable.ic_date1
        } else {
            R.drawable.ic_date2
        }

        if (isFilterOn) {
            // Turning the filter on with a null range keeps the previous date text.
            if (dateRange != null) {
                dateRangeTextLive.value = Pair(
                    dateTimeUtils.toLocalizedDate(dateRange.dateFrom),
                    dateTimeUtils.toLocalizedDate(dateRange.dateTo)
                )
            }
        } else {
            dismissEvent.signalAsync()
        }
    }

    private fun groupPunchesByDay(punches: List<PunchInData>): ArrayList<ListItem<*>> {
        val itemList = ArrayList<ListItem<*>>()

        // One set of handlers is created per grouping and shared by every punch row it builds.
        val punchClickHandler = PunchClickHandler(0, this)

        val punchSaveHandler = PunchSaveHandler(this)

        val punchUpdateHandler = PunchUpdateHandler(0, this)

        val punchDeleteHandler = PunchDeleteHandler(this)

        punchSorter.run {
            // Items are sorted by start, then grouped by the text of startDateTime before the
            // first T, which is its date part. Items without a start time fall into one null-keyed
            // group.
            val punchDates = punches.sortedWith(PunchInStartComparator())
                .groupBy { it.startDateTime?.substringBefore("T") }

            punchDates.values.forEach { evsaRia ->
                if (evsaRia.isNotEmpty()) {
                    // Calculate total punch time
                    val relatedPunches = evsaRia.fold(0L) { acc, punchData ->
                        val punch = when (punchData) {
                            is PunchInData.Punch -> {
                                val clockedInAtUtc = punchData.value.clockedInAtUtc
                                val clockedInAt =
                                    if (clockedInAtUtc != null) dateTimeUtils.parseServerDate(clockedInAtUtc) else Date()
                                val clockedOutAtUtc = punchData.value.clockedOutAtUtc
                                val clockedOutAt =
                                    if (clockedOutAtUtc != null) dateTimeUtils.parseServerDate(clockedOutAtUtc) else Date()
                                clockedOutAt.time - clockedInAt.time
                            }
                            is PunchInData.TravelTime -> punchData.value.durationMillis.unboxLongOrZero()
                        }
                        acc + punch
                    }

                    // The day header's date is taken from the first item of the group, reformatted
                    // from the server format into day-month-year.
                    val date =
                        dateTimeUtils.convertDateFormat(
                            evsaRia.first().startDateTime ?: "",
                            dateTimeUtils.serverFormat,
                            dateTimeUtils.dayMonthYearFormatter.value
                        )
                    val totalTime = dateTimeUtils.formatDuration(
                        TimeUnit.MILLISECONDS.toSeconds(relatedPunches),
                        true
                    )
                    itemList.add(DateTotalTimeItem(date, totalTime))

                    // Kotlin's sortedWith is stable, so the second sort decides the final order,
                    // and items it ranks equal keep their order from the first sort.
                    evsaRia
                        .sortedWith(PunchOrderSelector(this))
                        .sortedWith(PunchGroupSelector())
                        .forEach { punchData ->
                            try {
                                when (punchData) {
                                    is PunchInData.Punch -> {
                                        val rawPunch = punchData.value

                                        val matchingUser =
                                            allCompanyEmployees.firstOrNull { it.id == rawPunch.userId }

                                        // Rows are editable only while the project status is
                                        // STARTED or ADDED.
                                        val isEditable =
                                            (project.status == ProjectStatus.STARTED) || (project.status == ProjectStatus.ADDED)

                                        val punchItem = PunchItem(
                                            punch = rawPunch,
                                            user = matchingUser,
                                            editable = isEditable,
                                            clockOutClick = PunchCallbackLambda(punchUpdateHandler),
                                            clockInClick = PunchActionLambda(punchSaveHandler),
                                            deletePunch = DeleteCallback(punchDeleteHandler),
                                            mainViewClick = MainViewClick(punchClickHandler)
                                        )

                                        itemList.add(punchItem)
                                    }

                                    is PunchInData.TravelTime -> {
                                        itemList.add(TravelTimeItem(punchData))
                                    }
                                }
                            } catch (ex: Exception) {
                                Log.e(
                                    "sortAndPreparePunches",
                                    "Something went wrong with data sorting. Error: ${ex.localizedMessage}"
                                )
                            }
                        }
                }
            }
        }
        return itemList
    }
    /** Redraws the list each minute, so the open punches show their running time. */
    private suspend fun ActiveEmployeeRefreshTimer() {
        // Reassigning the same list makes observers redraw, so open punches show their running
        // time. The loop ends only when viewModelScope is cancelled, and it skips its work until a
        // list has loaded.
        while (true) {
            delay(TimeUnit.MINUTES.toMillis(1))
            punchesLive.value?.let { punchesLive.value = it }
        }
    }

    /** Reloads the list from page one (after a manual entry, an edit or a cleared filter). */
    fun reloadPunches() = refreshPunches()

    /** The next page of punches, appended to the list. */
    suspend fun loadNextPage() {
        // The page is raised first. loadPunches lowers it again if the fetch fails.
        currentPage++
        loadPunches(page = currentPage, isLoadMore = true)
    }

    /** The delete dialog confirmed: the punch is deleted and the list reloaded. */
    fun deleteClockIn(punch: Punch) {
        PunchUserFilter(0, this).invoke(punch)
    }

    fun onDateRangeFilterSelected(dateRange: DateRange) {
        DateRangeRoleLambda(0, this).invoke(dateRange)
    }

    fun dispatchDateRange(startDate: String?, endDate: String?) {
        DateRangeEventDispatcher(this, startDate, endDate).invoke()
    }

    fun exportDateRanges(selection: Pair<PayPeriodRange, List<ExportFileFormat>>) {
        // Hands the chosen pay-period range and file formats to the export handler.
        ExportResultHandler(this).invoke(selection)
    }

    fun onExportClicked() {
        viewModelScope.launch { FileTypeSelectorLoader(this@EvsaRiaViewModel).invoke() }
    }

    /** After a tap on the add-time button, the button expands again a second later. */
    fun openAppSettings() {
        viewModelScope.launch { refreshDelayTask(this@EvsaRiaViewModel) }
    }

    /** Adding time asks first about a punch still open. */
    fun addTime() {
        PendingPunchLambda(0, this).invoke()
    }

    /** The open-punch dialog closed: adding time goes on. */
    suspend fun onActiveValneLiaClosed() = runClosedPunchTask(this)
}

/** Opens the manual entry for the project (or the upgrade message for a blocked company). */
internal suspend fun runClosedPunchTask(viewModel: EvsaRiaViewModel) {
    DeferredInitializer(0, viewModel).invoke()
}

/** Clocks the punch's user in again ([update] false) or out ([update] true), as the user's punch-in type allows. */
internal suspend fun loadProfile(user: User, punch: Punch, viewModel: EvsaRiaViewModel, update: Boolean) {
    // The update flag is passed through unchanged to the handler that performs the punch action.
    PunchInTypeHandler(user, punch, viewModel, update).invoke()
}
