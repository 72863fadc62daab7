/*
 * Runs a project search screen: each change of the search text signals the view model and launches
 * a load of projects for that text, and the loaded list reaches the adapter through
 * projectsLiveData. Row actions do not change data directly but navigate to dialogs, whose answers
 * come back as fragment results handled in onPostSetup, which then calls the view model to delete
 * or refresh. Tapping a row instead posts the project id under "project.id" and navigates back, so
 * the screen also works as a picker. The view model's events drive the empty view, the shimmer,
 * scrolling, outside intents and the keyboard. The scroll listener is added in setupBindings and
 * removed in onDestroyView.
 */
package com.solrolio.view.fragment.search

import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.databinding.FragmentProjectSearchBinding
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.ProjectStatus
import com.solrolio.enums.project.ProjectScreenScenario
import com.solrolio.view.recyclerView.adapter.project.ProjectsAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.bindSearch
import app.ui.hideKeyboard
import ui.scrollToItem
import app.ui.showKeyboard
import app.ui.setupVerticalList
import app.ui.signalAsync
import kotlinx.coroutines.launch
import projectsearch.nav.ActionSearchProjectsFragmentToConfirmProjectDialog
import projectsearch.nav.ActionSearchProjectsFragmentToCreateEditProjectFragment
import projectsearch.nav.ActionSearchProjectsFragmentToDeleteProjectDialog
import app.projects2.ProjectsViewModel
import app.projects2.LoadProjectsLambda

