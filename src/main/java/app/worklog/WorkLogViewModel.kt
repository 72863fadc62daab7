/*
 * Drives a work-log screen: it loads pay periods and work logs for the signed-in user or, when the
 * user may view everyone, for a chosen employee, then turns the logs into expandable day rows and
 * exports them. onStop sets canViewAllWorkLogs first, and loadSelectedPeriod relies on that flag
 * to pick between loading the period's users and loading the user's own log. Fetched logs enter
 * through applyWorkLogResponse, which merges expansion state into the shared workLogs list, drops
 * future days and calls buildWorkDayItems to publish workDayItems. One-shot requests to the UI go
 * through SingleLiveEvent fields, and lasting screen state goes through MutableLiveData. Export
 * builds the PDF and XLSX files concurrently and posts their URIs together.
 */
package app.worklog

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.alarm.TimeReminderScheduler
import app.analytics.AnalyticsCoordinator
import app.camera.CompanyProgressSync
import app.camera.ImageDownloader
import app.core.DateTimeHelper
import app.core.ImageFileHelper
import app.livedata.SingleLiveEvent
import app.media.capture.CurrencySymbolProvider
import app.onboarding3.BaseViewModel
import app.pdf2.PdfReportGenerator
import app.preferences.flow.AppPreferences
import app.project.sorting.UserListSorter
import report.ReportContextHolder
import app.sync2.ApiRepository
import app.sync2.CompanyRepository
import app.sync2.FetchDefaultLambda
import app.sync2.PunchRepository
import app.sync2.SyncRepository
import app.sync2.TravelTimeDataSource
import app.sync2.UnpaidBreakRepository
import app.sync2.UserRepository
import app.ui.unboxLongOrZero
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.args.ReasonArgs
import com.solrolio.entity.base.BaseExpandableItem
import com.solrolio.entity.base.BaseSelectableItem
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchEditingData
import com.solrolio.entity.response.TimeOffReasonsResponse
import com.solrolio.entity.response.WorkLogResponse
import com.solrolio.entity.timeOffReason.TimeOffReason
import com.solrolio.entity.unpaidBreak.UnpaidBreak
import com.solrolio.entity.user.User
import com.solrolio.entity.workLog.PayPeriodRange
import com.solrolio.entity.workLog.TimelineEntry
import com.solrolio.entity.workLog.WorkDayEmptyEntry
import com.solrolio.entity.workLog.WorkDayEntry
import com.solrolio.entity.workLog.WorkLog
import com.solrolio.entity.workLog.WorkLogTotals
import com.solrolio.enums.AdjustPayPeriodScreenViewType
import com.solrolio.enums.EditTimeScenario
import com.solrolio.enums.ExportFileFormat
import com.solrolio.enums.PayPeriod
import com.solrolio.enums.UserRole
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.TimeZone

/**
 * currencySymbolProvider is read only once, to seed currencySymbol at construction, so a later
 * change of symbol is not picked up by this instance.
 */
