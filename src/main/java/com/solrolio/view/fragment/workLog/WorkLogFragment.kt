package com.solrolio.view.fragment.workLog

import app.timeline.WorkLogAdapter
import android.os.Build
import android.os.Parcelable
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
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
import com.solrolio.enums.UserRole
import common.UserMatcher
import dagger.hilt.android.AndroidEntryPoint
import dashboard.AddTimeAction
import app.home.DashboardViewModel
import databinding.FragmentWorkLogBinding
import directions.ActionDirections
import employee.EmployeeAdapter
import extensions.FragmentRefreshListener
import extensions.applyBottomPadding
import extensions.applySystemBarsPadding
import extensions.cancelSafely
import app.ui.indexOfFirstOrNull
import app.ui.orZero
import extensions.readValue
import extensions.scrollToPositionSafely
import extensions.setSafeOnClickListener
import app.ui.setShimmerVisible
import extensions.setupHorizontal
import extensions.setupVertical
import app.ui.trigger
import kotlinx.coroutines.launch
import navigation.AdjustPayPeriodDirections
import navigation.CreateBreakDirections
import navigation.DailyCommentReasonAction
import navigation.DeleteAllTravelTimeDirections
import navigation.DeletePunchDirections
import navigation.DeleteTravelTimeDirections
import navigation.EditBreakDirections
import navigation.EditTimeDirections
import navigation.EmployeeDetailsDirections
import navigation.ExportFileTypeDirections
import navigation.PayPeriodRangesDirections
import navigation.QuickBooksConnectAction
import navigation.SelectEmployeesForExportDirections
import navigation.SelectUsersDirections
import pagerindicator.RecyclerViewAttacher
import payperiod.PayPeriodSetupHandler
import scroll.SnapPositionScrollListener
import worklog.AddWorkDayItemAction
import worklog.AdjustPayPeriodHandler
import worklog.DailyCommentClickAction
import worklog.DailyCommentTask
import worklog.DeleteAllTravelTimeTask
import worklog.DeletePunchHandler
import worklog.DeleteTravelTimeTask
import worklog.DeleteUnpaidBreakAction
import worklog.DeleteUnpaidBreakTask
import worklog.EmptyWorkDayAction
import worklog.ExportAction
import worklog.ExportDateRangesHandler
import worklog.LoadWorkLogTask
import worklog.NoPunchInReasonAction
import worklog.PeriodFilterHandler
import worklog.PeriodFilterReloadTask
import worklog.PunchAction
import worklog.SelectPeriodAction
import worklog.SelectedEmployeePredicate
import worklog.TimeOffAddTimeHandler
import worklog.TimeOffReasonAction
import worklog.TravelTimeClickAction
import worklog.UnpaidBreakClickAction
import worklog.UpdateCompanyTask
import worklog.UpdateTravelTimeTask
import worklog.UpdateUnpaidBreakTask
import worklog.WorkDayClickAction
import app.worklog.WorkLogViewModel

/**
 * Shows the work log screen: a horizontal carousel of employees, plus a timeline of the selected
 * employee's work days. Dialog results and view-model events drive navigation and reloads.
 */
