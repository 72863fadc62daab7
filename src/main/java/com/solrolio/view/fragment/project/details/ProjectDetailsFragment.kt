/*
 * Shows a project's details screen and keeps it in step with a ClockInOutViewModel. Clicks on the
 * header, action line, clock-in view, add-time button, map overlay and banner are forwarded to the
 * ViewModel. LiveData observers tied to viewLifecycleOwner push its state back into the views and
 * the punch list. Fragment results under the registered keys are forwarded to the same ViewModel.
 * punchAdapter is shared: evsaRiaLiveData replaces its whole list, while punchLiveData redraws a
 * single row that is already in that list.
 */
package com.solrolio.view.fragment.project.details

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import app.ui.listenForFragmentResults
import app.ui.setOnSingleClick
import app.ui.setVisibleOrGone
import app.ui.gone
import app.ui.hideAfterTransition
import app.ui.setupVerticalList
import app.ui.setShimmerVisible
import app.ui.indexOfFirstOrNull
import app.ui.startActivityOrIgnore
import app.ui.startActivityOrElse
import app.timeclock.ClockInOutViewModel
import app.timeclock.OpenLocationLambda
import app.timeclock.AddTimeNavigation
import app.timeclock.MapSetupCoroutine
import app.camera.TooltipFactory
import app.core.IntentFactory
import app.punch.adapter.PunchInAdapter
import app.punch.adapter.PunchIdPredicate
import decoration.DividerDecoration
import com.solrolio.R
import com.solrolio.databinding.FragmentProjectDetailsBinding
import com.solrolio.view.customView.project.ProjectClockInOutActionView.ClockInState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import tooltip.showTooltip

