/*
 * Holds the state of a work-log screen and publishes it through LiveData fields and one-shot
 * SingleLiveEvent fields. loadInitialData picks one of three routes: load the pay periods, load
 * all work logs, or call fetchWorkLogs. fetchWorkLogs uses the selected range in
 * payPeriodRangeList and passes the result to applyWorkLogResponse. That method rebuilds the
 * shared workLogs list, keeps each row's expand state, drops future days and refreshes every
 * visibility flag and total. The Bundle handlers read Parcelable results and launch coroutines for
 * deletes, updates and exports. currentUser decides whose logs are fetched, and onEmployeeSelected
 * must reset workLogs and fetchJob before it fetches again.
 */
package com.solrolio.viewModel.workLog

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.clockin.ClockInOutRequestBuilder
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.request.DeleteTravelTimeRequest
import com.solrolio.entity.response.WorkLogResponse
import com.solrolio.entity.unpaidBreak.UnpaidBreak
import com.solrolio.entity.user.User
import com.solrolio.entity.workLog.PayPeriodRange
import com.solrolio.entity.workLog.WorkLog
import com.solrolio.entity.workLog.WorkLogTotals
import com.solrolio.enums.ExportFileFormat
import com.solrolio.enums.UserRole
import com.solrolio.enums.WorkLogViewType
import resolver.NoPunchReasonResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.coroutines.CoroutineDispatcher
import app.ui.indexOfFirstOrNull
import extensions.toLongOrZero
import app.ui.orZero
import app.project.sorting.UserListSorter
import analytics.AnalyticsTracker
import punches.PunchDataSource
import export.ExportService
import app.onboarding3.BaseViewModel
import download.DownloadHelper
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import repository.HeadOfficeRepository
import repository.TimeEntryRepository
import repository.TravelTimeRepository
import app.sync2.PunchRepository
import repository.UnpaidBreakDataSource
import repository.WorkLogDataSource
import repository.WorkLogRequest
import app.core.DateTimeHelper
import app.core.ImageFileHelper