class WorkLogViewModel(
    val appPreferences: AppPreferences,
    val analyticsEngine: AnalyticsCoordinator,
    val dateTimeUtils: DateTimeHelper,
    val employeeSorter: UserListSorter,
    val punchRepository: PunchRepository,
    val userRepository: UserRepository,
    val unpaidBreakRepository: UnpaidBreakRepository,
    val workLogRepository: TravelTimeDataSource,
    val companyRepository: CompanyRepository,
    val pdfProvider: PdfReportGenerator,
    val workLogPdfDataMapper: ReportContextHolder,
    val syncRepository: SyncRepository,
    val downloadHelper: ImageDownloader,
    val fileUtils: ImageFileHelper,
    val userCompanyUpdateHelper: CompanyProgressSync,
    val timeReminderAlarmHelper: TimeReminderScheduler,
    val peltaTixRepository: ApiRepository,
    currencySymbolProvider: CurrencySymbolProvider
) : BaseViewModel() {

    val selectedDateRange = MutableLiveData<Pair<String, String>?>()
    /**
     * The selected range is the first entry whose isSelected is true; findCurrentRange,
     * prepareExport and rangeSelected all use that rule and do nothing when no entry is selected.
     */
    var payPeriodRangeList: List<PayPeriodRange> = emptyList()
    /**
     * Set only by setPayPeriod for SEMI_MONTHLY, so it keeps its last value, or null, for every
     * other pay period.
     */
    var semiMonthlyStartDate: String? = null
    /**
     * The range used for export: prepareExport copies the selected range here and
     * publishSelectedRange reads it back, so until prepareExport runs it is a default
     * PayPeriodRange.
     */
    var currentPayPeriodRange: PayPeriodRange = PayPeriodRange()
    var exportFormats: List<ExportFileFormat> = arrayListOf()
    /**
     * Stays false until onStop finds a stored user; true for owners, managers or anyone holding
     * the viewAllWorkLog permission.
     */
    var canViewAllWorkLogs = false
    /**
     * Read once from preferences at construction; editPunch and both time-off reason calls return
     * early while it is null.
     */
    var currentUser: User? = appPreferences.getUser()
    /**
     * exportLogs copies this list with toList before it switches to the IO dispatcher, so the
     * export works on the users present when it was called.
     */
    var loadedUsers = arrayListOf<User>()
    val loading = MutableLiveData(false)
    val payPeriodRanges = SingleLiveEvent<Array<PayPeriodRange>>()
    val rangeSelected = SingleLiveEvent<Triple<String, String, Boolean>>()
    val users = SingleLiveEvent<List<User>>()
    val employeeList = MutableLiveData<List<User>>()
    val selectedEmployee = MutableLiveData<User?>()
    val selectedIndex = SingleLiveEvent<Int>()
    val showEmployeePicker = MutableLiveData<Boolean>()
    val headerText = SingleLiveEvent<String?>()
    val dateRangeRequest = SingleLiveEvent<Pair<String, String>>()
    var selectedPayPeriod: PayPeriod? = null
    val hasWorkLogs = MutableLiveData<Boolean>()
    val loadingWorkLogs = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    /**
     * Kept newest first by applyWorkLogResponse, which replaces the whole list when a response
     * carries logs.
     */
    var workLogs = arrayListOf<WorkLog>()
    val evsaRiaWithHours = MutableLiveData<Boolean>()
    val workDayItems = MutableLiveData<List<BaseExpandableItem>>()
    val unpaidBreakToEdit = SingleLiveEvent<UnpaidBreak>()
    val unpaidBreakToDelete = SingleLiveEvent<UnpaidBreak>()
    val workLogToEdit = SingleLiveEvent<WorkLog>()
    val travelTimeToEdit = SingleLiveEvent<TimelineEntry.TravelTimeEntry>()
    val selectedWorkLogIdToDelete = SingleLiveEvent<String?>()
    val punchToEditWithInfo =
        SingleLiveEvent<Triple<List<Punch>, Int, List<User>>?>()
    val punchToEdit = SingleLiveEvent<Pair<PunchEditingData, EditTimeScenario>>()
    val punchToDelete = SingleLiveEvent<Punch?>()
    val isEmpty = MutableLiveData<Boolean>()
    val showPayPeriodPrompt = MutableLiveData<Boolean>()
    val showProjectSummary = MutableLiveData<Boolean>()
    val showPeriodSummary = MutableLiveData<Boolean>()
    val workLogTotals = MutableLiveData<WorkLogTotals?>()
    val exportFormatSelection = SingleLiveEvent<Int>()
    val clockEditingEnabled = MutableLiveData<Boolean>()
    val exportLogs = SingleLiveEvent<List<Uri>>()
    val finishExport = SingleLiveEvent<Unit>()
    val quickBooksSync = SingleLiveEvent<Unit>()
    val isExporting = MutableLiveData<Boolean>()
    val totalPayPeriodHours = MutableLiveData<Long>()
    val userEditRequest = SingleLiveEvent<Pair<String, User?>>()
    val refreshRequest = SingleLiveEvent<Unit>()
    val showPayPeriodScreen = SingleLiveEvent<AdjustPayPeriodScreenViewType?>()
    val reasonRequest = SingleLiveEvent<ReasonArgs>()
    val travelTimeToDelete = SingleLiveEvent<TimelineEntry.TravelTimeEntry>()
    val deletedEmployeeEvent = SingleLiveEvent<Unit>()
    val selectedEmployeeData = SingleLiveEvent<String>()
    val shouldSnapToPayPeriodHeader = SingleLiveEvent<Int>()
    val isProgressLayerVisible = MutableLiveData<Boolean>()
    /**
     * startLoading cancels the previous job before storing the new one, so only the latest load
     * keeps running.
     */
    var loadJob: Job? = null
    private var refreshCollectorJob: Job? = null
    @Volatile
    var refreshPending = false

    val currencySymbol = MutableLiveData(
        currencySymbolProvider.currencySymbol
    )

    /**
     * Cancelling the old collector first keeps repeated onStart calls from stacking collectors on
     * the same event. Each signal starts its own LoadPayPeriods coroutine in viewModelScope rather
     * than loading inside collect, so a slow load does not hold up the next signal. A failure of
     * the collection itself is caught and printed, and collecting then stops until the next
     * onStart.
     */
    override fun onStart() {
        val event = appEventBus.refreshSignalCollector
        refreshCollectorJob?.cancel()
        refreshCollectorJob = viewModelScope.launch {
            runCatching {
                event.collect {
                    viewModelScope.launch { LoadPayPeriods(this@WorkLogViewModel)() }
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * With no stored user the permission flag and clockEditingEnabled both keep their previous
     * values. The flag is computed before the load branch because loadSelectedPeriod reads it. A
     * first visit with no pay periods loads them, later visits reload the selected period, and
     * punch hours load alongside in either case.
     */
    override fun onStop() {
        val user = appPreferences.getUser()

        user?.let {
            canViewAllWorkLogs = (it.role == UserRole.OWNER || it.role == UserRole.MANAGER)
                    || it.permissions.workLog.viewAllWorkLog
        }

        if (payPeriodRangeList.isEmpty()) {
            viewModelScope.launch { LoadPayPeriods(this@WorkLogViewModel)() }
        } else {
            loadSelectedPeriod()
        }


        viewModelScope.launch { PunchHoursLoader(this@WorkLogViewModel).load() }

        appPreferences.getUser()?.let {
            // Clock editing needs both the addClockInOut permission and a company pay period, so
            // an owner whose company has no pay period still gets false.
            val editingEnabled =
                it.permissions.punchIn.addClockInOut && appPreferences.company?.payPeriod != null
            clockEditingEnabled.value = editingEnabled
        }
    }

    /** Reloads the selected period: its users for those who can view all, else the own log. */
    fun loadSelectedPeriod() {
        if (canViewAllWorkLogs) {
            viewModelScope.launch { PayPeriodUsersLoader(this@WorkLogViewModel).load() }
        } else {
            startLoading()
        }
    }

    fun startLoading() {
        // Cancelling first means that a quick second call replaces the first load instead of
        // racing it.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            PayPeriodLoader(
                this@WorkLogViewModel,
                false
            ).load()
        }
    }

    /**
     * Runs the action only on the first log whose date equals the given one, and does nothing when
     * none matches; a null date matches a log whose date is also null.
     */
    fun withWorkLogForDate(date: String?, action: (WorkLog) -> Unit) {
        workLogs.find { it.date == date }?.also(action)
    }

    /**
     * Starts the export flow. An owner whose company still has the default pay period is first
     * asked, once, to adjust it; on that tap the export does not continue.
     */
    fun startExport() {
        val company = appPreferences.getCompany()
        val user = if (company?.isPayPeriodDefault == true) appPreferences.getUser() else null

        if (company?.isPayPeriodDefault == true && user?.isOwner() == true &&
            appPreferences.preferences.getBoolean("adjust.pay.period.shown", false).not()
        ) {
            // The flag is set before the dialog launches, so an owner sees the prompt at most once.
            appPreferences.preferences.edit().putBoolean("adjust.pay.period.shown", true).apply()
            showPayPeriodScreen.value = AdjustPayPeriodScreenViewType.EXPORT_TIMESHEET
            return
        }

        // Reached when no prompt is due; nothing is posted if no range is selected.
        rangeSelected()
    }

    /**
     * Opens the punch editor on the tapped punch. With no current user, no edit request is made.
     * Days are compared as strings, so latest-first holds only for ISO-style date prefixes.
     */
    fun editPunch(punch: Punch) {
        val user = currentUser ?: return

        // Punches from all work logs, grouped by day (latest day first), each day sorted
        val allPunches = workLogs.flatMap { wl ->
            wl.projects.orEmpty().flatMap { it.punches.orEmpty() }
        }.groupBy { it.clockedInAt.orEmpty().substringBefore('T') }
            .toSortedMap(reverseOrder())
            .flatMap { (_, punches) -> punches.sortedWith(ClockInTimeComparator(this)) }

        // Index of the tapped punch, 0 when absent
        val index = allPunches.indexOfFirst { it.id == punch.id }.coerceAtLeast(0)

        // users holds only the current user, and notes collects the notes of every loaded work
        // log, not only those of the tapped punch's day.
        val editingData = PunchEditingData(
            punches = allPunches,
            selectedPunchIndex = index,
            users = listOf(user),
            notes = workLogs.flatMap { it.notes.orEmpty() }
        )

        punchToEdit.setValue(editingData to EditTimeScenario.TIME_SHEET)
    }

    /**
     * Must be called from a coroutine. On success the callback gets an empty list when the
     * response or its reason list is null; on error the callback is never called and the error
     * goes to handleError instead.
     */
    suspend fun loadTimeOffReasons(onSuccess: (List<TimeOffReason>) -> Unit) {
        val result = peltaTixRepository.apiCall { FetchDefaultLambda(peltaTixRepository)() }
        when (result) {
            is DataSourceResult.Success -> {
                val data = result.data as TimeOffReasonsResponse?
                onSuccess(data?.timeOffReasonList.orEmpty())
            }
            is DataSourceResult.Error -> {
                val apiError = result.dataSourceError
                handleError(apiError)
            }
        }
    }

    fun findCurrentRange() {
        val range = payPeriodRangeList.firstOrNull { it.isSelected }
        if (range != null) {
            // postValue lets this be called off the main thread; nothing is posted when no range
            // is selected.
            dateRangeRequest.postValue(Pair(range.startDate, range.endDate))
        }
    }

    /** Asks for the employees to export for the range chosen in the export dialog. */
    fun publishSelectedRange() {
        // Reads currentPayPeriodRange, so prepareExport has to run first for this to carry the
        // selected range rather than a default one.
        dateRangeRequest.postValue(Pair(currentPayPeriodRange.startDate, currentPayPeriodRange.endDate))
    }

    /** The export starts from the selected pay period, with no formats chosen yet. */
    fun prepareExport() {
        exportFormats = arrayListOf()
        // When no range is selected, currentPayPeriodRange keeps whatever value it had before.
        payPeriodRangeList.firstOrNull { it.isSelected }?.let { currentPayPeriodRange = it }
    }

    fun addTimeOffReason(adapterPosition: WorkLog, reason: TimeOffReason) {
        // Without a current user id the call returns before showLoading, so no loading state is
        // left showing.
        val pinId = currentUser?.id ?: return
        showLoading()
        // Loading is shown before the coroutine starts, so the screen is blocked while the reason
        // is submitted for the given work log.
        viewModelScope.launch { SubmitDailyCommentCoroutine(this@WorkLogViewModel, reason, adapterPosition, pinId).submit() }
    }

    fun removeTimeOffReason(adapterPosition: WorkLog, reason: TimeOffReason) {
        val pinId = currentUser?.id ?: return
        // As in addTimeOffReason, the loading state is raised before the submit coroutine is
        // launched.
        showLoading()
        viewModelScope.launch { SubmitNoPunchInReasonCoroutine(this@WorkLogViewModel, reason, adapterPosition, pinId).submit() }
    }

    fun selectReasonsByType(
        selectedReasons: List<TimeOffReason>,
        type: String?
    ): ArrayList<TimeOffReason> {
        // Works on copies, so the flags of the passed reasons are left untouched. Example: types
        // A, B, A with type A give selected flags true, false, true; a null type selects only
        // reasons whose type is null.
        return ArrayList(selectedReasons.map { reason ->
            reason.copy().also { it.isSelected = reason.type == type }
        })
    }

    /**
     * Days with projects become WorkDayEntry rows with a timeline, and days without projects
     * become WorkDayEmptyEntry rows carrying only the no-punch-in reason.
     */
    fun buildWorkDayItems() {
        val user = currentUser
        val copies = workLogs.map { it.shallowCopy() }
        val grouped = copies.map { log ->
            if (log.projects?.isNotEmpty() == true) {
                val punches = log.projects?.flatMap { it.punches ?: emptyList() }.orEmpty()
                val sortedPunches = punches.sortedWith(ClockInTimeComparator(this))
                // Keyed by prevPunchId, so a travel entry is placed right after the punch it
                // follows; when two entries share a prevPunchId, associateBy keeps the last one.
                val travelMap = log.travelTimeTimeline?.associateBy { it.prevPunchId }.orEmpty()
                val timeline = mutableListOf<TimelineEntry>()
                sortedPunches.forEach { punch ->
                    timeline.add(TimelineEntry.PunchEntry(log.date ?: "", punch))
                    travelMap[punch.id]?.let { travelEntry ->
                        timeline.add(TimelineEntry.TravelTimeEntry(log.date ?: "", travelEntry))
                    }
                }
                val workingDays = user?.workSettings?.workingDays ?: emptyList()
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so workingDays
                // must use the same numbering. An unparseable date is treated as a working day
                // of the current day.
                val isWorkingDay = dateTimeUtils.isWorkingDay(workingDays, dateTimeUtils.toMillis(log.date ?: ""))
                WorkDayEntry(
                    date = log.date ?: "",
                    dailyTotal = log.dailyTotal,
                    dailyWorked = log.projects?.sumOf { it.projectTotal.unboxLongOrZero() },
                    dailyTravelTime = log.dailyTravelTime,
                    unpaidBreak = log.unpaidBreak,
                    dailyComment = log.dailyComment,
                    timelineEntryList = timeline,
                    isWorkingDay = isWorkingDay
                ).apply { isExpanded = log.isExpanded }
            } else {
                WorkDayEmptyEntry(
                    date = log.date,
                    noPunchInReason = log.noPunchInReason
                )
            }
        }
        // Uses setValue, so this must run on the main thread.
        workDayItems.value = grouped
    }

    fun exportLogs(ids: Array<String>, useCurrentUser: Boolean) {
        showLoading()
        val employees = loadedUsers.toList()
        viewModelScope.launch (Dispatchers.IO) {
            // With useCurrentUser only the stored user is exported, or nobody if none is stored;
            // otherwise only loaded users whose id appears in ids.
            val targetUsers = if(useCurrentUser) appPreferences.getUser()?.let { listOf(it) } ?: emptyList() else employees.filter { user -> ids.any {id -> id == user.id} }
            val requests = mutableListOf<Deferred<Uri?>>()
            // PDF and XLSX each add a deferred result that runs in parallel; an XLSX failure
            // becomes null through runCatching, so it is dropped from the result list.
            exportFormats.forEach { format ->
                if (format == ExportFileFormat.PDF) {
                    requests.add(
                        async { withContext(Dispatchers.IO) { WorkLogReportBuilder(this@WorkLogViewModel, targetUsers).build() } }
                    )
                }
                if(format == ExportFileFormat.XLSX){
                    requests.add(
                        async { withContext(Dispatchers.IO) { runCatching { WorkLogXlsxDownloader(this@WorkLogViewModel, targetUsers).download() }.getOrNull() } }
                    )
                }
                if(format == ExportFileFormat.QUICK_BOOK){
                    if(isLoading().not()) showLoading()
                    // QuickBooks sync is launched as a separate coroutine and is not awaited, so
                    // its result is not among the exported URIs and hideLoading below can run
                    // before it finishes.
                    viewModelScope.launch {
                        SyncQuickBooksCoroutine(this@WorkLogViewModel, targetUsers).sync()
                    }
                }
            }
            // Waits for every PDF and XLSX build, and drops those that returned null.
            val pdfFiles = requests.awaitAll().filterNotNull()
            hideLoading()
            // Posted from the IO thread; when every build returned null, nothing is posted.
            if (pdfFiles.isNotEmpty()) exportLogs.postValue(pdfFiles)
        }
    }

    /**
     * A null response or null log list still resets the loading and error flags and rebuilds rows
     * from the current workLogs.
     */
    fun applyWorkLogResponse(response: WorkLogResponse?) {
        val fetchedLogs = response?.workLogs

        loadingWorkLogs.value = false
        hideLoading()
        evsaRiaWithHours.value = false
        error.value = false

        if (fetchedLogs != null) {
            // Merge expansion state
            fetchedLogs.forEach { newLog ->
                workLogs.find { it.date == newLog.date }?.let { existing ->
                    newLog.isExpanded = existing.isExpanded
                    newLog.projects?.forEach { project ->
                        existing.projects?.find { it.project == project.project }?.let {
                            project.isExpanded = it.isExpanded
                        }
                    }
                }
                newLog.projects?.forEach { project ->
                    project.date = newLog.date ?: ""
                }
            }

            // Sort descending
            val sorted = fetchedLogs.sortedWith(Comparator { l1, l2 -> compareValues(l2.date, l1.date) })
            workLogs = ArrayList(sorted)
        }

        // Runs even when the response had no logs, so future days are also dropped from an earlier
        // list.
        workLogs.removeIf { log ->
            dateTimeUtils.isInFuture(dateTimeUtils.toMillis(log.date ?: ""))
        }

        val totals = response?.workLogTotals
        val user = appPreferences.getUser()
        val company = appPreferences.company
        val isPayPeriodConfigured = company?.payPeriod != null && canViewAllWorkLogs

        // Show totals if applicable
        if (totals != null && (user?.permissions?.workLog?.viewAllWorkLog != true) && user?.permissions?.workLog?.viewOwnWorkLog == true) {
            showProjectSummary.value = true
            workLogTotals.postValue(totals)
        }

        showPeriodSummary.value = isPayPeriodConfigured
        showEmployeePicker.value = loadedUsers.size > 1 && isPayPeriodConfigured

        // Update selected employee info
        loadedUsers.find { it.id == currentUser?.id }?.let { currentUserInList ->
            val totalHours = workLogs.sumOf { it.dailyTotal.unboxLongOrZero() }
            currentUserInList.payPeriodHoursLogged = totalHours

            val earnings = totals?.payPeriodCurrEarning
            // Earnings are null without totals. The viewer's own entry always shows earnings; for
            // another user an owner sees them, and a manager sees them unless that user is an
            // owner. Example: a manager viewing an owner gets null, and an employee viewing anyone
            // else also gets null.
            currentUserInList.payPeriodEarnings = when {
                totals == null || earnings == null -> null
                currentUserInList.id != user?.id && (user?.isManager() != true || currentUserInList.isOwner()) && user?.isOwner() != true -> null
                else -> earnings
            }

            selectedEmployee.value = currentUserInList
        }

        // Update UI
        buildWorkDayItems()
        hasWorkLogs.postValue(workLogs.isNotEmpty())
        isEmpty.value = workLogs.isEmpty()
        // The prompt appears only for an owner with no logs and no company pay period.
        showPayPeriodPrompt.value = workLogs.isEmpty() && user?.role == UserRole.OWNER && appPreferences.company?.payPeriod == null

        // Fall back to a weekly pay period when the company has none configured
        if (appPreferences.company?.payPeriod == null) setPayPeriod(PayPeriod.WEEKLY)
    }

    fun setPayPeriod(payPeriod: PayPeriod) {
        this.selectedPayPeriod = payPeriod
        // The semi-monthly start is the 1st when today is day 15 or earlier, and the 16th
        // otherwise; for example the 20th gives the 16th. The time of day is kept from now.
        if(payPeriod == PayPeriod.SEMI_MONTHLY) {
            val calendar: Calendar = Calendar.getInstance()
            if(calendar.get(Calendar.DAY_OF_MONTH) > 15) calendar[Calendar.DAY_OF_MONTH] =  16 else calendar[Calendar.DAY_OF_MONTH] = 1
            val timeInMillis = calendar.getTimeInMillis()
            val company = appPreferences.company
            val timezone = if (company != null) {
                company.timezone ?: TimeZone.getDefault().getID()
            } else {
                TimeZone.getDefault().getID()
            }
            // The shared serverFormat is cloned before its time zone is changed, so other users of
            // that formatter keep their zone. The company time zone is used when set, otherwise
            // the device default.
            semiMonthlyStartDate = (dateTimeUtils.serverFormat.clone() as java.text.SimpleDateFormat)
                .apply { timeZone = TimeZone.getTimeZone(timezone) }.format(java.util.Date(timeInMillis))
        }
    }

    fun rangeSelected() {
        // The pending flag is cleared even when no range is selected and nothing is posted.
        refreshPending = false
        val range = payPeriodRangeList.firstOrNull { it.isSelected }
        if (range != null) {
            rangeSelected.postValue(
                Triple(range.startDate, range.endDate, true)
            )
        }
    }
}
