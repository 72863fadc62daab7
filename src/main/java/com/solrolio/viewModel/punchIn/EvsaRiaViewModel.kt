/*
 * Backs a project's punch list screen. It reads the project from saved state, loads the company's
 * employees, then loads either the first page or a date-filtered range of punches and turns them
 * into list items grouped by day, each group under a header. Clock in and clock out turn the
 * device location into an address, build a request and call the repository. On success the screen
 * navigates to a result screen and reloads the list; on a clock-in error that reports overlapping
 * punches it navigates to an overlap screen instead. setDateFilter sets filterActive and
 * dateRange, and reloadPunches reads both. Every app event also triggers a reload.
 */
package com.solrolio.viewModel.punchIn

import adapter.PunchListItem
import analytics.EventTrackerType
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.onboarding3.BaseViewModel
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.company.Company
import com.solrolio.entity.date.DateRange
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.response.ClockResponse
import com.solrolio.entity.response.PunchesResponse
import com.solrolio.entity.user.User
import com.solrolio.enums.ProjectStatus
import n5.StringUtils
import directions.ClockResultDirection
import directions.OverlapEvent
import download.DownloadHelperType
import ca.LiveDataUtils
import geo.isOutsideLocation
import geocoding.GeocodingConverterType
import app.clockin.ClockInOutRequestBuilder
import app.ui.summary.PunchItem
import items.PunchLabel
import java.io.Serializable
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import locationprovider.LocationProviderType
import app.preferences.flow.AppPreferences
import evsaria.AddPunchSetupTask
import evsaria.ClockClosureCallback
import evsaria.OverlapListCallback
import evsaria.ProjectActionsCallback
import evsaria.SummaryListCallback
import repository.ClockInCall
import repository.ClockInFallback
import repository.HeadOfficeCall
import repository.HeadOfficeRepository
import app.sync2.ProjectRepository
import repository.PunchRepositoryType
import selection.PunchSelectionStoreType
import sorting.ClockClosure
import sorting.GroupPunchComparator
import sorting.GroupPunchSecondaryComparator
import sorting.OverlapListInteraction
import sorting.ProjectActionsInteraction
import pdfmapper.PunchComparator
import sorting.PunchOverlapSorterType
import sorting.PunchSorterType
import sorting.SummaryListInteraction
import app.core.PermissionRequester
import app.core.DateTimeHelper
import app.core.ImageFileHelper
import utils.GeoAddressUtilsType

/**
 * The fragment's screen state is held in the LiveData fields; the plain vars keep paging and
 * filter state between calls.
 */