class WorkLogViewModel(
    private val appPreferences: AppPreferences,
    private val sessionStore: AnalyticsTracker,
    private val dateTimeUtils: DateTimeHelper,
    private val employeeSorter: UserListSorter,
    private val timeEntryRepository: TimeEntryRepository,
    private val workLogRepository: HeadOfficeRepository,
    private val travelTimeRepository: TravelTimeRepository,
    private val workLogDataSource: WorkLogDataSource,
    private val punchRepository: PunchRepository,
    private val userRepository: ClockInOutRequestBuilder,
    private val noPunchReasonResolver: NoPunchReasonResolver,
    private val exportService: ExportService,
    private val dispatcherProvider: CoroutineDispatcher,
    private val punchDataSource: PunchDataSource,
    private val unpaidBreakDataSource: UnpaidBreakDataSource,
    private val downloadHelper: DownloadHelper,
    private val fileUtils: ImageFileHelper,
) : BaseViewModel() {

    private val screenTitle = MutableLiveData<Pair<String, String>>()
    private val isLoading = MutableLiveData(false)
    val payPeriodRanges = SingleLiveEvent<Array<PayPeriodRange>>()
    /**
     * fetchWorkLogs uses the first range whose isSelected is true; while this list is empty,
     * loadInitialData loads pay periods instead of fetching logs.
     */
    var payPeriodRangeList = listOf<PayPeriodRange>()
    val exportDialogEvent = SingleLiveEvent<Triple<String, String, Boolean>>()
    private var selectedPayPeriod = PayPeriodRange()
    private var exportFormats = ArrayList<ExportFileFormat>()
    private var currentUser: User? = null
    private var allEmployees = ArrayList<User>()
    private val employeeListEvent = SingleLiveEvent<List<User>>()
    private val employees = MutableLiveData<List<User>>()
    val selectedEmployee = MutableLiveData<User>()
    private val selectedEmployeeIndex = SingleLiveEvent<Int>()
    private val showEmployeePicker = MutableLiveData<Boolean>()
    val errorMessageEvent = SingleLiveEvent<String>()
    private val exportEmployeesEvent = SingleLiveEvent<List<User>>()
    private val isListViewVisible = MutableLiveData<Boolean>()
    private val isRefreshing = MutableLiveData<Boolean>()
    private val isFetching = MutableLiveData<Boolean>()
    val workLogsForDisplay = MutableLiveData<List<WorkLog>>()
    val unpaidBreakEditEvent = SingleLiveEvent<UnpaidBreak>()
    private val unpaidBreakDeleteEvent = SingleLiveEvent<UnpaidBreak>()
    private val travelTimeDeleteEvent = SingleLiveEvent<WorkLog>()
    private val dateEvent = SingleLiveEvent<String>()
    private val punchEditEvent = SingleLiveEvent<Triple<List<Punch>, Int, List<User>>>()
    private val punchAddEvent = SingleLiveEvent<Triple<List<Punch>, Int, List<User>>>()
    private val punchDeleteEvent = SingleLiveEvent<Punch>()
    private val isTimelineVisible = MutableLiveData<Boolean>()
    val isEmptyState = MutableLiveData<Boolean>()
    private val showPayPeriodPrompt = MutableLiveData<Boolean>()
    /**
     * onEmployeeSelected cancels this job before it starts a new fetch, so a fetch still running
     * for the previous employee does not apply its result.
     */
    private var fetchJob: Job? = null
    private val workLogsForList = MutableLiveData<List<WorkLog>>()
    /**
     * Sorted by WorkLogDateComparator after each successful response. It persists between fetches
     * so applyWorkLogResponse can copy expand state onto matching days; onEmployeeSelected clears
     * it.
     */
    private var workLogs = ArrayList<WorkLog>()
    val toolbarTitleResId = SingleLiveEvent<Int>()
    private val hasTotals = MutableLiveData<Boolean>()
    private val canViewAllPayPeriods = MutableLiveData<Boolean>()
    val workLogTotals = MutableLiveData<WorkLogTotals?>()
    val selectedPosition = SingleLiveEvent<Int>()
    val selectedDayPosition = SingleLiveEvent<Int>()
    val canAddClockInOut = MutableLiveData<Boolean>()
    val exportFileUrisEvent = SingleLiveEvent<List<Uri>>()

    private val navigateBackEvent = SingleLiveEvent<Unit>()
    private val refreshEvent = SingleLiveEvent<Unit>()
    /**
     * Set in loadInitialData. It only allows the all-employee view when the company also has a pay
     * period, as applyWorkLogResponse checks.
     */
    var canViewAllWorkLogs = false
    val hasPayPeriod = MutableLiveData<Boolean>()
    val isExportEnabled = MutableLiveData<Boolean>()
    val totalHoursLogged = MutableLiveData<Long>()
    val titleEvent = SingleLiveEvent<Pair<String, String>>()
    val closeEvent = SingleLiveEvent<Unit>()
    val addClockInOutEnabled = MutableLiveData<Boolean?>()
    private var viewType: WorkLogViewType

    /**
     * Orders punches by clockedInAt, earliest first; compareValues places a null clockedInAt
     * before any non-null value.
     */
    class PunchClockInComparator : Comparator<Punch> {
        override fun compare(punchOne: Punch, punchTwo: Punch): Int {
            return compareValues(punchOne.clockedInAt, punchTwo.clockedInAt)
        }
    }

    /**
     * The arguments are passed in swapped order, so the comparison runs in reverse: later dates
     * come first and null dates go last.
     */
    class WorkLogDateComparator : Comparator<WorkLog> {
        override fun compare(workLogOne: WorkLog, workLogTwo: WorkLog): Int {
            return compareValues(workLogTwo.date, workLogOne.date)
        }
    }

    init {
        // The stored screen type is JSON; anything missing falls back to the timeline view
        viewType = appPreferences.sharedPreferences.getString("work.log.screen.type", null)?.let { value ->
            appPreferences.json.decodeFromString<WorkLogViewType>(value)
        } ?: WorkLogViewType.TIMELINE

        // LIST selects the work_log_time_line_view string; any other view type selects
        // work_log_view.
        toolbarTitleResId.value =
            if (viewType == WorkLogViewType.LIST) R.string.work_log_time_line_view else R.string.work_log_view

        // Starts as the signed-in user; onEmployeeSelected replaces it, and fetchWorkLogs then
        // sends that user's id.
        currentUser = appPreferences.getUser()
        addClockInOutEnabled.value = appPreferences.getUser()?.permissions?.punchIn?.addClockInOut
    }

    /**
     * Gathers the punches of every project of every loaded day, sorts them by clock-in, removes
     * equal duplicates and, if asked, keeps only finished ones. It then finds the given punch by
     * id. The result has the shape used by punchEditEvent and punchAddEvent. Example: A, B and C
     * are ordered by clock-in, C is unfinished, finishedOnly is true and the punch is C. The list
     * becomes [A, B], C is not found, and the index falls back to 0.
     */
    fun buildPunchSelection(punch: Punch, user: User, finishedOnly: Boolean): Triple<List<Punch>, Int, List<User>> {
        var evsaRia = workLogs
            .flatMap { log ->
                log.projects.orEmpty().flatMap { it.punches.orEmpty() }
            }
            .sortedWith(PunchClockInComparator())
            .toMutableList()
            .distinct()
        // Filtering after the sort keeps the clock-in order.
        if (finishedOnly) {
            evsaRia = evsaRia.filter { it.isFinished }
        }
        val index = evsaRia.indexOfFirstOrNull { it.id == punch.id }.orZero()
        return Triple(evsaRia, index, listOf(user))
    }

    /**
     * Does nothing unless the confirmation flag is true; a Bundle without the key reads false.
     */
    fun onDeleteUnpaidBreakConfirmed(bundle: Bundle) {
        if (bundle.getBoolean("key.delete.confirm.result")) {
            val unpaidBreak =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("unpaid_break", UnpaidBreak::class.java)
                } else {
                    @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("unpaid_break") as? UnpaidBreak
                }
            unpaidBreak?.let {
                // The loading indicator is shown before the coroutine starts, so it appears at
                // once.
                showLoading()
                viewModelScope.launch {
                    deleteUnpaidBreak(unpaidBreak)
                }
            }
        }
    }

    /**
     * The travel time arrives as a WorkLog. The delete request takes its date (empty if null) and
     * its travelTimeTimeline (empty list if null).
     */
    fun onDeleteTravelTimeConfirmed(bundle: Bundle) {
        if (bundle.getBoolean("key.delete.confirm.result")) {
            val travelTime =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("travel.time", WorkLog::class.java)
                } else {
                    @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("travel.time") as? WorkLog
                }
            travelTime?.let {
                showLoading()
                val breakTimeline = it.travelTimeTimeline.orEmpty()
                val travelTimeRequest =
                    DeleteTravelTimeRequest(it.date.orEmpty(), breakTimeline)
                viewModelScope.launch {
                    deleteTravelTime(travelTimeRequest)
                }
            }
        }
    }

    /**
     * Unlike the delete handlers, this checks no confirmation flag: any Bundle that carries an
     * unpaid_break starts an update.
     */
    fun onUnpaidBreakResult(bundle: Bundle) {
        val unpaidBreak = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("unpaid_break", UnpaidBreak::class.java)
        } else {
            @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("unpaid_break") as? UnpaidBreak
        }
        unpaidBreak?.let {
            showLoading()
            viewModelScope.launch {
                updateUnpaidBreak(unpaidBreak)
            }
        }
    }

    /**
     * Keeps the launched job in fetchJob so it can be cancelled. The request always sends
     * projectId as null, so logs are not limited to one project. An Error result goes to
     * showError. Any other non-Success result is ignored.
     */
    private fun fetchWorkLogs() {
        fetchJob = viewModelScope.launch {
            // If no range is selected, applyWorkLogResponse(null) still clears the loading flags
            // and republishes the current list, and return@launch ends the coroutine without
            // fetching.
            val selectedRange = payPeriodRangeList.firstOrNull { it.isSelected } ?: run {
                applyWorkLogResponse(null)
                return@launch
            }
            val workLogRequest = WorkLogRequest(
                workLogDataSource,
                userId = currentUser?.id.orEmpty(),
                startDate = selectedRange.startDate,
                endDate = selectedRange.endDate,
                projectId = null,
            )

            when (val result = workLogDataSource.fetch(workLogRequest)) {
                is DataSourceResult.Success -> {
                    applyWorkLogResponse(result.data)
                }

                is DataSourceResult.Error -> {
                    showError(result.dataSourceError)
                }

                else -> Unit

            }
        }
    }

    /**
     * The local workLogs shadows the field, which is why the field is always written as
     * this.workLogs below.
     */
    private fun applyWorkLogResponse(response: WorkLogResponse?) {
        var workLogs = response?.workLogs

        isRefreshing.value = false
        hideLoading()
        isFetching.value = false

        // Copies isExpanded from the previous day with the same date, and from its project with
        // the same project value, so open rows stay open after a refresh.
        workLogs?.forEach { log ->
            val localLog = this.workLogs.find { log.date == it.date }
            localLog?.let { lgd ->
                log.isExpanded = lgd.isExpanded
                log.projects?.forEach { logProject ->
                    val localProject = lgd.projects?.find { logProject.project == it.project }
                    localProject?.let {
                        logProject.isExpanded = it.isExpanded
                    }
                }
            }
            // Stamps each project with its day's date, or an empty string, then resolves that
            // day's no-punch reasons.
            log.projects?.forEach { it.date = log.date.orEmpty() }
            log.noPunchInReasons = noPunchReasonResolver.resolve(log)
        }
        // The list is replaced only when the response has one; a null response keeps the previous
        // days.
        workLogs?.let {
            val sortedWorkLogs = it.sortedWith(WorkLogDateComparator())
            this.workLogs = ArrayList(sortedWorkLogs)
        }

        // Removes days that fall in the future. A date that cannot be converted becomes 0 before
        // the check.
        this.workLogs.removeIf {
            DateTimeHelper.isInFuture(dateTimeUtils.toMillis(it.date).toLongOrZero())
        }
        val totals = response?.workLogTotals
        val user = appPreferences.getUser()
        val company = appPreferences.getCompany()
        val isCompanyPayPeriodDefined = company?.payPeriod != null
        // The all-employee view needs both a company pay period and the permission flag. The
        // employee picker also needs more than one employee.
        val showAllWorkLogs = isCompanyPayPeriodDefined && canViewAllWorkLogs

        hasTotals.value = totals != null
        canViewAllPayPeriods.value = showAllWorkLogs
        showEmployeePicker.value = allEmployees.size > 1 && showAllWorkLogs
        // postValue sets the value later on the main thread, so observers may see these totals
        // after the fields set with value below.
        workLogTotals.postValue(totals)

        // Runs only when currentUser is in allEmployees. Its hours are the sum of each day's
        // dailyTotal, with unparsable values counted as 0. Example: totals of 3600 and 7200 give
        // 10800.
        val me = allEmployees.find { it.id == currentUser?.id }
        me?.let {
            val payPeriodTotal = this.workLogs
                .sumOf { workLog ->
                    workLog.dailyTotal.toLongOrZero()
                }
            it.payPeriodHoursLogged = payPeriodTotal
            selectedEmployee.value = it
        }

        // Each observer gets its own new list of shallowCopy results, separate from the internal
        // workLogs list.
        workLogsForDisplay.value = this.workLogs.map { it.shallowCopy() }
        workLogsForList.postValue(this.workLogs.map { it.shallowCopy() })
        isListViewVisible.postValue(this.workLogs.isNotEmpty() && viewType == WorkLogViewType.LIST)
        isTimelineVisible.postValue(this.workLogs.isNotEmpty() && viewType == WorkLogViewType.TIMELINE)
        isEmptyState.value = this.workLogs.isEmpty()
        // The prompt appears only for an owner whose company has no pay period and who has no work
        // logs.
        showPayPeriodPrompt.value =
            this.workLogs.isEmpty() && user?.role == UserRole.OWNER && appPreferences.getCompany()?.payPeriod == null
    }

    /**
     * The array comes back untyped and is cast to Array<User>?; a missing key skips the export.
     * The export runs on Dispatchers.IO, not on the injected dispatcher.
     */
    fun onExportEmployeesResult(bundle: Bundle) {
        val selectedEmployees =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getParcelableArray(
                    "extra.selected.employee.for.export.work.log",
                    User::class.java,
                )
            else
                @Suppress("DEPRECATION")
                bundle.getParcelableArray("extra.selected.employee.for.export.work.log")) as Array<User>?

        selectedEmployees?.let {
            val selectedEmployeeList = it.toList()
            showLoading()
            viewModelScope.launch(Dispatchers.IO) {
                exportEmployees(selectedEmployeeList)
            }
        }
    }

    /**
     * The order matters. currentUser changes first, so the fetch uses the new id. workLogs is
     * cleared so expand state does not carry over from the previous employee's days. The old job
     * is cancelled before the index and scroll positions reset to 0 and a new fetch starts. An
     * employee not found in allEmployees gives index 0.
     */
    fun onEmployeeSelected(bundle: Bundle) {
        val selectedEmployee =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("extra.selected.employee", User::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("extra.selected.employee") as? User
            }
        selectedEmployee?.let {
            this.currentUser = it
            workLogs.clear()
            fetchJob?.cancel()

            val index = allEmployees.indexOfFirstOrNull { it.id == currentUser?.id }.orZero()
            selectedEmployeeIndex.value = index

            selectedPosition.postValue(0)
            selectedDayPosition.postValue(0)

            fetchWorkLogs()
        }
    }

    /**
     * Every app event starts its own loadPayPeriods coroutine, so collecting is never blocked by a
     * load in progress. Exceptions thrown while collecting are printed and end the collection.
     */
    override fun subscribeAppEvents() {
        val logger = appEventHub()
        viewModelScope.launch {
            try {
                logger.events.collect {
                    viewModelScope.launch {
                        loadPayPeriods()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Access counts as full for owners and managers, or when viewAllWorkLog is exactly true. With
     * no stored user, canViewAllWorkLogs keeps its previous value. Company info loads on every
     * call.
     */
    override fun loadInitialData() {
        val user = appPreferences.getUser()
        if (user != null) {
            canViewAllWorkLogs =
                (user.role == UserRole.OWNER || user.role == UserRole.MANAGER
                    || (user.permissions.workLog.viewAllWorkLog == true))
        }

        if (payPeriodRangeList.isEmpty()) {
            viewModelScope.launch { loadPayPeriods() }
        } else {
            if (canViewAllWorkLogs) {
                viewModelScope.launch { loadAllWorkLogs() }
            } else {
                fetchWorkLogs()
            }
        }
        viewModelScope.launch { loadCompanyInfo() }

        // Adding punches needs the addClockInOut permission and a company pay period; the punch
        // summary is loaded only when both hold.
        appPreferences.getUser()?.let { user ->
            val canAddPunches =
                user.permissions.punchIn.addClockInOut && appPreferences.getCompany()?.payPeriod != null
            canAddClockInOut.value = canAddPunches
            hasPayPeriod.value = appPreferences.getCompany()?.payPeriod != null
            if (canAddPunches) {
                viewModelScope.launch { loadPunchSummary() }
            }
        }
    }

}
