/*
 * Shows one employee's work log for a pay period and hands edits, deletes, exports and employee
 * switches to WorkLogViewModel, while every screen change goes through the activity-scoped
 * DashboardViewModel. Two adapters turn taps into view model work: the horizontal employee list
 * chooses whose log is loaded, and the work log list raises per-entry actions. onPostSetup
 * registers fragment result listeners that turn dialog and sheet answers back into view model
 * calls, most of them coroutines launched in viewModelScope. observeViewModel completes the loop:
 * each LiveData change either updates a view or navigates to a dialog, and several of those
 * dialogs answer on the result keys registered earlier.
 */
package com.solrolio.view.fragment.workLog

import app.timeline.WorkLogAdapter
import android.os.Build
import android.os.Parcelable
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.PagerSnapHelper
import com.solrolio.entity.employee.SelectEmployeeWithCrewScreenScenario
import com.solrolio.entity.fileTypeSelectorConfig.FileTypeSelectorConfig
import com.solrolio.entity.request.DeleteTravelTimeRequest
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.request.UpdateTravelTimeRequest
import com.solrolio.entity.unpaidBreak.UnpaidBreak
import com.solrolio.entity.user.User
import com.solrolio.entity.workLog.TimelineEntry
import com.solrolio.entity.workLog.WorkLog
import com.solrolio.entity.workLog.PayPeriodRange
import com.solrolio.entity.timeOffReason.TimeOffReason
import com.solrolio.enums.ExportFileFormat
import com.solrolio.enums.AdjustPayPeriodScreenViewType
import com.solrolio.enums.UserRole
import dagger.hilt.android.AndroidEntryPoint
import app.home.DashboardViewModel
import app.core.IntentFactory
import com.solrolio.databinding.FragmentWorkLogBinding
import app.employees.EmployeeListAdapter2
import app.indicator.PagerAttacher
import app.listeners.SnapScrollListener
import app.ui.applyBottomPaddingInsets
import app.ui.applyPaddingInsets
import app.ui.getExtraIfExist
import app.ui.indexOfFirstOrNull
import app.ui.orZero
import app.ui.scrollToPosition
import app.ui.setOnSingleClick
import app.ui.setShimmerVisible
import app.ui.setupHorizontalList
import app.ui.setupVerticalList
import app.ui.trigger
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import app.navigation.actions2.ActionHomeHostFragmentToAdjustPayPeriodFragment
import app.navigation.actions2.ActionHomeHostFragmentToDeleteAllTravelTimeDialog
import app.navigation.actions2.ActionHomeHostFragmentToDeleteBreakDialog
import app.navigation.actions2.ActionHomeHostFragmentToDeleteClockInDialog
import app.navigation.actions2.ActionHomeHostFragmentToDeleteSingleTravelTimeDialog
import app.navigation.actions2.ActionHomeHostFragmentToEditTimeFragment
import app.navigation.actions2.ActionHomeHostFragmentToEditUnpaidBreakTimeDialog
import app.navigation.actions2.ActionHomeHostFragmentToManuallyEnterTimeFragment
import app.navigation.actions2.HomeToSelectDateAndTypeForExportAction
import app.navigation.actions2.HomeToSelectEmployeeAction
import app.navigation.actions2.HomeToSelectEmployeeWithCrewAction
import app.navigation.actions2.HomeToWorkLogPeriodAction
import app.navigation.actions2.ActionHomeHostFragmentToEditEmployeeFragment
import app.worklog.ClearWorkLogAction
import app.worklog.DatePairPublisher
import app.worklog.DeleteDailyCommentTask
import app.worklog.DeleteTravelTime
import app.worklog.DeleteUnassignedTravelTimes
import app.worklog.DeleteUnpaidBreak
import app.worklog.ExportFormatsResultAction
import app.worklog.LoadPayPeriods
import app.worklog.NoPunchInReasonSelectAction
import app.worklog.OpenDailyCommentAction
import app.worklog.PayPeriodLoader
import app.worklog.PublishPayPeriodsLambda
import app.worklog.PunchOrNavigationCallback
import app.worklog.SaveDailyCommentAction
import app.worklog.SelectRangeByStartLambda
import app.worklog.TimeOffReasonBundleAction
import app.worklog.TimeOffReasonLoadAction
import app.worklog.UnpaidBreakArgumentLoader
import app.worklog.UpdateCompanyCoroutine
import app.worklog.UpdateTravelTime
import app.worklog.UpdateUnpaidBreak
import app.worklog.WorkLogViewModel