class EvsaRiaViewModel(
    savedStateHandle: SavedStateHandle,
    private val appPreferences: AppPreferences,
    private val headOfficeRepository: HeadOfficeRepository,
    private val punchRepository: PunchRepositoryType,
    private val punchSorter: PunchSorterType,
    private val cameraSession: PermissionRequester,
    private val locationProvider: LocationProviderType,
    locationManager: LocationManager,
    private val geocodingConverter: GeocodingConverterType,
    private val geoAddressUtils: GeoAddressUtilsType,
    private val projectFieldsHelper: ClockInOutRequestBuilder,
    private val punchSelectionStore: PunchSelectionStoreType,
    private val eventTracker: EventTrackerType,
    private val dateTimeUtils: DateTimeHelper,
    private val projectRepository: ProjectRepository,
    private val downloadHelper: DownloadHelperType,
    private val fileUtils: ImageFileHelper,
    private val punchOverlapSorter: PunchOverlapSorterType,
) : BaseViewModel() {

    // Navigation argument, read the same way the generated navigation args code does
    private val project: Project = run {
        // The key must be present even when its value is null, so a missing argument fails here
        // rather than as a null.
        if (!savedStateHandle.contains("project")) {
            throw IllegalArgumentException("Required argument \"project\" is missing and does not have an android:defaultValue")
        }
        // This checks the Project class itself, not the stored value, so it passes or fails the
        // same way for every instance.
        if (!Parcelable::class.java.isAssignableFrom(Project::class.java) &&
            !Serializable::class.java.isAssignableFrom(Project::class.java)
        ) {
            throw UnsupportedOperationException(
                Project::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A key that is present but holds null still fails, because project is non-null.
        savedStateHandle.get<Project>("project")
            ?: throw IllegalArgumentException("Argument \"project\" is marked as non-null but was passed a null value")
    }

    /**
     * Blue when the latest full load holds an open punch (clocked in, not yet out), otherwise
     * green.
     */
    val timerCardBackground = MutableLiveData<Int>()
    val filterIconRes = MutableLiveData<Int>()
    /**
     * Holds the display-formatted from and to dates; it is set only when a filter is turned on
     * with a non-null range.
     */
    val dateRangeLabel = MutableLiveData<Pair<String, String>?>()
    val clearPunchesEvent = SingleLiveEvent<Unit>()
    val evsaRiaItems = MutableLiveData<List<PunchListItem<*>>>()
    /**
     * Carries only the newly appended page's items, or null when the list already holds the total
     * count.
     */
    val punchItemsEvent = SingleLiveEvent<List<PunchListItem<*>>?>()
    val loadingVisible = MutableLiveData<Boolean>()
    val contentVisible = MutableLiveData<Boolean>()
    val noPunchesVisible = MutableLiveData<Boolean>()
    val scrollToTopEvent = MutableLiveData<Unit?>()
    val projectFirstPunchDate = MutableLiveData<Boolean>()
    /**
     * Set once in init from the project, the user's permission and the company pay period.
     */
    val addPunchEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val refreshEvent = SingleLiveEvent<Unit?>()

    val attachmentUris = SingleLiveEvent<List<Uri>?>()
    val company: Company? = appPreferences.getCompany()
    val user: User? = appPreferences.getUser()
    var companyEmployees: List<User> = listOf()

    /**
     * Holds every punch loaded so far: a full load replaces its contents and a load-more appends
     * to it, and its size is compared to the server's total count.
     */
    @Volatile
    var punches: MutableList<Punch> = Collections.synchronizedList(mutableListOf())
    /**
     * reloadPunches resets this to 1, and it is passed only in unfiltered mode.
     */
    var pageNumber: Int = 1
    /**
     * Updated only by full loads, never by load-more calls.
     */
    var hasNextPage: Boolean = true
    var dateRange: DateRange? = null
    var filterActive: Boolean = false

    init {
        // Employees are awaited before the punches load, so the punch items built later can match
        // each punch to an employee.
        viewModelScope.launch {
            companyEmployees = loadCompanyEmployees()
            reloadPunches()
            // An inactive project always gives false. An active one also needs the user's
            // addClockInOut permission and a company pay period.
            val canAddPunch =
                if (project.isActive()) {
                    LiveDataUtils.orFalse(user?.permissions?.punchIn?.addClockInOut)
                        && appPreferences.getCompany()?.getPayPeriod() != null
                } else {
                    false
                }
            addPunchEnabled.value = canAddPunch
            projectFirstPunchDate.value = StringUtils.hasValue(project.getProjectFirstPunchDate())
            if (canAddPunch) {
                // The setup task is launched only when adding a punch is allowed.
                viewModelScope.launch(block = AddPunchSetupTask(this@EvsaRiaViewModel, null))
            }
        }
    }

    /**
     * Gets the punches in a date range with no page number. On error it passes the error to
     * handleError and returns an empty list.
     */
    private suspend fun fetchPunchesBetween(dateFrom: String?, dateTo: String?): List<Punch> {
        val punchesList = mutableListOf<Punch>()
        val dataSourceResult =
            punchRepository.getPunches(project.get_id(), null, dateFrom, dateTo)
        if (dataSourceResult is DataSourceResult.Success<*>) {
            val punchesResponse = dataSourceResult.data as PunchesResponse?
            StringUtils.addAll(punchesList, punchesResponse?.getPunches() ?: emptyList())
        } else if (dataSourceResult is DataSourceResult.Error) {
            handleError(dataSourceResult.dataSourceError)
        }
        return punchesList
    }

    /**
     * Errors are swallowed into an empty list, which leaves every punch item with no matching
     * employee.
     */
    private suspend fun loadCompanyEmployees(): List<User> {
        val dataSourceResult = headOfficeRepository.safeApiCall(HeadOfficeCall(headOfficeRepository, null))
        return when (dataSourceResult) {
            is DataSourceResult.Success<*> -> {
                dataSourceResult.data as List<User>? ?: emptyList()
            }
            is DataSourceResult.Error -> emptyList()
        }
    }

    /**
     * The loading flags are flipped at once, before the coroutine runs, so the old content is
     * hidden while the request is in flight.
     */
    fun reloadPunches() {
        contentVisible.value = false
        loadingVisible.value = true
        pageNumber = 1
        viewModelScope.launch {
            // In filter mode the page is null and the dates come from dateRange; if dateRange is
            // null, both dates are sent as null.
            if (filterActive) {
                loadPunches(
                    null,
                    dateRange?.getDateFrom(),
                    dateRange?.getDateTo()
                )
            } else {
                loadPunches(pageNumber)
            }
        }
    }

    /**
     * Has two modes. A full load replaces the list and updates every screen flag. A load-more
     * (loadMore true) only appends and posts the new items through punchItemsEvent.
     */
    private suspend fun loadPunches(
        pageNum: Int? = null,
        dateFrom: String? = null,
        dateTo: String? = null,
        loadMore: Boolean = false,
    ) {
        val dataSourceResult = punchRepository.getPunches(
            project.get_id(),
            pageNum,
            dateFrom,
            dateTo
        )
        if (dataSourceResult is DataSourceResult.Success<*>) {
            val punchesResponse = dataSourceResult.data as PunchesResponse?
            if (loadMore) {
                if (punchesResponse != null) {
                    punchesResponse.getPunches()?.let {
                        // If the list already holds the total count, the fetched page is dropped.
                        // For example, with 40 loaded and a total of 40, a null event is posted
                        // and the list scrolls to top.
                        if (punches.size >= punchesResponse.getTotalCount()) {
                            punchItemsEvent.value = null
                            LiveDataUtils.call(scrollToTopEvent)
                        } else {
                            punches.addAll(it)
                            // Only the new page is grouped, so a day that spans two pages gets a
                            // second header.
                            punchItemsEvent.value = sortAndPreparePunches(it)
                        }
                    }
                }
            } else {
                if (punchesResponse != null) {
                    hasNextPage = punchesResponse.getHasNext()
                    val punchesList = punchesResponse.getPunches()
                    // Open punches are those with a clock-in time and no clock-out time; they
                    // decide the timer card colour.
                    val punchesLive =
                        punchesList.filter { punch: Punch -> punch.getClockedInAt() != null && punch.getClockedOutAt() == null }
                    // Items are built from the response list before punches is cleared, so they do
                    // not depend on the shared list.
                    val evsaRiaItems = sortAndPreparePunches(punchesList)
                    punches.clear()
                    punches.addAll(punchesList)
                    noPunchesVisible.value = punchesList.isEmpty()
                    timerCardBackground.value =
                        if (punchesLive.isNotEmpty()) R.drawable.gradient_timer_card_blue else
                            R.drawable.gradient_timer_card_green
                    this.evsaRiaItems.value = evsaRiaItems

                    loadingVisible.value = false
                    contentVisible.value = true
                } else {
                    loadingVisible.value = false
                    contentVisible.value = true
                }
            }
        } else if (dataSourceResult is DataSourceResult.Error) {
            // hideLoading clears the base class loading state, and the next two lines restore the
            // screen's own flags.
            handleError(dataSourceResult.dataSourceError)
            hideLoading()
            loadingVisible.value = false
            contentVisible.value = true
        }
    }

    /**
     * Only updates the filter state and the UI signals; it does not fetch anything itself. Turning
     * the filter off fires clearPunchesEvent.
     */
    fun setDateFilter(active: Boolean, range: DateRange?) {
        filterActive = active
        dateRange = range
        filterIconRes.value =
            if (active) R.drawable.ic_filter_white_active else R.drawable
                .ic_filter_white_not_active

        if (active) {
            // An active filter with a null range leaves the previous label in place.
            if (range != null) {
                val dateFrom = dateTimeUtils.formatDisplayDate(range.getDateFrom())
                val dateTo = dateTimeUtils.formatDisplayDate(range.getDateTo())
                dateRangeLabel.value = dateFrom to dateTo
            }
        } else {
            LiveDataUtils.call(clearPunchesEvent)
        }
    }

    /**
     * Every path that passes the block check ends in a call that hides the loading indicator once
     * the request finishes.
     */
    suspend fun clockInOutPunch(
        punch: Punch,
        location: Location?,
        isClockOut: Boolean,
    ) {
        showLoading()
        // Blocked companies may still clock out, but not clock in
        if (company != null && !isClockOut && company.isContentBlock()) {
            hideLoading()
            navigate(
                ActionOnlyNavDirections(
                    R.id
                        .action_evsaRiaFragment_to_upgradeInfoDialog
                )
            )
            return
        }
        // A null device location gives a null address location, and isOutside is then null too.
        val currentLocation = getProjectLocation(location)
        val isOutside = location?.let {
            // A project with no radius falls back to 100f for the outside check.
            it.isOutsideLocation(project.getLocation().getLatLng(), project.getLocation().getRadius() ?: 100f)
        }
        val request = if (isClockOut) {
            projectFieldsHelper.createClockOutRequest(
                project.get_id(),
                arrayListOf(punch.getUserId().orEmpty()),
                currentLocation,
                user?.punchInType?.toClockInOutType()
            )
        } else {
            projectFieldsHelper.createClockInRequest(
                project.get_id(),
                arrayListOf(punch.getUserId().orEmpty()),
                currentLocation,
                user?.punchInType?.toClockInOutType()
            )
        }
        // The outside flag is written only when the builder gave the punch a location.
        request.punch.getLocation()?.outside = isOutside
        if (isClockOut) {
            makeClockOutAPI(request)
        } else {
            makeClockInAPI(request)
        }
    }

    /**
     * Without location permission it opens the permission dialog. With permission but no last
     * known location, it does nothing.
     */
    private suspend fun withCurrentLocation(action: suspend (Location) -> Unit) {
        if (!cameraSession.hasLocationPermission()) {
            navigate(ActionOnlyNavDirections(R.id.actionToAskEnableLocationPermissionDialog))
            return
        }
        val currentLocation = locationProvider.getLastLocation()
        if (currentLocation != null) {
            action(currentLocation)
        }
    }

    /**
     * Turns device coordinates into an address through the geocoder, then into the app's own
     * location entity.
     */
    private suspend fun getProjectLocation(location: Location?): com.solrolio.entity.location.Location? {
        if (location == null) {
            return null
        }
        val address = geocodingConverter.getAddress(
            location.getLatitude(),
            location.getLongitude()
        )
        return geoAddressUtils.toLocation(address)
    }

    private suspend fun makeClockInAPI(clockInOutRequest: ClockInOutRequest) {
        val dataSourceResult =
            punchRepository.safeApiCall(ClockInCall(punchRepository, clockInOutRequest, null),
                ClockInFallback(punchRepository))
        if (dataSourceResult is DataSourceResult.Success<*>) {
            handleClockResponse(clockInOutRequest, false, dataSourceResult.data as ClockResponse?)
        } else if (dataSourceResult is DataSourceResult.Error) {
            hideLoading()
            // A clock-in rejected for overlapping punches carries them in the error body. In that
            // case the sorted overlaps open the overlap screen and no generic error is shown.
            val list = (dataSourceResult.dataSourceError.getErrorBody() as? ClockResponse)?.overlappedPunches ?: emptyList()
            if (list.isNotEmpty()) {
                val sortedPunches = punchOverlapSorter.sort(list)
                val event = OverlapEvent(sortedPunches.toTypedArray())
                navigate(event)
            } else {
                handleError(dataSourceResult.dataSourceError)
            }
        }
    }

    private suspend fun makeClockOutAPI(clockInOutRequest: ClockInOutRequest) {
        val result = punchRepository.clockOut(clockInOutRequest)
        when (result) {
            is DataSourceResult.Success<*> -> {
                handleClockResponse(
                    request = clockInOutRequest,
                    isClockOut = true,
                    clockInOutResponse = result.data as ClockResponse?
                )
            }
            is DataSourceResult.Error -> {
                hideLoading()
                handleError(result.dataSourceError)
            }
            else -> {}
        }
    }

    /**
     * A null response only hides the loading indicator: there is no navigation, no reload and no
     * event.
     */
    private suspend fun handleClockResponse(
        request: ClockInOutRequest,
        isClockOut: Boolean,
        clockInOutResponse: ClockResponse?,
    ) {
        if (clockInOutResponse != null) {
            if (isClockOut) {
                // After a clock-out, the users in that punch are removed from the stored
                // selection.
                val outUserIds = request.punch.getUsers().map { it.id }
                punchSelectionStore.removeSelectedUsers(outUserIds)
            }
            hideLoading()
            val projectName = project.getName()
            // The first argument is true for a clock-in and false for a clock-out.
            val navigationEvent = ClockResultDirection(!isClockOut, projectName)

            navigate(navigationEvent)
            // The local list is reloaded, and other listeners are notified through the app event
            // hub.
            reloadPunches()
            appEventHub().notifyPunchesChanged()
        } else {
            hideLoading()
        }
    }

    // Groups punches by day and puts a header with the day's total worked time before each group
    private fun sortAndPreparePunches(data: List<Punch>): ArrayList<PunchListItem<*>> {
        val employees = companyEmployees
        val overlapListCallback = OverlapListCallback(this)
        val projectActionsCallback = ProjectActionsCallback(this)
        val clockClosureCallback = ClockClosureCallback(this)
        val summaryListCallback = SummaryListCallback(this)
        val result = ArrayList<PunchListItem<*>>()

        // The date part before "T" of clockedInAt is the group key, so punches without a clock-in
        // time share one empty-key group. groupBy keeps first-appearance order, so the groups
        // follow PunchComparator order.
        data.sortedWith(PunchComparator()).groupBy { punch ->
            punch.getClockedInAt()?.substringBefore("T").orEmpty()
        }.forEach { (_, evsaRia) ->
            if (evsaRia.isNotEmpty()) {
                val sorterDateTimeUtils = punchSorter.dateTimeUtils
                // Each punch adds out minus in, and a missing time counts as now. For example,
                // 08:00 to 12:00 adds 4h, and an open 09:00 punch checked at 11:30 adds 2.5h, so
                // the header shows 6.5h.
                val totalElapsedTime = evsaRia.fold(0L) { acc, punch ->
                    val clockedIn = punch.getClockedInAtUtc()?.let { sorterDateTimeUtils.parseUtcDate(it) } ?: Date()
                    val clockedOut = punch.getClockedOutAtUtc()?.let { sorterDateTimeUtils.parseUtcDate(it) } ?: Date()
                    acc + (clockedOut.time - clockedIn.time)
                }

                // The header date comes from the group's last punch after sorting.
                val dateClockedIn = evsaRia.last().getClockedInAt().orEmpty()
                val formattedDate =
                    DateTimeHelper.convertDateFormat(
                        dateClockedIn,
                        sorterDateTimeUtils.serverDateFormat(),
                        sorterDateTimeUtils.dayHeaderFormat.value
                    )
                val elapsedTimeStr =
                    DateTimeHelper.formatDuration(
                        TimeUnit.MILLISECONDS.toSeconds(totalElapsedTime),
                        true
                    )

                result.add(PunchLabel(formattedDate, elapsedTimeStr))

                // sortedWith is stable, so the secondary comparator sets the final order and
                // GroupPunchComparator only breaks its ties.
                evsaRia.sortedWith(GroupPunchComparator()).sortedWith(GroupPunchSecondaryComparator()).forEach { punch ->
                    try {
                        // This is null when the employee list has no matching id, for example
                        // after a failed employee load.
                        val employee = employees.find { it.id == punch.getUserId() }
                        val isProjectActive =
                            project.getStatus() == ProjectStatus.STARTED || project.getStatus() == ProjectStatus.ADDED
                        val action = ClockClosure(clockClosureCallback)

                        result.add(
                            PunchItem(
                                punch, employee, action,
                                ProjectActionsInteraction(projectActionsCallback),
                                SummaryListInteraction(summaryListCallback),
                                OverlapListInteraction(overlapListCallback),
                                isProjectActive,
                            )
                        )
                    } catch (e: Exception) {
                        Log.e("sortAndPreparePunches", "Something went wrong with data sorting. Error: ${e.localizedMessage}")
                    }
                }
            }
        }

        return result
    }

    /**
     * Every event from the hub triggers a full reload. An exception ends the collection and is
     * only printed.
     */
    override fun subscribeAppEvents() {
        val eventHub = appEventHub()
        viewModelScope.launch {
            try {
                eventHub.events.collect {
                    reloadPunches()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