@AndroidEntryPoint
class SearchProjectsFragment :
    Hilt_SearchProjectsFragment<FragmentProjectSearchBinding>(BindingInflater) {

    /**
     * The adapter lambdas below read this property only when a row is clicked, so the lazy view
     * model is not created while the adapter is being constructed.
     */
    override val viewModel: ProjectsViewModel by viewModels()

    private val adapter: ProjectsAdapter = ProjectsAdapter(
        pinClick = { wrapper ->
            if (wrapper.isPinned) viewModel.pinProjectHelper.unpinProject(wrapper.project)
            else viewModel.pinProjectHelper.pinProject(wrapper.project)
        },
        editClick = { project ->
            viewModel.navigateTo(
                ActionSearchProjectsFragmentToCreateEditProjectFragment(
                    ProjectScreenScenario.UPDATE_PROJECT,
                    NavigateTo.DEFAULT,
                    project,
                    null
                )
            )
        },
        completeOrMoveClick = { project ->
            when (project.status) {
                // The dialog gets the target status rather than the current one: a STARTED or
                // ADDED project is offered COMPLETED, and the chosen status comes back as
                // "project_status".
                ProjectStatus.STARTED, ProjectStatus.ADDED -> {
                    viewModel.navigateTo(
                        ActionSearchProjectsFragmentToConfirmProjectDialog(
                            project._id,
                            ProjectStatus.COMPLETED
                        )
                    )
                }

                // A COMPLETED project is offered a move back to ADDED; any other status ignores
                // the click.
                ProjectStatus.COMPLETED -> {
                    viewModel.navigateTo(
                        ActionSearchProjectsFragmentToConfirmProjectDialog(
                            project._id,
                            ProjectStatus.ADDED
                        )
                    )
                }

                else -> {}
            }
        },
        deleteClick = { project ->
            viewModel.navigateTo(
                ActionSearchProjectsFragmentToDeleteProjectDialog(
                    project._id
                )
            )
        },
        mapClick = { location ->
            location?.let { viewModel.intentEvent.value = viewModel.intentUtils.createMapIntent(it) }
        },
        itemClick = { (projectId, _) ->
            val bundle = bundleOf("project_id" to projectId)
            viewModel.postResult(bundle, "project.id")
            viewModel.hideLoading()
            viewModel.navigateBack()
        }
    )

    /**
     * Insets pad the search field at the top and the list at the bottom so neither sits under the
     * system bars.
     */
    override fun setupViews() {
        binding.searchIL.applyTopPaddingInsets()
        binding.swipeRecyclerView.applyBottomPaddingInsets()
    }

    override fun setupBindings() {
        binding.swipeRecyclerView.setupVerticalList(adapter)
        // Each text change first fires navigateEvent, whose observer hides the empty view, so an
        // old message does not stay over new results.
        binding.searchET.bindSearch(viewLifecycleOwner) { text ->
            viewModel.navigateEvent.signalAsync()
            viewModel.viewModelScope.launch { LoadProjectsLambda(viewModel, text).invoke(this) }
        }
        // The screen opens with the current projects listed, before anything is typed.
        viewModel.viewModelScope.launch { viewModel.refreshProjectList() }
        // The keyboard opens at once because this screen exists to take typed input.
        binding.searchET.showKeyboard(viewLifecycleOwner)
        binding.swipeRecyclerView.addOnScrollListener(scrollListener)
        // The end icon only empties the field; any reload comes from the text-change handling
        // above.
        binding.searchIL.setEndIconOnClickListener {
            binding.searchET.text?.clear()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.projectsLiveData.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }
        // The empty view is brought in front of the list so the message and the optional action
        // button are not covered by rows.
        viewModel.messageEvent.observe(viewLifecycleOwner) { (showBtn, message) ->
            binding.emptyView.bringToFront()
            binding.emptyView.binding.labelText.text = message
            binding.emptyView.setActionButtonVisible(showBtn)
            binding.emptyView.visibility = View.VISIBLE
        }
        // navigateEvent works here as a reset: it hides the empty view and its button.
        viewModel.navigateEvent.observe(viewLifecycleOwner) {
            binding.emptyView.visibility = View.GONE
            binding.emptyView.setActionButtonVisible(false)
        }
        // loadingEvent and refreshingEvent pair up to start and stop the shimmer placeholder.
        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            binding.shimmerLayout.startShimmer()
            binding.innerShimmer.visibility = View.VISIBLE
        }
        viewModel.refreshingEvent.observe(viewLifecycleOwner) {
            binding.shimmerLayout.stopShimmer()
            binding.innerShimmer.visibility = View.GONE
        }
        viewModel.scrollEvent.observe(viewLifecycleOwner) { position ->
            binding.swipeRecyclerView.scrollToItem(position)
        }
        // Intents built by the map button are started from the hosting activity.
        viewModel.intentEvent.observe(viewLifecycleOwner) { intent ->
            requireActivity().startActivity(intent)
        }
        // finishEvent drops the keyboard and focus.
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            binding.searchET.hideKeyboard()
            binding.searchET.clearFocus()
        }
    }

    override fun onPostSetup() {
        // Only a true confirmation deletes; a missing id becomes an empty string and is still
        // passed on.
        setFragmentResultListener("delete.project.confirmation") { _, bundle ->
            val state = bundle.getBoolean("key.delete.confirm.result")
            if (state) {
                val projectId = bundle.getString("project_id").orEmpty()
                viewModel.showLoading()
                viewModel.viewModelScope.launch {
                    viewModel.deleteProject(projectId)
                }
            }
        }
        setFragmentResultListener("confirm.complete.project") { _, bundle ->
            val state = bundle.getBoolean("key.action.confirm.result")
            if (state) {
                // From API 33 the typed getSerializable is used; on older versions a safe cast
                // returns null for a wrong type, and a null status skips the update.
                val projectStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("project_status", ProjectStatus::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("project_status") as? ProjectStatus
                }

                if (projectStatus != null) {
                    val projectId = bundle.getString("project_id").orEmpty()
                    // The project is looked up among the view model's current wrappers, so an id
                    // no longer listed does nothing.
                    val projectWrapper =
                        viewModel.projectWrappers.find { it.project._id == projectId }

                    if (projectWrapper != null) {
                        // The status is changed on the shared project object before the refresh,
                        // so refreshProjectList gets the project already holding the new status,
                        // for example ADDED after a COMPLETED row was confirmed.
                        projectWrapper.project.status = projectStatus
                        val project = projectWrapper.project
                        viewModel.showLoading()
                        viewModel.viewModelScope.launch {
                            viewModel.refreshProjectList(project)
                        }
                    }
                }
            }
        }
        // Any result on this key reloads the projects; the bundle is ignored.
        setFragmentResultListener("scroll.project.to.top") { _, _ ->
            viewModel.reloadProjects()
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The reset is triggered only when scrolling comes to rest, not on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) viewModel.triggerResetNow()
        }
    }

    override fun onDestroyView() {
        // This undoes the addOnScrollListener from setupBindings and runs before the superclass
        // teardown.
        binding.swipeRecyclerView.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }
}