/**
 * Hilt generates Hilt_WorkLogFragment as the base class; WorkLogBindingInflater is passed to it to
 * create the FragmentWorkLogBinding that every binding access below reads.
 */
@AndroidEntryPoint
class WorkLogFragment :
    Hilt_WorkLogFragment<FragmentWorkLogBinding>(WorkLogBindingInflater) {
    /**
     * Scoped to this fragment, so workLogs, loadJob, loadedUsers and currentUser live as long as
     * the fragment does. Coroutines launched in its viewModelScope outlive the view, but they are
     * cancelled when this view model is cleared.
     */
    override val viewModel: WorkLogViewModel by viewModels()

    /**
     * Scoped to the activity. Each navigation from this fragment goes through it, and its
     * appPreferences supply the stored user role and company that the observers check.
     */
    val navigationViewModel: DashboardViewModel by activityViewModels()

    /**
     * A tap on an employee has two outcomes. For a deleted user, deletedEmployeeEvent fires and
     * its observer navigates to a fixed action. Otherwise selectedEmployeeData carries the id, and
     * its observer opens the edit-employee screen. A tap that fails the check does nothing.
     * Example: a viewer with canViewAllEmployeeInfo who taps the owner is ignored unless that
     * owner is the viewer.
     */
    val employeeAdapter =
        EmployeeListAdapter2 { user ->
            val currentUser = viewModel.appPreferences.getUser()
            // Only the user themself or someone allowed to see all employees (except the owner) may open the details
            if (currentUser?.id == user.id ||
                currentUser != null && currentUser.canViewAllEmployeeInfo() && !user.isOwner()
            ) {
                if (user.deleted) {
                    viewModel.deletedEmployeeEvent.trigger()
                } else {
                    viewModel.selectedEmployeeData.setValue(user.id)
                }
            }
        }
    /**
     * The constructor lambdas are matched by position, thirteen in all, and the empty ones ignore
     * their callback. Most handlers go through runWhenOnline. The open comment, save comment and
     * reason handlers call resetState first.
     */
    val workLogAdapter =
        WorkLogAdapter(
            { entry ->
                val workLog = viewModel.workLogs.firstOrNull { it.date == entry.date }
                if (workLog != null) {
                    workLog.isExpanded = !workLog.isExpanded
                }
                viewModel.buildWorkDayItems()
            },
            { entry ->
                viewModel.runWhenOnline(ClearWorkLogAction(viewModel, entry))
            },
            { entry ->
                viewModel.runWhenOnline { viewModel.travelTimeToEdit.value = entry }
            },
            { entry ->
                viewModel.runWhenOnline { entry.unpaidBreak?.let { viewModel.unpaidBreakToEdit.value = it } }
            },
            {},
            { entry ->
                viewModel.resetState()
                // resetState sits outside runWhenOnline, so it runs on every tap before
                // OpenDailyCommentAction is handed over.
                viewModel.runWhenOnline(OpenDailyCommentAction(viewModel, entry))
            },
            { dailyComment ->
                viewModel.resetState()
                // Saving follows the same order: the state is reset, then the save action goes to
                // runWhenOnline. Deleting a comment, in the next handler, skips runWhenOnline and
                // launches DeleteDailyCommentTask directly in viewModelScope.
                viewModel.runWhenOnline(SaveDailyCommentAction(viewModel, dailyComment))
            },
            { commentId ->
                viewModel.viewModelScope.launch { DeleteDailyCommentTask(viewModel, commentId).run() }
            },
            {},
            { punch ->
                viewModel.runWhenOnline { viewModel.editPunch(punch) }
            },
            {},
            { entry ->
                viewModel.runWhenOnline(TimeOffReasonLoadAction(viewModel, entry))
            },
            { reason ->
                viewModel.resetState()
                viewModel.runWhenOnline(NoPunchInReasonSelectAction(viewModel, reason))
            },
        )

    /**
     * Every listener here is registered through the parent fragment, so it lives on the parent's
     * parentFragmentManager and follows the parent's lifecycle. Dialogs must deliver their results
     * to that manager under these exact keys. FragmentManager keeps one listener per key, so
     * registering a key again replaces the earlier listener. A result set while the parent is not
     * at least STARTED is held until it is.
     */
    override fun onPostSetup() {
        val parent = requireParentFragment()
        parent.setFragmentResultListener("result.selected.users") { _, bundle ->
            bundle.getStringArray("key.selected.user.ids")?.let {
                // The bundle carries the user ids chosen for export, and false is passed as
                // exportLogs' second argument. A missing array is ignored.
                viewModel.exportLogs(it, false)
            }
        }
        parent.setFragmentResultListener("key.employee.selected") { _, bundle ->
            val user =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed getParcelable overload is used. Older versions use the
                    // untyped call with a safe cast, so a value of another type becomes null and
                    // the result is dropped. Every parcelable read below follows this pattern.
                    bundle.getParcelable("extra.selected.employee", User::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("extra.selected.employee") as? User
                }
            // Switches the shown employee. The old logs are cleared and any running loadJob is
            // cancelled before startLoading begins the load for the new user.
            if (user != null) {
                viewModel.currentUser = user
                viewModel.workLogs.clear()
                viewModel.loadJob?.cancel()
                // Takes the chosen user's index in loadedUsers, with orZero applied when
                // indexOfFirstOrNull finds none. The selectedIndex observer then scrolls
                // employeeRV to that index. Example: choosing the third loaded user posts 2.
                viewModel.selectedIndex.postValue(
                    viewModel.loadedUsers.indexOfFirstOrNull { it.id == viewModel.currentUser?.id }.orZero(),
                )
                // Position 0 makes the shouldSnapToPayPeriodHeader observer scroll workLogRV back
                // to its first item.
                viewModel.shouldSnapToPayPeriodHeader.setValue(0)
                viewModel.startLoading()
            }
        }
        parent.setFragmentResultListener("key.dates.for.export.selected") { _, bundle ->
            bundle.getExtraIfExist("key.date.ranges.for.export", ExportFormatsResultAction(viewModel))
        }
        // loadSelectedPeriod is called after getExtraIfExist returns, so every result under this
        // key reloads the period, whatever SelectRangeByStartLambda did with the extra.
        parent.setFragmentResultListener("key.worklog.period.filter") { _, bundle ->
            bundle.getExtraIfExist("key.worklog.period.filter", SelectRangeByStartLambda(viewModel))
            viewModel.loadSelectedPeriod()
        }
        // Confirmation dialogs put their answer under key.delete.confirm.result. getBoolean
        // returns false when that key is missing, so only an explicit true leads to a deletion.
        parent.setFragmentResultListener("delete.break.confirmation") { _, bundle ->
            if (bundle.getBoolean("key.delete.confirm.result")) {
                val unpaidBreak =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("unpaid_break", UnpaidBreak::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("unpaid_break") as? UnpaidBreak
                    }
                if (unpaidBreak != null) {
                    // showLoading is called before DeleteUnpaidBreak is launched. The
                    // all-travel-time deletion in the next listener launches its task without
                    // calling showLoading.
                    viewModel.showLoading()
                    viewModel.viewModelScope.launch { DeleteUnpaidBreak(viewModel, unpaidBreak)() }
                }
            }
        }
        parent.setFragmentResultListener("delete.all.travel.time.confirmation") { _, bundle ->
            if (bundle.getBoolean("key.delete.confirm.result")) {
                val workLog =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("all.travel.time", WorkLog::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("all.travel.time") as? WorkLog
                    }
                if (workLog != null) {
                    viewModel.viewModelScope.launch { DeleteUnassignedTravelTimes(workLog, viewModel)() }
                }
            }
        }
        parent.setFragmentResultListener("delete.single.travel.time.confirmation") { _, bundle ->
            if (bundle.getBoolean("key.delete.confirm.result")) {
                val travelTimeEntry =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("single.travel.time", TimelineEntry.TravelTimeEntry::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("single.travel.time") as? TimelineEntry.TravelTimeEntry
                    }
                if (travelTimeEntry != null) {
                    viewModel.showLoading()
                    // The request carries the entry's date and a list holding just this one travel
                    // time. Example: deleting a single entry on a date sends that date with a
                    // one-element list.
                    val request =
                        DeleteTravelTimeRequest(travelTimeEntry.date, listOf(travelTimeEntry.travelTime))
                    viewModel.viewModelScope.launch { DeleteTravelTime(viewModel, request)() }
                }
            }
        }
        parent.setFragmentResultListener("delete.clock.in.confirmation") { _, bundle ->
            if (bundle.getBoolean("key.delete.confirm.result", false)) {
                // This listener reads the confirmation with an explicit false default, which gives
                // the same result as the other listeners. The punch under extra.punch goes to
                // PunchOrNavigationCallback.
                bundle.getExtraIfExist("extra.punch", PunchOrNavigationCallback(0, viewModel))
            }
        }
        parent.setFragmentResultListener("edit.unpaid.break") { _, bundle ->
            val unpaidBreak =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("unpaid_break", UnpaidBreak::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("unpaid_break") as? UnpaidBreak
                }
            // The edit result has no confirmation flag, so any unpaid break found in the bundle is
            // saved through UpdateUnpaidBreak after showLoading.
            if (unpaidBreak != null) {
                viewModel.showLoading()
                viewModel.viewModelScope.launch { UpdateUnpaidBreak(viewModel, unpaidBreak)() }
            }
        }
        // The whole bundle is given to UnpaidBreakArgumentLoader, which runs through runWhenOnline
        // rather than being launched here.
        parent.setFragmentResultListener("delete.unpaid.break") { _, bundle ->
            viewModel.runWhenOnline(UnpaidBreakArgumentLoader(bundle, viewModel))
        }
        parent.setFragmentResultListener("key.adjust.pay.period") { _, bundle ->
            bundle.getExtraIfExist<Boolean>("key.action.confirm.result") { confirmed ->
                // The 500 ms wait runs in viewModelScope, so clearing the view model cancels it.
                if (confirmed) viewModel.viewModelScope.launch {
                    delay(500)
                    // The observer on showPayPeriodScreen navigates to the adjust-pay-period
                    // screen for any value that is not null. A false confirmation leaves
                    // showPayPeriodScreen unchanged.
                    viewModel.showPayPeriodScreen.value = AdjustPayPeriodScreenViewType.ADJUST_PAY_PERIOD
                }
            }
        }
        parent.setFragmentResultListener("result.time.off.reason") { _, bundle ->
            viewModel.resetState()
            // resetState runs before the online action, in the same order as the adapter's reason
            // handlers.
            viewModel.runWhenOnline(TimeOffReasonBundleAction(bundle, viewModel))
        }
        parent.setFragmentResultListener("result.daily.comment.reason") { _, bundle ->
            viewModel.resetState()
            viewModel.runWhenOnline {
                // The Pair is split into date and reason. The reason is added only to the work log
                // that withWorkLogForDate finds for that date.
                bundle.getExtraIfExist<Pair<String, TimeOffReason>>("key.daily.comment.reason") { (date, reason) ->
                    viewModel.withWorkLogForDate(date) { viewModel.addTimeOffReason(it, reason) }
                }
            }
        }
        parent.setFragmentResultListener("result.time.off.add.time") { _, bundle ->
            bundle.getExtraIfExist("key.time.off.add.time", DatePairPublisher(viewModel))
        }
        // Pay periods are reloaded only when the setup reports completed as true. A false value or
        // a missing extra changes nothing.
        parent.setFragmentResultListener("result.pay.period.setup.finished") { _, bundle ->
            bundle.getExtraIfExist<Boolean>("pay.period.setup.completed") { completed ->
                if (completed) viewModel.viewModelScope.launch { LoadPayPeriods(viewModel)() }
            }
        }
        parent.setFragmentResultListener("result.travel.time.entry.modified") { _, bundle ->
            val travelTimeEntry =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("single.travel.time", TimelineEntry.TravelTimeEntry::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("single.travel.time") as? TimelineEntry.TravelTimeEntry
                }
            if (travelTimeEntry != null) {
                viewModel.showLoading()
                val travelTime = travelTimeEntry.travelTime
                // The update request carries the previous and current punch ids and
                // assignedTravelTime, all taken from the modified entry's travel time.
                val request =
                    UpdateTravelTimeRequest(
                        travelTime.prevPunchId,
                        travelTime.currPunchId,
                        travelTime.assignedTravelTime,
                    )
                viewModel.viewModelScope.launch { UpdateTravelTime(viewModel, request)() }
            }
        }
        parent.setFragmentResultListener("result.delete.travel.time.request") { _, bundle ->
            val travelTimeEntry =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("single.travel.time", TimelineEntry.TravelTimeEntry::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("single.travel.time") as? TimelineEntry.TravelTimeEntry
                }
            if (travelTimeEntry != null) {
                // This does not delete anything yet. It opens the confirmation dialog, and the
                // deletion only runs once that dialog answers on
                // "delete.single.travel.time.confirmation". As with the unpaid break, the dialog
                // opens once the sheet has closed: the sheet's dismissal pops what lies above it.
                viewModel.viewModelScope.launch {
                    delay(500)
                    // setValue is allowed here because viewModelScope runs on the main dispatcher.
                    // The travelTimeToDelete observer opens the dialog.
                    viewModel.travelTimeToDelete.setValue(travelTimeEntry)
                }
            }
        }
    }

    override fun setupWindowInsets() {
        // The root view takes the padding insets, and workLogRV applies a bottom inset of its own
        // on top of that.
        binding.root.applyPaddingInsets()
        binding.workLogRV.applyBottomPaddingInsets()
    }

    override fun setupBindings() {
        // The base class's bindings are set up first. Everything after this call wires this
        // screen's buttons and list listeners.
        super.setupBindings()
                binding.selectPeriodBtn.setOnSingleClick {
            // The period screen is opened by the payPeriodRanges observer, and the chosen period
            // comes back under key.worklog.period.filter.
            viewModel.runWhenOnline(PublishPayPeriodsLambda(viewModel))
        }
        binding.exportBtn.setOnSingleClick {
            // prepareExport runs on every tap, outside runWhenOnline. Only startExport is passed
            // to runWhenOnline.
            viewModel.prepareExport()
            viewModel.runWhenOnline { viewModel.startExport() }
        }
        binding.searchBtn.setOnSingleClick {
            // Runs only when canViewAllWorkLogs is true. Only the user currently shown is marked
            // isSelected, then the whole loadedUsers list is posted to users, whose observer opens
            // the employee picker. Example: with three loaded users and the second one shown, only
            // the second is marked.
            if (viewModel.canViewAllWorkLogs) {
                for (user in viewModel.loadedUsers) {
                    user.isSelected = user.id == viewModel.currentUser?.id
                }
                viewModel.users.postValue(viewModel.loadedUsers)
            }
        }
        binding.addTimeBtn.setOnSingleClick {
            // Opens manual time entry with no arguments. The check uses the activity view model's
            // runWhenOnline, not this fragment's.
            navigationViewModel.runWhenOnline { navigationViewModel.navigateTo(ActionHomeHostFragmentToManuallyEnterTimeFragment()) }
        }
        // Loads the work log of the employee that snapped into view
        val employeeScrollListener =
            SnapScrollListener(PagerSnapHelper()) { position ->
                viewModel.currentUser = viewModel.loadedUsers[position]
                // currentUser was just taken from loadedUsers by the snapped position, so the rows
                // in employeeRV must follow the order of loadedUsers.
                viewModel.workLogs.clear()
                viewModel.loadJob?.cancel()
                viewModel.shouldSnapToPayPeriodHeader.setValue(0)
                viewModel.isProgressLayerVisible.postValue(false)
                viewModel.loadingWorkLogs.postValue(true)
                // Unlike the picker path, which calls startLoading, this path launches
                // PayPeriodLoader itself and keeps the job in loadJob, so the next snap or picker
                // choice can cancel it. loadingWorkLogs set to true drives both the refresh
                // spinner and the work log shimmer.
                viewModel.loadJob = viewModel.viewModelScope.launch { PayPeriodLoader(viewModel, true).load() }
            }
        binding.employeeRV.addOnScrollListener(employeeScrollListener)
        binding.swipeToRefreshListLayer.setOnRefreshListener { viewModel.onStop() }
        val payPeriodView = binding.ownerEmptyStateLayer
        // Done reads selectedPayPeriod and semiMonthlyStartDate from the view model, not from this
        // view.
        payPeriodView.onPayPeriodTypeSelected = { period ->
            viewModel.setPayPeriod(period)
        }
        // Only the third and fourth arguments of the company request are set, taken from the view
        // model's pay period fields. Every other position is null.
        payPeriodView.onDoneBtnClicked = {
            val request =
                UpdateCompanyRequest(
                    null,
                    null,
                    viewModel.selectedPayPeriod,
                    viewModel.semiMonthlyStartDate,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                )
            viewModel.showLoading()
            viewModel.viewModelScope.launch { UpdateCompanyCoroutine(viewModel, request).run() }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The period text is formatted from the pair's start and end values. A null pair leaves
        // the previous text in place.
        viewModel.selectedDateRange.observe(viewLifecycleOwner) { pair ->
            if (pair != null) binding.periodTV.text = getString(2132018748, pair.first, pair.second)
        }
        viewModel.loading.observe(viewLifecycleOwner) { isVisible ->
            binding.periodTV.isVisible = isVisible
        }
        // Each list posted by the search button opens the employee picker, with that list passed
        // as an array.
        viewModel.users.observe(viewLifecycleOwner) { users ->
            navigationViewModel.navigate(HomeToSelectEmployeeAction(users.toTypedArray()))
        }
        viewModel.selectedIndex.observe(viewLifecycleOwner) { position ->
            binding.employeeRV.scrollToPosition(position)
        }
        viewModel.shouldSnapToPayPeriodHeader.observe(viewLifecycleOwner) { position ->
            binding.workLogRV.scrollToPosition(position)
        }
        viewModel.payPeriodRanges.observe(viewLifecycleOwner) { payPeriodRanges ->
            navigationViewModel.navigate(HomeToWorkLogPeriodAction(payPeriodRanges))
        }
        // The triple's third value is passed through as the last navigation argument. In the
        // config, the third flag is true only when the stored user's role is OWNER.
        viewModel.rangeSelected.observe(viewLifecycleOwner) { triple ->
            val startDate = triple.first
            val endDate = triple.second
            val booleanValue = triple.third
            val config =
                FileTypeSelectorConfig(
                    true,
                    true,
                    navigationViewModel.appPreferences.getUser()?.role == UserRole.OWNER,
                )
            navigationViewModel.navigate(HomeToSelectDateAndTypeForExportAction(startDate, endDate, config, booleanValue))
        }
        viewModel.selectedEmployeeData.observe(viewLifecycleOwner) { userId ->
            navigationViewModel.navigate(ActionHomeHostFragmentToEditEmployeeFragment(userId))
        }
        viewModel.dateRangeRequest.observe(viewLifecycleOwner) { pair ->
            val screenScenario = SelectEmployeeWithCrewScreenScenario.ExportTimeSheet()
            // The crew picker opens in ExportTimeSheet mode and receives the pair's start and end
            // values.
            navigationViewModel.navigate(HomeToSelectEmployeeWithCrewAction(screenScenario, pair.first, pair.second))
        }
        viewModel.employeeList.observe(viewLifecycleOwner) { userData ->
            employeeAdapter.submitList(userData)
        }
        // Only the row of the changed employee is redrawn, with a payload so the adapter can
        // update that row in part. A user who is not in the adapter's current list changes
        // nothing.
        viewModel.selectedEmployee.observe(viewLifecycleOwner) { user ->
            val updatedIndex = employeeAdapter.currentList.indexOfFirstOrNull { it.id == user?.id }
            if (updatedIndex != null) {
                employeeAdapter.notifyItemChanged(updatedIndex, "payload.employee.data")
            }
        }
        // showEmployeePicker has a second observer further down that drives employeeHeaderGroup,
        // so both views follow the same value.
        viewModel.showEmployeePicker.observe(viewLifecycleOwner) { isVisible ->
            binding.employeeIndicator.isVisible = isVisible
        }
        viewModel.hasWorkLogs.observe(viewLifecycleOwner) { isVisible ->
            binding.swipeToRefreshListLayer.isVisible = isVisible
        }
        viewModel.workDayItems.observe(viewLifecycleOwner) { timeSheetData ->
            workLogAdapter.submitList(timeSheetData)
        }
        // Each of these four LiveData values opens a dialog for the object it carries.
        viewModel.unpaidBreakToDelete.observe(viewLifecycleOwner) { unpaidBreak ->
            navigationViewModel.navigate(ActionHomeHostFragmentToDeleteBreakDialog(unpaidBreak))
        }
        viewModel.unpaidBreakToEdit.observe(viewLifecycleOwner) { unpaidBreak ->
            navigationViewModel.navigate(ActionHomeHostFragmentToEditUnpaidBreakTimeDialog(unpaidBreak))
        }
        viewModel.workLogToEdit.observe(viewLifecycleOwner) { workLog ->
            navigationViewModel.navigate(ActionHomeHostFragmentToDeleteAllTravelTimeDialog(workLog))
        }
        viewModel.travelTimeToDelete.observe(viewLifecycleOwner) { travelTimeEntry ->
            navigationViewModel.navigate(ActionHomeHostFragmentToDeleteSingleTravelTimeDialog(travelTimeEntry))
        }
        // The pair's first value holds the editing data, whose lists are turned into arrays for
        // navigation. selectedPunchIndex marks which punch to open, and the pair's second value is
        // passed last.
        viewModel.punchToEdit.observe(viewLifecycleOwner) { pair ->
            val editingData = pair.first
            val selectedPunchIndex = editingData.selectedPunchIndex
            navigationViewModel.navigate(
                ActionHomeHostFragmentToEditTimeFragment(
                    editingData.punches.toTypedArray(),
                    editingData.users.toTypedArray(),
                    editingData.notes.toTypedArray(),
                    selectedPunchIndex,
                    pair.second,
                ),
            )
        }
        // A null punch is ignored. The dialog's second argument is always null here.
        viewModel.punchToDelete.observe(viewLifecycleOwner) { punch ->
            if (punch != null) navigationViewModel.navigate(ActionHomeHostFragmentToDeleteClockInDialog(punch, null))
        }
        viewModel.isProgressLayerVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.progressLayer.root.isVisible = isVisible
        }
        // loadingWorkLogs has two observers: this one for the refresh spinner, and a later one for
        // the work log shimmer.
        viewModel.loadingWorkLogs.observe(viewLifecycleOwner) { shouldRefresh ->
            binding.swipeToRefreshListLayer.isRefreshing = shouldRefresh
        }
        // evsaRiaWithHours drives the initial loading shimmer.
        viewModel.evsaRiaWithHours.observe(viewLifecycleOwner) { isVisible ->
            binding.initialLoadingShimmerLayout.setShimmerVisible(isVisible)
        }
        viewModel.loadingWorkLogs.observe(viewLifecycleOwner) { isVisible ->
            binding.shimmerWorkLogLayout.setShimmerVisible(isVisible)
        }
        viewModel.showProjectSummary.observe(viewLifecycleOwner) { isVisible ->
            binding.earningHeaderView.isVisible = isVisible
        }
        viewModel.showEmployeePicker.observe(viewLifecycleOwner) { isVisible ->
            binding.employeeHeaderGroup.isVisible = isVisible
        }
        // The totals go to earningHeaderView, which is shown or hidden by showProjectSummary.
        viewModel.workLogTotals.observe(viewLifecycleOwner) {
            binding.earningHeaderView.setWorkLogTotalsData(it)
        }
        // All exported file ids are shared through a single intent built by IntentFactory.
        viewModel.exportLogs.observe(viewLifecycleOwner) { taskArtifactFileIdList ->
            startActivity(IntentFactory.createShareMultipleIntent(taskArtifactFileIdList))
        }
        viewModel.clockEditingEnabled.observe(viewLifecycleOwner) { isVisible ->
            binding.addTimeBtn.isVisible = isVisible
        }
        viewModel.quickBooksSync.observe(viewLifecycleOwner) {
            val company = navigationViewModel.appPreferences.getCompany()
            // Navigation happens only when a company is stored and isQuickBooksConnected returns
            // true. In every other case the event is dropped.
            if (company != null) {
                if (company.isQuickBooksConnected()) {
                    navigationViewModel.navigate(ActionOnlyNavDirections(2131361948))
                }
            }
        }
        viewModel.deletedEmployeeEvent.observe(viewLifecycleOwner) {
            navigationViewModel.navigate(ActionOnlyNavDirections(2131361964))
        }
        viewModel.showPayPeriodPrompt.observe(viewLifecycleOwner) { isVisible ->
            binding.ownerEmptyStateLayer.isVisible = isVisible
        }
        viewModel.isExporting.observe(viewLifecycleOwner) { isVisible ->
            binding.exportBtn.isVisible = isVisible
        }
        viewModel.totalPayPeriodHours.observe(viewLifecycleOwner) { yearlyTotal ->
            binding.earningHeaderView.setYearlyTotal(yearlyTotal)
        }
        viewModel.userEditRequest.observe(viewLifecycleOwner) { pair ->
            navigationViewModel.runWhenOnline {
                // Opens manual time entry with null as the first argument and the pair's two
                // values after it. The check uses navigationViewModel's runWhenOnline, as the add
                // time button does.
                navigationViewModel.navigateTo(ActionHomeHostFragmentToManuallyEnterTimeFragment(null, pair.first, pair.second))
            }
        }
        // A null view type is ignored, so setting showPayPeriodScreen to null does not navigate.
        viewModel.showPayPeriodScreen.observe(viewLifecycleOwner) { viewType ->
            if (viewType != null) navigationViewModel.navigate(ActionHomeHostFragmentToAdjustPayPeriodFragment(viewType))
        }
        // The bound invoke references pass each value to forwarder objects that hold
        // navigationViewModel.
        viewModel.reasonRequest.observe(viewLifecycleOwner, ReasonArgsForwarder(navigationViewModel)::invoke)
        viewModel.travelTimeToEdit.observe(viewLifecycleOwner, TravelTimeEntryForwarder(navigationViewModel)::invoke)
    }

    /**
     * employeeRV pages horizontally with its own PagerSnapHelper and drives employeeIndicator
     * through PagerAttacher. workLogRV is a vertical list of the work day items.
     */
    override fun setupViews() {
                binding.swipeToRefreshListLayer.setColorSchemeResources(2131101066)
        val employeeRV = binding.employeeRV
        employeeRV.setupHorizontalList(employeeAdapter, PagerSnapHelper())
        binding.workLogRV.setupVerticalList(workLogAdapter)
        binding.employeeIndicator.attachToPager(employeeRV, PagerAttacher())
    }
}
