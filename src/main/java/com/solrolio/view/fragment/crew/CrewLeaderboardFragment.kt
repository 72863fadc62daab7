/*
 * Shows a crew leaderboard. The period tabs and the sorting selector write their choices into
 * LeaderboardViewModel, which either reloads or re-publishes its data. LiveData observers then
 * rebuild the tabs, fill the podium and the list, and switch the shimmer and the content layer. A
 * user click goes through the view model's userIdToOpen and ends up in a CrewListViewModel shared
 * with the parent fragment.
 */
package com.solrolio.view.fragment.crew

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.ui.leaderboard.LeaderboardAdapter
import com.solrolio.databinding.FragmentCrewLeaderbordBinding
import com.solrolio.enums.leaderboard.LeaderboardPeriodType
import dagger.hilt.android.AndroidEntryPoint
import app.ui.setShimmerVisible
import app.ui.setupVerticalList
import app.leaderboard.CrewListViewModel
import app.leaderboard.LeaderboardViewModel

@AndroidEntryPoint
class CrewLeaderboardFragment : Hilt_CrewLeaderboardFragment<FragmentCrewLeaderbordBinding>(FragmentCrewLeaderbordBinding::inflate) {

    override val viewModel: LeaderboardViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so employeeIdToEdit reaches the parent and any sibling that
     * uses the same owner.
     */
    private val employeeViewModel by viewModels<CrewListViewModel>(ownerProducer = { requireParentFragment() })

    private val adapter = LeaderboardAdapter { viewModel.onUserClicked(it) }

    override fun registerResultListeners() {
        val parent = requireParentFragment()
        // A refresh keeps the current scroll position, while a manual time entry reloads and
        // scrolls to the top.
        parent.setFragmentResultListener("key.action.refresh.employee") { _, _ -> viewModel.load(scrollToTop = false) }
        parent.setFragmentResultListener("manually.add.time") { _, _ -> viewModel.load(scrollToTop = true) }
    }

    override fun setupListeners() {
        super.setupListeners()

        val binging = binding

        // The tab index is used as the enum ordinal, so the tab order must match
        // LeaderboardPeriodType's order, and index 1 gives the second constant. Posting false
        // keeps the listeners in place during the selection that follows.
        binging.tabLayout.selectedTabPosition = { periodIndex ->
            val periodType = LeaderboardPeriodType.values()[periodIndex]
            viewModel.periodType = periodType
            viewModel.dateRange = viewModel.leaderboardRangeProvider.getDateRange(periodType)
            viewModel.selectedPeriod.value = viewModel.periodType.ordinal to false
            viewModel.load(scrollToTop = true)
        }
        // Sorting only re-publishes the data already loaded and makes no new load.
        binging.sortingSelector.leaderboardSortingTypeSelected = { sortingType ->
            viewModel.sortingType = sortingType
            viewModel.publishLeaderboards(scrollToTop = true)
        }
        binging.podium.onEmployeeClicked = { viewModel.onUserClicked(it) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.periodTypes.observe(viewLifecycleOwner) { periodTypes ->
            val tabLayout = binding.tabLayout
            tabLayout.removeAllTabs()
            periodTypes.forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }
        }
        // The second value tells whether the registered tab listeners are dropped before selecting
        viewModel.selectedPeriod.observe(viewLifecycleOwner) { (selectedPeriod, clearListeners) ->
            binding.tabLayout.run {
                // When true, the tab is selected with no listeners attached, so the selection does
                // not run the period callback again; the stored listener is added back afterwards.
                if (clearListeners)
                    clearOnTabSelectedListeners()
                getTabAt(selectedPeriod)?.select()
                tabSelectedListener?.let(::addOnTabSelectedListener)
            }
        }
        viewModel.topLeaderboards.observe(viewLifecycleOwner) { binding.podium.setupView(it) }
        viewModel.leaderboards.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.userIdToOpen.observe(viewLifecycleOwner) { employeeViewModel.employeeIdToEdit.value = it }
        viewModel.scrollToTop.observe(viewLifecycleOwner) { binding.employeesRV.smoothScrollToPosition(it) }
        viewModel.dataLoaded.observe(viewLifecycleOwner) { dataLoaded -> binding.contentLayer.visibility = if (dataLoaded) View.VISIBLE else View.GONE }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.shimmerLayout.setShimmerVisible(it)
        }
    }

    override fun setupRecyclerView() {
        binding.employeesRV.setupVerticalList(adapter = adapter)
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView(), while the binding can still be reached.
        binding.tabLayout.apply {
            clearOnTabSelectedListeners()
            tabSelectedListener = null
        }
        super.onDestroyView()
    }
}