@AndroidEntryPoint
class WorkLogFragment :
    Hilt_WorkLogFragment<FragmentWorkLogBinding>(FragmentWorkLogBinding::inflate) {
    override val viewModel: WorkLogViewModel by viewModels()

    val navigationViewModel: DashboardViewModel by activityViewModels()

    /**
     * Tapping an employee card opens their details, subject to the permission check below.
     */
    val employeeAdapter =
        EmployeeAdapter { user ->
            val currentUser = viewModel.userSession.getCurrentUser()
            // Only the user themself or someone allowed to see all employees (except the owner) may open the details
            if (currentUser?.id == user.id ||
                currentUser != null && currentUser.canViewAllEmployeeInfo() && !user.isOwner
            ) {
                // A deleted employee cannot open details; the deleted-employee event is raised
                // instead.
                if (user.deleted) {
                    viewModel.deletedEmployeeEvent.trigger()
                } else {
                    viewModel.selectedEmployeeData.k(user.id)
                }
            }
        }
    val workLogAdapter =
        WorkLogAdapter(
            { entry ->
                val workLog = viewModel.workLogs.firstOrNull { it.date == entry.date }
                // If no loaded work log has this date, nothing is toggled, but the list data is
                // still rebuilt.
                if (workLog != null) {
                    workLog.isExpanded = !workLog.isExpanded
                }
                // Expansion is stored on the work log itself, so the list has to be rebuilt for
                // the change to show.
                viewModel.updateWorkLogData()
            },
            { entry ->
                viewModel.launchAction(WorkDayClickAction(viewModel, entry))
            },
            { entry ->
                viewModel.launchAction(TravelTimeClickAction(viewModel, entry))
            },
            { unpaidBreak ->
                viewModel.launchAction(UnpaidBreakClickAction(viewModel, unpaidBreak))
            },
            {},
            { entry ->
                viewModel.resetState()
                viewModel.launchAction(AddWorkDayItemAction(viewModel, entry))
            },
            { dailyComment ->
                viewModel.resetState()
                viewModel.launchAction(DailyCommentClickAction(viewModel, dailyComment))
            },
            { commentId ->
                viewModel.viewModelScope.launch(block = DailyCommentTask(viewModel, commentId, null))
            },
            {},
            { punch ->
                viewModel.launchAction(PunchAction(viewModel, punch, 0))
            },
            {},
            { entry ->
                viewModel.launchAction(EmptyWorkDayAction(viewModel, entry))
            },
            { reason ->
                viewModel.resetState()
                viewModel.launchAction(NoPunchInReasonAction(viewModel, reason))
            },
        )

    /**
     * Handles the results of every dialog and screen this fragment opens; each handler hands its
     * work to the view model.
     */
    override fun setupResultListeners() {
        val parent = requireParentFragment()
        // Listeners are registered on the parent fragment, so results must be sent to the parent's
        // fragment manager. Each request key has to match the key the sending screen uses.
        parent.setFragmentResultListener("result.selected.users") { _, bundle ->
            bundle.getStringArray("key.selected.user.ids")?.let {
                viewModel.onSelectedUsersChange(it, false)
            }
        }
        parent.setFragmentResultListener("key.employee.selected") { _, bundle ->
            val user =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("extra.selected.employee", User::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("extra.selected.employee") as? User
                }
            if (user != null) {
                viewModel.selectedEmployee = user
                viewModel.workLogs.clear()
                // Cancel the running load before reloading, so a slower earlier request cannot
                // fill the cleared list with the previous employee's days.
                viewModel.loadJob.cancelSafely()
                // If the chosen employee is not in the list, the position falls back to 0, the
                // first employee.
                viewModel.payPeriodHeaderPosition.j(
                    viewModel.employees.indexOfFirstOrNull(SelectedEmployeePredicate(viewModel, 0)).orZero(),
                )
                viewModel.shouldSnapToPayPeriodHeader.k(0)
                viewModel.loadWorkLog()
            }
        }
        parent.setFragmentResultListener("key.dates.for.export.selected") { _, bundle ->
            bundle.readValue("key.date.ranges.for.export", ExportDateRangesHandler(viewModel))
        }
        parent.setFragmentResultListener("key.worklog.period.filter") { _, bundle ->
            bundle.readValue("key.worklog.period.filter", PeriodFilterHandler(viewModel))
            // The reload is launched after readValue, whether or not the bundle carried a filter
            // value.
            viewModel.viewModelScope.launch(block = PeriodFilterReloadTask(viewModel, null))
        }
        parent.setFragmentResultListener("delete.break.confirmation") { _, bundle ->
            if (bundle.getBoolean("key.delete.confirm.result")) {
                val unpaidBreak =
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("unpaid_break", UnpaidBreak::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("unpaid_break") as? UnpaidBreak
                    }
                if (unpaidBreak != null) {
                    viewModel.showLoading()
                    viewModel.viewModelScope.launch(block = DeleteUnpaidBreakTask(viewModel, unpaidBreak, null))
                }
            }
        }
        parent.setFragmentResultListener("delete.all.travel.time.confirmation") { _, bundle ->
            if (bundle.getBoolean("key.delete.confirm.result")) {
                val workLog =
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("all.travel.time", WorkLog::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("all.travel.time") as? WorkLog
                    }
                if (workLog != null) {
                    viewModel.viewModelScope.launch(block = DeleteAllTravelTimeTask(workLog, viewModel, null))
                }
            }
        }
        parent.setFragmentResultListener("delete.single.travel.time.confirmation") { _, bundle ->
            if (bundle.getBoolean("key.delete.confirm.result")) {
                val travelTimeEntry =
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("single.travel.time", TimelineEntry.TravelTimeEntry::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("single.travel.time") as? TimelineEntry.TravelTimeEntry
                    }
                if (travelTimeEntry != null) {
                    viewModel.showLoading()
                    val request =
                        DeleteTravelTimeRequest(travelTimeEntry.date, listOf(travelTimeEntry.travelTime))
                    viewModel.viewModelScope.launch(block = DeleteTravelTimeTask(viewModel, request, null))
                }
            }
        }
        parent.setFragmentResultListener("delete.clock.in.confirmation") { _, bundle ->
            if (bundle.getBoolean("key.delete.confirm.result", false)) {
                // The punch is read and deleted only after a confirmed result; the default of
                // false guards against a missing key.
                bundle.readValue("extra.punch", DeletePunchHandler(viewModel, 0))
            }
        }
        parent.setFragmentResultListener("edit.unpaid.break") { _, bundle ->
            val unpaidBreak =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("unpaid_break", UnpaidBreak::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("unpaid_break") as? UnpaidBreak
                }
            if (unpaidBreak != null) {
                viewModel.showLoading()
                viewModel.viewModelScope.launch(block = UpdateUnpaidBreakTask(viewModel, unpaidBreak, null))
            }
        }
        parent.setFragmentResultListener("delete.unpaid.break") { _, bundle ->
            viewModel.launchAction(DeleteUnpaidBreakAction(bundle, viewModel))
        }
        parent.setFragmentResultListener("key.adjust.pay.period") { _, bundle ->
            bundle.readValue("key.action.confirm.result", AdjustPayPeriodHandler(viewModel, 0))
        }
        parent.setFragmentResultListener("result.time.off.reason") { _, bundle ->
            viewModel.resetState()
            viewModel.launchAction(TimeOffReasonAction(bundle, viewModel))
        }
        parent.setFragmentResultListener("result.daily.comment.reason") { _, bundle ->
            viewModel.resetState()
            viewModel.launchAction(DailyCommentReasonAction(1, bundle, viewModel))
        }
        parent.setFragmentResultListener("result.time.off.add.time") { _, bundle ->
            bundle.readValue("key.time.off.add.time", TimeOffAddTimeHandler(viewModel))
        }
        parent.setFragmentResultListener("result.pay.period.setup.finished") { _, bundle ->
            bundle.readValue("pay.period.setup.completed", PayPeriodSetupHandler(viewModel, 1))
        }
        parent.setFragmentResultListener("result.travel.time.entry.modified") { _, bundle ->
            val travelTimeEntry =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("single.travel.time", TimelineEntry.TravelTimeEntry::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("single.travel.time") as? TimelineEntry.TravelTimeEntry
                }
            if (travelTimeEntry != null) {
                viewModel.showLoading()
                val travelTime = travelTimeEntry.travelTime
                val request =
                    UpdateTravelTimeRequest(
                        travelTime.prevPunchId,
                        travelTime.currPunchId,
                        travelTime.assignedTravelTime,
                    )
                viewModel.viewModelScope.launch(block = UpdateTravelTimeTask(viewModel, request, null))
            }
        }
        parent.setFragmentResultListener("result.delete.travel.time.request") { _, bundle ->
            val travelTimeEntry =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("single.travel.time", TimelineEntry.TravelTimeEntry::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("single.travel.time") as? TimelineEntry.TravelTimeEntry
                }
            if (travelTimeEntry != null) {
                // This does not delete anything yet. It opens the confirmation dialog, and the
                // deletion only runs once that dialog answers on
                // "delete.single.travel.time.confirmation".
                viewModel.showRemoveSingleTravelTimeDialog.k(travelTimeEntry)
            }
        }
    }

    /**
     * _binding is only set while the view exists, so the non-null assertions here and in the other
     * setup methods assume they run between view creation and destruction.
     */
    override fun applyInsets() {
        _binding!!.root.applySystemBarsPadding()
        _binding!!.workLogRV.applyBottomPadding()
    }

    override fun setupListeners() {
        // The base class listeners are set up first, then this screen's own buttons and callbacks.
        super.setupListeners()
        val binding = _binding!!
        binding.selectPeriodBtn.setSafeOnClickListener {
            viewModel.launchAction(SelectPeriodAction(viewModel))
        }
        binding.exportBtn.setSafeOnClickListener {
            // Export state is prepared before the export action is launched.
            viewModel.prepareExport()
            viewModel.launchAction(ExportAction(viewModel, 0))
        }
        binding.searchBtn.setSafeOnClickListener {
            // Before the selection screen opens, only the currently shown employee is marked as
            // selected. The chosen ids come back on "result.selected.users".
            if (viewModel.canSelectEmployees) {
                for (user in viewModel.employees) {
                    user.isSelected = user.id == viewModel.selectedEmployee?.id
                }
                viewModel.selectedUsersData.j(viewModel.employees)
            }
        }
        binding.addTimeBtn.setSafeOnClickListener {
            navigationViewModel.launchAction(AddTimeAction(navigationViewModel, null, null))
        }
        // Loads the work log of the employee that snapped into view
        val employeeScrollListener =
            SnapPositionScrollListener(PagerSnapHelper()) { position ->
                viewModel.selectedEmployee = viewModel.employees[position]
                viewModel.workLogs.clear()
                viewModel.loadJob.cancelSafely()
                viewModel.shouldSnapToPayPeriodHeader.k(0)
                // Hide the full-screen progress layer and show only the work log shimmer, so the
                // employee carousel stays usable while the log loads.
                viewModel.isProgressLayerVisible.j(false)
                viewModel.isWorkLogLoadingVisible.j(true)
                viewModel.loadJob = viewModel.viewModelScope.launch(block = LoadWorkLogTask(true, viewModel, null))
            }
        binding.employeeRV.addOnScrollListener(employeeScrollListener)
        // The listener gets the fragment itself, so pull-to-refresh goes through this fragment's
        // refresh handling.
        binding.swipeToRefreshListLayer.setOnRefreshListener(FragmentRefreshListener(this))
        val payPeriodView = binding.ownerEmptyStateLayer
        // The owner empty-state view reports the chosen pay period type, then on Done saves it
        // with its start to the company.
        payPeriodView.onPayPeriodTypeSelected = { period ->
            viewModel.onSelectPayPayPeriodTypeClicked(period)
        }
        payPeriodView.onDoneBtnClicked = {
            val request =
                UpdateCompanyRequest(
                    null,
                    null,
                    viewModel.selectedPayPeriod,
                    viewModel.selectedPayPeriodStart.toString(),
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
            viewModel.viewModelScope.launch(block = UpdateCompanyTask(viewModel, request, null))
        }
    }

    override fun setupObservers() {
        // The base class observers are registered first. All observers use viewLifecycleOwner, so
        // they stop when the view is destroyed, not the fragment.
        super.setupObservers()
        viewModel.yearTotal.observe(viewLifecycleOwner) { pair ->
            _binding!!.periodTV.text = getString(2132018748, pair.first, pair.second)
        }
        viewModel.isYearlyTotalsVisible.observe(viewLifecycleOwner) { isVisible ->
            _binding!!.periodTV.isVisible = isVisible
        }
        viewModel.selectedUsersData.observe(viewLifecycleOwner) { users ->
            navigationViewModel.navigate(SelectUsersDirections(users.toTypedArray()))
        }
        viewModel.payPeriodHeaderPosition.observe(viewLifecycleOwner) { position ->
            _binding!!.employeeRV.scrollToPositionSafely(position)
        }
        viewModel.shouldSnapToPayPeriodHeader.observe(viewLifecycleOwner) { position ->
            _binding!!.workLogRV.scrollToPositionSafely(position)
        }
        viewModel.dateRangesForExport.observe(viewLifecycleOwner) { payPeriodRanges ->
            navigationViewModel.navigate(PayPeriodRangesDirections(payPeriodRanges))
        }
        viewModel.exportTimesheetFile.observe(viewLifecycleOwner) { triple ->
            val startDate = triple.first
            val endDate = triple.second
            val booleanValue = triple.third
            val config =
                FileTypeSelectorConfig(
                    true,
                    true,
                    navigationViewModel.userSession.getCurrentUser()?.role == UserRole.OWNER,
                )
            navigationViewModel.navigate(ExportFileTypeDirections(startDate, endDate, config, booleanValue))
        }
        viewModel.selectedEmployeeData.observe(viewLifecycleOwner) { userId ->
            navigationViewModel.navigate(EmployeeDetailsDirections(userId))
        }
        viewModel.exportEmployeesEvent.observe(viewLifecycleOwner) { pair ->
            val screenScenario = SelectEmployeeWithCrewScreenScenario.ExportTimeSheet()
            navigationViewModel.navigate(SelectEmployeesForExportDirections(screenScenario, pair.first, pair.second))
        }
        viewModel.userData.observe(viewLifecycleOwner) { userData ->
            employeeAdapter.submitList(userData)
        }
        viewModel.selectedEmployeeUpdateEvent.observe(viewLifecycleOwner) { user ->
            val updatedIndex = employeeAdapter.currentList.indexOfFirstOrNull(UserMatcher(user, 1))
            if (updatedIndex != null) {
                employeeAdapter.notifyItemChanged(updatedIndex, "payload.employee.data")
            }
        }
        viewModel.isEmployeeIndicatorVisible.observe(viewLifecycleOwner) { isVisible ->
            _binding!!.employeeIndicator.isVisible = isVisible
        }
        viewModel.isSwipeRefreshVisible.observe(viewLifecycleOwner) { isVisible ->
            _binding!!.swipeToRefreshListLayer.isVisible = isVisible
        }
        // The timeline is replaced with each submitted list; expansion changes reach it through
        // this path.
        viewModel.timeSheetData.observe(viewLifecycleOwner) { timeSheetData ->
            workLogAdapter.submitList(timeSheetData)
        }
        viewModel.showCreateBreakScreen.observe(viewLifecycleOwner) { unpaidBreak ->
            navigationViewModel.navigate(CreateBreakDirections(unpaidBreak))
        }
        viewModel.showEditBreakScreen.observe(viewLifecycleOwner) { unpaidBreak ->
            navigationViewModel.navigate(EditBreakDirections(unpaidBreak))
        }
        viewModel.showRemoveAllTravelTimeDialog.observe(viewLifecycleOwner) { workLog ->
            navigationViewModel.navigate(DeleteAllTravelTimeDirections(workLog))
        }
        viewModel.showRemoveSingleTravelTimeDialog.observe(viewLifecycleOwner) { travelTimeEntry ->
            navigationViewModel.navigate(DeleteTravelTimeDirections(travelTimeEntry))
        }
        viewModel.openItemEvent.observe(viewLifecycleOwner) { id ->
            navigationViewModel.openItem(id, false)
        }
        viewModel.mediaViewerEvent.observe(viewLifecycleOwner) { triple ->
            navigationViewModel.openMediaViewer(triple.first, triple.second, triple.third)
        }
        viewModel.editTimeEvent.observe(viewLifecycleOwner) { pair ->
            val editingData = pair.first
            val selectedPunchIndex = editingData.selectedPunchIndex
            navigationViewModel.navigate(
                EditTimeDirections(
                    editingData.punches.toTypedArray(),
                    editingData.users.toTypedArray(),
                    editingData.notes.toTypedArray(),
                    selectedPunchIndex,
                    pair.second,
                ),
            )
        }
        viewModel.showClockInDeletionDialog.observe(viewLifecycleOwner) { punch ->
            navigationViewModel.navigate(DeletePunchDirections(punch, null))
        }
        viewModel.isProgressLayerVisible.observe(viewLifecycleOwner) { isVisible ->
            _binding!!.progressLayer.root.isVisible = isVisible
        }
        viewModel.isEmployeeListRefreshing.observe(viewLifecycleOwner) { shouldRefresh ->
            _binding!!.swipeToRefreshListLayer.isRefreshing = shouldRefresh
        }
        viewModel.isInitialLoadingVisible.observe(viewLifecycleOwner) { isVisible ->
            _binding!!.initialLoadingShimmerLayout.setShimmerVisible(isVisible)
        }
        viewModel.isWorkLogLoadingVisible.observe(viewLifecycleOwner) { isVisible ->
            _binding!!.shimmerWorkLogLayout.setShimmerVisible(isVisible)
        }
        viewModel.isEarningsHeaderVisible.observe(viewLifecycleOwner) { isVisible ->
            _binding!!.earningHeaderView.isVisible = isVisible
        }
        viewModel.isEmployeeHeaderVisible.observe(viewLifecycleOwner) { isVisible ->
            _binding!!.employeeHeaderGroup.isVisible = isVisible
        }
        viewModel.workLogTotalsData.observe(viewLifecycleOwner) {
            _binding!!.earningHeaderView.setWorkLogTotalsData(it)
        }
        viewModel.taskArtifactFileIdList.observe(viewLifecycleOwner) { taskArtifactFileIdList ->
            startActivity(intentFactory.createFilesIntent(taskArtifactFileIdList))
        }
        viewModel.isAddTimeVisible.observe(viewLifecycleOwner) { isVisible ->
            _binding!!.addTimeBtn.isVisible = isVisible
        }
        viewModel.quickBooksEvent.observe(viewLifecycleOwner) {
            val company = navigationViewModel.userSession.getCompany()
            // Without a loaded company, the event does nothing.
            if (company != null) {
                if (company.isQuickBooksConnected) {
                    navigationViewModel.navigate(ActionDirections(2131361948))
                } else {
                    navigationViewModel.launchAction(QuickBooksConnectAction(navigationViewModel, 1))
                }
            }
        }
        viewModel.deletedEmployeeEvent.observe(viewLifecycleOwner) {
            navigationViewModel.navigate(ActionDirections(2131361964))
        }
        viewModel.isOwnerEmptyStateVisible.observe(viewLifecycleOwner) { isVisible ->
            _binding!!.ownerEmptyStateLayer.isVisible = isVisible
        }
        viewModel.isExportVisible.observe(viewLifecycleOwner) { isVisible ->
            _binding!!.exportBtn.isVisible = isVisible
        }
        viewModel.yearlyTotalAmount.observe(viewLifecycleOwner) { yearlyTotal ->
            _binding!!.earningHeaderView.setYearlyTotal(yearlyTotal)
        }
        viewModel.addTimeEvent.observe(viewLifecycleOwner) { pair ->
            navigationViewModel.launchAction(AddTimeAction(navigationViewModel, pair.first, pair.second))
        }
        viewModel.collapseAddTimeEvent.observe(viewLifecycleOwner) {
            _binding!!.addTimeBtn.collapse()
        }
        viewModel.adjustPayPeriodDialogData.observe(viewLifecycleOwner) { viewType ->
            navigationViewModel.navigate(AdjustPayPeriodDirections(viewType))
        }
        // These two events are passed straight to the navigation view model's own handlers.
        viewModel.showTimeOffReasonDialog.observe(viewLifecycleOwner, navigationViewModel::navigateTimeOffReason)
        viewModel.showAssignTravelTimeDialog.observe(viewLifecycleOwner, navigationViewModel::navigateAssignTravelTime)
        viewModel.allEmployeeIdChangeData.observe(viewLifecycleOwner) { allEmployeeId ->
            employeeAdapter.allEmployeeId = allEmployeeId
            employeeAdapter.notifyDataSetChanged()
        }
    }

    override fun setupViews() {
        val binding = _binding!!
        binding.swipeToRefreshListLayer.setColorSchemeResources(2131101066)
        val employeeRV = binding.employeeRV
        // The employee carousel is horizontal with snapping. The scroll listener in setupListeners
        // turns each snapped position into a work log load.
        employeeRV.setupHorizontal(employeeAdapter, PagerSnapHelper(), 58)
        binding.workLogRV.setupVertical(workLogAdapter, null, null, null, 126)
        // The indicator is attached after the adapter is set, so it follows the carousel's pages.
        binding.employeeIndicator.attachToPager(employeeRV, RecyclerViewAttacher())
    }
}