@AndroidEntryPoint
class ProjectDetailsFragment :
    Hilt_ProjectDetailsFragment<FragmentProjectDetailsBinding>(FragmentProjectDetailsBinding::inflate) {

    /**
     * Scoped to this fragment through the viewModels() delegate, so the listeners, observers and
     * map setup below all use one instance that outlives view recreation.
     */
    override val viewModel: ClockInOutViewModel by viewModels()

    /**
     * Created on first use, so the first caller (the list setup or a punch refresh) builds it. The
     * four callbacks are passed by position: clock out, clock in, delete, then item click.
     * Reordering them would wire each row button to the wrong ViewModel action.
     */
    private val punchAdapter: PunchInAdapter by lazy {
        PunchInAdapter(
            viewModel::onClockOutPunchClicked,
            viewModel::onClockInPunchClicked,
            viewModel::onDeletePunchClicked,
            viewModel::onPunchItemClicked
        )
    }

    /**
     * Holds the TooltipFactory object itself, so tooltip creation goes through this field.
     */
    private val tooltipFactory: TooltipFactory = TooltipFactory
    /**
     * Built on each access because requireContext() and viewLifecycleOwner are only valid while the
     * view exists; the access comes from the info icon click.
     */
    private val labourCostTooltip get() = tooltipFactory.createTooltip(requireContext(), viewLifecycleOwner, 2132017182)

    /**
     * A result reaches a listener only when its key exactly matches, so these strings must match
     * the ones the sending dialogs use. All seven keys share one handler, which receives the key,
     * so it can tell them apart.
     */
    override fun registerResultListeners() {
        listenForFragmentResults(
            arrayOf(
                "delete.clock.in.completed",
                "key.dates.for.export.selected",
                "delete.clock.in.confirmation",
                "show.add.employee.dialog",
                "need.internet.for.action",
                "employees_selected_ids",
                "result.pay.period.setup.finished"
            ),
            viewModel::onCallbackResultReceived
        )

        // The close of the active punch dialog gets its own listener and ignores the key and
        // bundle. It just tells the ViewModel the dialog is gone.
        setFragmentResultListener("key.active.punch.dialog.close") { _, _ ->
            viewModel.onActiveValneLiaClosed()
        }
    }


    /**
     * Hides the content, the shimmer, the add-time button and the evsaRia card. Observers in
     * observeViewModel show them again once LiveData says they are wanted.
     */
    override fun setInitialViewState() = with(binding) {
        contentLayout.gone()
        shimmerFrame.gone()
        addTimeBtn.hideAfterTransition()
        evsaRiaCard.hideAfterTransition()
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        binding.headerView.onShareClicked = { viewModel.onShareBtnClicked() }
        binding.headerView.onPinProjectClicked = { viewModel.onPinProjectClicked() }
        binding.headerView.onEditProjectClicked = { viewModel.onEditProjectClicked() }
        binding.headerView.onNavigateBackClicked = { viewModel.onBackPressed() }
        // The local viewModel copy reads the delegated property once for the whole block. The
        // intent is built only when both the reference id and its URI are non-null. It is not
        // started here: assigning integrationLauncher fires the observer at the end of
        // observeViewModel, which starts it or falls back to IntentNotResolvedHandler.
        binding.companyCamIntegrationBanner.setOnSingleClick {
            val viewModel = viewModel
            // Opens the linked CompanyCam project when the project has a reference id
            val refId = viewModel.project?.refId
            if (refId != null) {
                val uri = viewModel.companyCamLinkProvider.projectUri(refId)
                if (uri != null) {
                    viewModel.integrationLauncher.value = IntentFactory.createViewIntent(uri)
                }
            }
        }
        binding.actionLineView.onNotesBtnClicked = { viewModel.onNotesBtnClicked() }
        binding.actionLineView.onPhotosBtnClicked = { viewModel.onPhotosBtnClicked() }
        binding.actionLineView.onTasksBtnClicked = { viewModel.onTasksBtnClicked() }
        binding.clockInOutView.onClockInOutBtnClicked = { viewModel.onClockInOutBtnClicked() }
        binding.clockInOutView.onSeeAllClockInsBtnClicked = { viewModel.onSeeAllClockInsBtnClicked() }
        binding.clockInOutView.onClockInOutEmployeeBtnClicked = { viewModel.onClockInOutEmployeeBtnClicked(it) }
        binding.addTimeBtn.setOnSingleClick {
            val viewModel = viewModel
            // prepareForAction runs before navigate, so the ViewModel is set up before
            // AddTimeNavigation receives it.
            viewModel.prepareForAction()
            viewModel.navigate(AddTimeNavigation(viewModel, 0))
        }
        binding.mapOverlayView.setOnSingleClick {
            val viewModel = viewModel
            viewModel.navigate(OpenLocationLambda(viewModel))
        }
        // Anchors the tooltip to the subtitle text inside the budget view. labourCostTooltip is a
        // getter, so each click builds a new tooltip.
        binding.totalTimeBudgetView.onInfoIconClicked = {
            val labourCostLabel = binding.totalTimeBudgetView.binding.subtitleText
            showTooltip(-25, 2, labourCostLabel, labourCostTooltip)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The add-time button is shown only while the user is clocked in. binding.root is passed
        // along with the flag to setVisibleOrGone.
        viewModel.isClockedInLiveData.observe(viewLifecycleOwner) {
            binding.addTimeBtn.setVisibleOrGone(binding.root, it)
        }
        viewModel.isLoadingLiveData.observe(viewLifecycleOwner) {
            binding.shimmerLayout.setShimmerVisible(it)
        }
        viewModel.isLoadingLiveData.observe(viewLifecycleOwner) {
            binding.shimmerFrame.isVisible = it
        }
        viewModel.isOwnerOrManagerLiveData.observe(viewLifecycleOwner) {
            binding.headerView.shareButtonVisibility = it
        }
        viewModel.isProjectActiveLiveData.observe(viewLifecycleOwner) {
            binding.totalTimeBudgetView.isVisible = it
        }
        viewModel.canEditProjectLiveData.observe(viewLifecycleOwner) {
            binding.headerView.editButtonVisibility = it
        }
        // Redraws only the row whose punch id matches, using the payload string so a payload-aware
        // bind can refresh just that row. If the punch is not in currentList, for example before
        // evsaRiaLiveData has submitted a list, nothing is redrawn.
        viewModel.punchLiveData.observe(viewLifecycleOwner) { punch ->
            val index = punchAdapter.currentList.indexOfFirstOrNull(PunchIdPredicate(punch))
            if (index != null) {
                punchAdapter.notifyItemChanged(index, "refresh.punch.total.time")
            }
        }
        viewModel.isActiveLiveData.observe(viewLifecycleOwner) {
            binding.clockInOutView.clockInOutEnabled = it
        }
        // Each emission carries two id collections: clocked-in users and users who are not clocked
        // in. First a ClockInState is chosen, then the card layout is applied only if clocking is
        // enabled.
        viewModel.activeUsersLiveData.observe(viewLifecycleOwner) { (activeUserIds, notActiveUserIds) ->
            val clockInOutView = binding.clockInOutView
            val user = clockInOutView.currentUser
            // Users allowed to clock in others get a state that covers the whole crew
            if (user != null && user.canClockInOutOtherEmployees()) {
                clockInOutView.clockInState = when {
                    activeUserIds.isEmpty() -> ClockInState.NO_ONE_CLOCKED_IN
                    notActiveUserIds.isEmpty() && !activeUserIds.contains(user.id) ->
                        ClockInState.ALL_CLOCKED_IN_ANOTHER_PROJECT
                    notActiveUserIds.isEmpty() -> ClockInState.ALL_CLOCKED_IN
                    activeUserIds.size == 1 && activeUserIds.contains(user.id) ->
                        ClockInState.ONLY_CURRENT_USER_CLOCKED_IN
                    activeUserIds.isNotEmpty() && !activeUserIds.contains(user.id) ->
                        ClockInState.ONLY_OTHER_USERS_CLOCKED_IN
                    activeUserIds.size > 1 && activeUserIds.contains(user.id) ->
                        ClockInState.CURRENT_AND_PART_OF_OTHER_USERS_CLOCKED_IN
                    else -> null
                }
            } else {
                // Users without rights over others only see their own status. A user found in
                // neither list, including a null user whose id is not in either, gets
                // NO_ONE_CLOCKED_IN. A user found in both lists also gets NO_ONE_CLOCKED_IN,
                // because the not-active check runs first.
                clockInOutView.clockInState = when {
                    notActiveUserIds.contains(user?.id) -> ClockInState.NO_ONE_CLOCKED_IN
                    activeUserIds.contains(user?.id) -> ClockInState.ALL_CLOCKED_IN
                    else -> ClockInState.NO_ONE_CLOCKED_IN
                }
            }
            // When clocking is disabled, the per-state layout below is skipped and the view's own
            // updateClockInOutVisibility decides what shows.
            if (clockInOutView.clockInOutEnabled) {
                // True only when the two lists hold one id between them. Example: active {5}, not
                // active {} gives 1 + 0 = 1.
                val isSingleUser = activeUserIds.size + notActiveUserIds.size == 1
                val viewBinding = clockInOutView.binding
                when (clockInOutView.clockInState) {
                    ClockInState.NO_ONE_CLOCKED_IN -> {
                        viewBinding.clockInOutBtn.isVisible = true
                        viewBinding.seeAllClockInsBigCard.isVisible = true
                        viewBinding.clockInOutEmployeeCard.isVisible = false
                        viewBinding.seeAllClockInsSmallCard.isVisible = false
                        viewBinding.seeAllClockInsHorizontalCard.isVisible = false
                        clockInOutView.playAnimation(2131951626)
                    }
                    ClockInState.ALL_CLOCKED_IN -> {
                        viewBinding.clockInOutBtn.isVisible = true
                        viewBinding.seeAllClockInsBigCard.isVisible = true
                        viewBinding.clockInOutEmployeeCard.isVisible = false
                        viewBinding.seeAllClockInsSmallCard.isVisible = false
                        viewBinding.seeAllClockInsHorizontalCard.isVisible = false
                        clockInOutView.playAnimation(2131951628)
                    }
                    ClockInState.ALL_CLOCKED_IN_ANOTHER_PROJECT -> {
                        viewBinding.clockInOutBtn.isVisible = true
                        viewBinding.seeAllClockInsBigCard.isVisible = false
                        viewBinding.clockInOutEmployeeCard.isVisible = true
                        viewBinding.seeAllClockInsSmallCard.isVisible = true
                        viewBinding.seeAllClockInsHorizontalCard.isVisible = false
                        clockInOutView.playAnimation(2131951626)
                        viewBinding.clockInOutEmployeeTV.setText(2132018779)
                    }
                    // With a single user the big card stands alone. Otherwise, as with active {5}
                    // and not active {7}, the small card and the employee card replace it.
                    ClockInState.ONLY_CURRENT_USER_CLOCKED_IN -> {
                        viewBinding.clockInOutBtn.isVisible = true
                        viewBinding.seeAllClockInsBigCard.isVisible = isSingleUser
                        viewBinding.seeAllClockInsSmallCard.isVisible = !isSingleUser
                        viewBinding.clockInOutEmployeeCard.isVisible = !isSingleUser
                        viewBinding.seeAllClockInsHorizontalCard.isVisible = false
                        clockInOutView.playAnimation(2131951628)
                        viewBinding.clockInOutEmployeeTV.setText(2132018777)
                    }
                    ClockInState.ONLY_OTHER_USERS_CLOCKED_IN -> {
                        viewBinding.clockInOutBtn.isVisible = true
                        viewBinding.seeAllClockInsBigCard.isVisible = false
                        viewBinding.seeAllClockInsSmallCard.isVisible = true
                        viewBinding.clockInOutEmployeeCard.isVisible = true
                        viewBinding.seeAllClockInsHorizontalCard.isVisible = false
                        clockInOutView.playAnimation(2131951626)
                        viewBinding.clockInOutEmployeeTV.setText(2132018779)
                    }
                    ClockInState.CURRENT_AND_PART_OF_OTHER_USERS_CLOCKED_IN -> {
                        viewBinding.clockInOutBtn.isVisible = true
                        viewBinding.seeAllClockInsBigCard.isVisible = false
                        viewBinding.seeAllClockInsSmallCard.isVisible = true
                        viewBinding.clockInOutEmployeeCard.isVisible = true
                        viewBinding.seeAllClockInsHorizontalCard.isVisible = false
                        clockInOutView.playAnimation(2131951628)
                        viewBinding.clockInOutEmployeeTV.setText(2132018778)
                    }
                    null -> Unit
                }
            } else {
                clockInOutView.updateClockInOutVisibility()
            }
        }
        viewModel.captionTitleLiveData.observe(viewLifecycleOwner) {
            binding.captionTitle.text = it
        }
        viewModel.subtitleTextLiveData.observe(viewLifecycleOwner) {
            binding.subtitleText.text = it
        }
        viewModel.isEvsaRiaCardVisibleLiveData.observe(viewLifecycleOwner) {
            binding.evsaRiaCard.isVisible = it
        }
        viewModel.projectLiveData.observe(viewLifecycleOwner) {
            binding.headerView.setProjectData(it)
        }
        // startActivityOrIgnore is used for ViewModel intents. Here, a missing handler leads to
        // nothing rather than to a fallback handler.
        viewModel.launchIntentEvent.observe(viewLifecycleOwner) {
            startActivityOrIgnore(it)
        }
        viewModel.captionTimerLiveData.observe(viewLifecycleOwner) {
            binding.clockInOutView.timerValue = it
        }
        viewModel.isProjectPinned.observe(viewLifecycleOwner) {
            binding.headerView.projectPinned = it
        }
        viewModel.isHeadOffice.observe(viewLifecycleOwner) {
            binding.totalTimeBudgetView.headOffice = it
        }
        viewModel.budgetHoursLiveData.observe(viewLifecycleOwner) {
            binding.totalTimeBudgetView.budgetHours = it
        }
        viewModel.labourTimeLiveData.observe(viewLifecycleOwner) {
            binding.totalTimeBudgetView.labourTime = it
        }
        viewModel.budgetCostLiveData.observe(viewLifecycleOwner) {
            binding.totalTimeBudgetView.budgetCost = it
        }
        viewModel.labourCostLiveData.observe(viewLifecycleOwner) {
            binding.totalTimeBudgetView.labourCost = it
        }
        // Calls plain startActivity with the share intent, unlike the other launches in this
        // method.
        viewModel.navigateToItemDetailsEvent.observe(viewLifecycleOwner) {
            startActivity(IntentFactory.createShareMultipleIntent(it))
        }
        viewModel.hasInternetLiveData.observe(viewLifecycleOwner) {
            binding.shimmerLayout.setShimmerVisible(it)
        }
        // Each emission replaces the adapter's whole list. Per-row time updates arrive separately
        // through punchLiveData.
        viewModel.evsaRiaLiveData.observe(viewLifecycleOwner) {
            punchAdapter.submitList(it)
        }
        viewModel.collapseAddTimeBtnEvent.observe(viewLifecycleOwner) {
            binding.addTimeBtn.collapse()
        }
        viewModel.isCompanyCamConnStatusBarVisible.observe(viewLifecycleOwner) {
            binding.companyCamIntegrationBanner.isVisible = it
        }
        // This observer is what actually starts the intent assigned by the banner click.
        // IntentNotResolvedHandler runs when startActivityOrElse cannot launch the intent.
        viewModel.integrationLauncher.observe(viewLifecycleOwner) {
            startActivityOrElse(it, IntentNotResolvedHandler(this))
        }
    }

    /**
     * The list uses the shared punchAdapter, which this call may create if no punch refresh has
     * done so yet. DividerDecoration is built with four zero arguments.
     */
    override fun setupRecyclerView() {
        binding.punchRV.setupVerticalList(
            adapter = punchAdapter,
            decoration = DividerDecoration(resources, 0, 0, 0, 0)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel
        // findFragmentById returns null when no fragment sits in map_container. The result is
        // handed on to MapSetupCoroutine unchecked, along with a null third argument.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_container)
        // Launched in the view lifecycle scope, so the map setup is tied to this view's lifecycle
        // rather than to the ViewModel.
        viewLifecycleOwner.lifecycleScope.launch(block = MapSetupCoroutine(viewModel, mapFragment, null))
    }
}
