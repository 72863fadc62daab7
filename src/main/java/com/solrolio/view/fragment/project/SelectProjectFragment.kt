/*
 * Shows a searchable list of projects and, when one is tapped, posts it as a result under
 * "key.select.project" and navigates back. Data flows out of ProjectListViewModel2 through
 * LiveData observers that fill the list and drive the message overlay, the shimmer placeholder,
 * search clearing, scrolling and the visibility of the list and add button. User input flows back
 * in: search text launches SearchCoroutine, an idle scroll calls triggerResetNow, and the add and
 * empty-view buttons both request settings plus an online-only AddProjectOrBlock. The scroll
 * listener is added in setupBindings and removed in onDestroyView.
 */
package com.solrolio.view.fragment.project

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import com.solrolio.databinding.FragmentSelectProjectBinding
import com.solrolio.view.recyclerView.adapter.project.SelectProjectsAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.home.DashboardViewModel
import app.projects.AddProjectOrBlock
import app.projects.ProjectListViewModel2
import app.projects.SearchCoroutine
import app.ui.applyBottomMarginInset
import app.ui.applyTopPaddingInsets
import app.ui.bindSearch
import app.ui.clearText
import ui.scrollToItem
import kotlinx.coroutines.launch
import app.ui.setOnSingleClick
import app.ui.setupVerticalList

@AndroidEntryPoint
class SelectProjectFragment :
    Hilt_SelectProjectFragment<FragmentSelectProjectBinding>(
        FragmentSelectProjectBinding::inflate
    ) {

    override val viewModel by viewModels<ProjectListViewModel2>()

    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    /**
     * The bundle key matches the result key, so the project is read under the same key the result
     * is posted with.
     */
    private val adapter = SelectProjectsAdapter {
        viewModel.postResult(bundleOf("key.select.project" to it), "key.select.project")
        viewModel.navigateBack()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            super.onScrollStateChanged(recyclerView, newState)

            // Only the settle into SCROLL_STATE_IDLE reacts; dragging and settling states pass
            // through without action.
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    viewModel.triggerResetNow()
                }
            }
        }
    }

    override fun setupViews() {
        binding.toolbar.applyTopPaddingInsets()
        binding.recyclerView.applyBottomMarginInset()
        binding.addProjectBtn.applyBottomMarginInset()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        // Each search callback starts a new coroutine in viewModelScope, which is not tied to the
        // view's lifecycle.
        binding.searchET.bindSearch(viewLifecycleOwner) { searchText ->
            viewModel.viewModelScope.launch {
                SearchCoroutine(viewModel, searchText)
            }
        }

        binding.toolbar.setOnBackBtnClickListener {
            viewModel.onRetryClicked()
        }

        // Same two calls as the add button, so both entry points behave alike.
        binding.emptyView.onActionButtonClick = {
            viewModel.openSettings()
            viewModel.runWhenOnline(AddProjectOrBlock(viewModel))
        }

        binding.addProjectBtn.setOnSingleClick {
            viewModel.openSettings()
            viewModel.runWhenOnline(AddProjectOrBlock(viewModel))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.projects.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // The pair's first value toggles the action button and its second is the label;
        // bringToFront keeps the overlay drawn above the list.
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            binding.emptyView.bringToFront()
            binding.emptyView.binding.labelText.text = it.second
            binding.emptyView.setActionButtonVisible(it.first)
            binding.emptyView.visibility = View.VISIBLE
        }

        // Undoes messageEvent by hiding the overlay and its button.
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            binding.emptyView.visibility = View.GONE
            binding.emptyView.setActionButtonVisible(false)
        }

        // Paired with finishSignal, which stops the shimmer and hides it again.
        viewModel.reloadSignal.observe(viewLifecycleOwner) {
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()
        }

        viewModel.finishSignal.observe(viewLifecycleOwner) {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
        }

        viewModel.filtersClearedEvent.observe(viewLifecycleOwner) {
            binding.searchET.clearText()
            binding.searchET.clearFocus()
        }

        viewModel.pendingCountEvent.observe(viewLifecycleOwner) {
            // The emitted value is used as the adapter position to scroll to.
            binding.recyclerView.scrollToItem(it)
        }
        viewModel.navigateEvent.observe(viewLifecycleOwner) {
            dashboardViewModel.showContentBlocked()
        }
        viewModel.loadingState2.observe(viewLifecycleOwner) {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            binding.addProjectBtn.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            binding.addProjectBtn.animateExpand()
        }
        viewModel.hasActiveSearch.observe(viewLifecycleOwner) {
            binding.recyclerView.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun setupBindings() {

        binding.recyclerView.run {
            // The qualified name is needed because inside run a bare adapter would resolve to the
            // RecyclerView's own adapter property.
            setupVerticalList(this@SelectProjectFragment.adapter)
            addOnScrollListener(scrollListener)
        }
    }

    override fun onDestroyView() {
        // Removed before super so the binding is still reachable and the listener cannot fire for
        // a destroyed view.
        binding.recyclerView.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }
}
