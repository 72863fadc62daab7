/*
 * Shows a selectable list of projects and returns the chosen one to the previous screen. Two
 * adapters are joined by a ConcatAdapter. A tap in either one posts the project under
 * "key.select.project" and navigates back. Search text goes through FilterProjects, and LiveData
 * observers drive the empty view, shimmer, add button and list visibility. A scroll listener added
 * in setupBindings and removed in onDestroyView tells the view model when scrolling stops.
 */
package com.solrolio.view.fragment.project

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import app.projects.AddProjectClick
import app.projects.FilterProjects
import app.projects.ProjectsViewModel

import app.ui.applyBottomMarginInset
import app.ui.applyTopPaddingInsets
import app.ui.bindSearch
import app.ui.clearText
import ui.scrollToItem
import app.ui.setOnSingleClick
import app.ui.setupVerticalList

import com.solrolio.databinding.FragmentSelectProjectBinding
import com.solrolio.view.recyclerView.adapter.project.SelectProjectsAdapter

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectAssignedProjectFragment : Hilt_SelectAssignedProjectFragment<FragmentSelectProjectBinding>(
    FragmentSelectProjectBinding::inflate
) {

    /**
     * viewModels() scopes the view model to this fragment, so it survives view recreation but not
     * the fragment itself.
     */
    override val viewModel: ProjectsViewModel by viewModels()

    /**
     * Receives allowedProjects through submitList. Its click handler is the same as the other
     * adapter's, so callers cannot tell which section a project came from.
     */
    private val projectsAdapter: SelectProjectsAdapter =
        SelectProjectsAdapter(isAssigned = true) { project ->
            viewModel.postResult(bundleOf("key.select.project" to project), "key.select.project")
            viewModel.navigateBack()
        }
    /**
     * Receives restrictedProjects through setData rather than submitList.
     */
    private val selectedProjectsAdapter: SelectProjectsAdapter =
        SelectProjectsAdapter(isAssigned = false) { project ->
            viewModel.postResult(bundleOf("key.select.project" to project), "key.select.project")
            viewModel.navigateBack()
        }

    /**
     * Argument order fixes display order: every projectsAdapter row comes before any
     * selectedProjectsAdapter row.
     */
    private val concatAdapter: ConcatAdapter = ConcatAdapter(projectsAdapter, selectedProjectsAdapter)

    override fun setupViews() {
        binding.toolbar.applyTopPaddingInsets()
        binding.recyclerView.applyBottomMarginInset()
        binding.addProjectBtn.applyBottomMarginInset()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        // Each search text change launches a FilterProjects block on viewModelScope, so those jobs
        // are not cancelled when the view is destroyed.
        binding.searchET.bindSearch(viewLifecycleOwner) {
            viewModel.viewModelScope.launch(block = FilterProjects(viewModel, it))
        }
        binding.toolbar.setOnBackBtnClickListener {
            viewModel.onRetryClicked()
        }
        // Both add actions call openSettings and then runWhenOnline. The empty-view button passes
        // true to AddProjectClick, while the floating button passes false.
        binding.emptyView.onActionButtonClick = {
            viewModel.openSettings()
            viewModel.runWhenOnline(AddProjectClick(viewModel, true))
        }
        binding.addProjectBtn.setOnSingleClick {
            viewModel.openSettings()
            viewModel.runWhenOnline(AddProjectClick(viewModel, false))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            allowedProjects.observe(viewLifecycleOwner) { projects ->
                projectsAdapter.submitList(projects)
            }

            restrictedProjects.observe(viewLifecycleOwner) { projects ->
                selectedProjectsAdapter.setData(projects)
            }

            // The pair's first value sets the action button's visibility and its second value
            // becomes the label. bringToFront raises the empty view above its siblings before it
            // is shown.
            messageEvent.observe(viewLifecycleOwner) { pair ->
                binding.emptyView.bringToFront()
                binding.emptyView.binding.labelText.text = pair.second
                binding.emptyView.setActionButtonVisible(pair.first)
                binding.emptyView.isVisible = true
            }
            // The action button is hidden as well, so a later message without an action does not
            // inherit an old visible button.
            loadingDoneEvent.observe(viewLifecycleOwner) {
                binding.emptyView.isVisible = false
                binding.emptyView.setActionButtonVisible(false)
            }

            refreshEvent.observe(viewLifecycleOwner) {
                binding.shimmerLayout.isVisible = true
                binding.shimmerLayout.startShimmer()
            }
            // The shimmer animation is stopped before the layout is hidden.
            dataLoadedEvent.observe(viewLifecycleOwner) {
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.isVisible = false
            }
            blockedEvent.observe(viewLifecycleOwner) {
                binding.searchET.clearText()
                binding.searchET.clearFocus()
            }
            // The emitted value is passed straight through as the scroll target position.
            resetEvent.observe(viewLifecycleOwner) {
                binding.recyclerView.scrollToItem(it)
            }
            dismissEvent.observe(viewLifecycleOwner) {
                binding.addProjectBtn.isVisible = it
            }
            reloadEvent.observe(viewLifecycleOwner) {
                binding.addProjectBtn.animateExpand()
            }
            isLoading.observe(viewLifecycleOwner) {
                binding.recyclerView.isVisible = it
            }

        }
    }

    override fun setupBindings() = with(binding) {
        recyclerView.setupVerticalList(
            adapter = concatAdapter,
        )
        // The listener is assigned when the fragment is constructed, so it is already non-null
        // here even though it is declared further down.
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDestroyView() {
        // This removal pairs with the add in setupBindings, so each RecyclerView keeps the
        // listener only while its view exists.
        binding.recyclerView.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    // Notifies the view model once the list has stopped scrolling
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Dragging and settling states are ignored, so a fling triggers the reset only once it
            // comes to rest.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                viewModel.triggerResetNow()
            }
        }
    }
}
