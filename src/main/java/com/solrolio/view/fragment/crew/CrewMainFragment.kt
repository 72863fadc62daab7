/*
 * Drives a crew screen from CrewListViewModel's LiveData, which sets the pager's pages, the toggle
 * button's text and the plus button's visibility. Every navigation or dialog request the view
 * model emits is sent to the activity-scoped DashboardViewModel instead of being navigated from
 * here. Clicks feed back into the view model: the toggle writes crewCount, and the crewCount
 * observer turns that into a pager move. The parent fragment is given five result keys through
 * forwardChildFragmentResults. All observers use viewLifecycleOwner, so they stop when the view is
 * destroyed.
 */
package com.solrolio.view.fragment.crew

import app.leaderboard.ClockInRouteAction
import app.leaderboard.CrewListViewModel
import app.home.DashboardViewModel
import app.di.ActionGlobalCompanyClockInMethodFragment
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.actions2.ActionHomeHostFragmentToActionCrewDialog
import app.navigation.actions2.ActionHomeHostFragmentToConfirmDeleteCrewDialog
import app.navigation.actions2.ActionHomeHostFragmentToConfirmRemoveEmployeeFromCrewDialog
import app.navigation.actions2.ActionHomeHostFragmentToEditEmployeeFragment
import app.pager.ScreenPagerAdapter
import app.ui.NoOpNumberConsumer
import app.ui.applyTopPaddingInsets
import app.ui.forwardChildFragmentResults
import app.ui.setOnSingleClick
import app.ui.setup
import app.onboarding3.BaseViewModel

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.solrolio.databinding.FragmentCrewMainBinding
import com.solrolio.enums.NavigateTo

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CrewMainFragment : Hilt_CrewMainFragment<FragmentCrewMainBinding>(FragmentCrewMainBinding::inflate) {

    /**
     * Scoped to this fragment through viewModels(), so each fragment instance holds its own crew
     * list state.
     */
    private val crewViewModel: CrewListViewModel by viewModels()

    /**
     * Scoped to the activity through activityViewModels(), so this fragment and others in the same
     * activity share one instance for navigation.
     */
    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    /**
     * The base class is handed crewViewModel through this override.
     */
    override val viewModel: BaseViewModel
        get() = crewViewModel

    override fun registerResultListeners() {
        // requireParentFragment throws IllegalStateException if this fragment is not nested inside
        // another fragment.
        requireParentFragment().forwardChildFragmentResults(
            "key.action.refresh.employee",
            "key.create.crew.result",
            "key.edit.crew.result",
            "confirm.delete.crew",
            "confirm.remove.employee",
        )
    }

    override fun applyEdgeToEdge() {
        binding.root.applyTopPaddingInsets()
    }

    override fun setupClickListeners() {
        // The super call comes first so the base class's listeners are still registered.
        super.setupClickListeners()

        binding.crewToggleBtn.setOnSingleClick {
            // Setting 0 fires the crewCount observer, which smooth-scrolls crewsVP back to page
            // index 0.
            crewViewModel.crewCount.value = 0
        }

        binding.plusBTN.setOnSingleClick {
            // onPlusButtonClicked runs before the route action is executed, and the action is
            // built around the same view model.
            crewViewModel.onPlusButtonClicked()
            crewViewModel.execute(ClockInRouteAction(crewViewModel))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        crewViewModel.apply {
            crewTabs.observe(viewLifecycleOwner) { tabs ->
                binding.crewsVP.setup(ScreenPagerAdapter(tabs, this@CrewMainFragment), false, NoOpNumberConsumer())
            }

            selectedTabIndex.observe(viewLifecycleOwner) {
                binding.crewToggleBtn.setText(it)
            }

            crewCount.observe(viewLifecycleOwner) { tab ->
                binding.crewsVP.setCurrentItem(tab, true)
            }

            canAddEmployee.observe(viewLifecycleOwner) {
                // With isVisible set to false, the button is GONE and does not keep its space in
                // the layout.
                binding.plusBTN.isVisible = it
            }

            clockInEvent.observe(viewLifecycleOwner) {
                // navigation action id
                dashboardViewModel.navigateTo(ActionOnlyNavDirections(2131361973))
            }

            contentBlockedEvent.observe(viewLifecycleOwner) {
                dashboardViewModel.showContentBlocked()
            }

            employeeIdToEdit.observe(viewLifecycleOwner) { clockedInUserId ->
                dashboardViewModel.navigateTo(
                    ActionHomeHostFragmentToEditEmployeeFragment(
                        clockedInUserId
                    )
                )
            }

            // The destructuring follows the event value's component order: punches, then the
            // selected index, then the clocked-in punch id.
            punchesDialogEvent.observe(viewLifecycleOwner) { (punches, selectedPunchIndex, clockedInPunchId) ->
                dashboardViewModel.showPunchEditor(punches, selectedPunchIndex, clockedInPunchId)
            }

            clockInMethodMissingEvent.observe(viewLifecycleOwner) {
                dashboardViewModel.navigateTo(
                    ActionGlobalCompanyClockInMethodFragment(navigateTo = NavigateTo.INVITE_EMPLOYEE)
                )
            }

            // The users, dialog type and crew are passed to the crew dialog action in that
            // component order.
            crewDialogEvent.observe(viewLifecycleOwner) { (users, dialogType, crew) ->
                dashboardViewModel.navigateTo(
                    ActionHomeHostFragmentToActionCrewDialog(
                        users,
                        dialogType,
                        crew
                    )
                )
            }

            editCrewEvent.observe(viewLifecycleOwner) { crew ->
                dashboardViewModel.navigateTo(
                    ActionHomeHostFragmentToConfirmDeleteCrewDialog(
                        crew
                    )
                )
            }

            userEvent.observe(viewLifecycleOwner) { employee ->
                dashboardViewModel.navigateTo(
                    ActionHomeHostFragmentToConfirmRemoveEmployeeFromCrewDialog(
                        employee
                    )
                )
            }

            notifyEvent.observe(viewLifecycleOwner) {
                // The event's payload is ignored; each emission only animates the plus button.
                binding.plusBTN.animateExpand()
            }
        }
    }
}
