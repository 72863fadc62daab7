/*
 * Shows the project list inside a parent fragment and ties it to four view models: a list view
 * model and a session view model shared through the parent, a dashboard view model shared through
 * the activity, and a checklist view model owned by this fragment. Results from dialogs and other
 * screens arrive as fragment results under string keys and become view model calls. LiveData
 * observers and a debounced flow push state back into the adapter, empty view, shimmer, search
 * field and pinned project card. The uiItems observer writes into the lateinit adapter, so
 * setupViews must have assigned it before any items arrive.
 */
package com.solrolio.view.fragment.project

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.R
import com.solrolio.databinding.FragmentProjectsListBinding
import com.solrolio.entity.project.Project
import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.entity.project.ProjectDateRangeFilter
import com.solrolio.enums.HeadOfficeSetupType
import com.solrolio.enums.ProgressType
import com.solrolio.enums.ProjectStatus
import com.solrolio.view.recyclerView.adapter.project.ProjectsFlexibleAdapter
import dagger.hilt.android.AndroidEntryPoint
import decoration.ProjectItemDecoration
import items.ListItem
import app.project.ui.ProjectSwipeViewHolder
import app.home.DashboardViewModel
import app.home.DeleteProjectAction
import app.home.EditProjectAction
import app.projects.LocationUpdateLambda
import app.projects.ProjectStatusUpdate
import kotlinx.coroutines.flow.debounce
import app.navigation.actions2.ActionHomeHostFragmentToConfirmProjectDialog
import navigation.ProgressStepDirections
import app.progress.ProgressChecklistViewModel
import app.projects.ProjectListViewModel
import app.projects.ProjectMainViewModel
import app.ui.bindSearch
import app.ui.clearText
import app.ui.collectFlow
import app.ui.hideShimmerLayout
import ui.scrollToItem
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import app.ui.showShimmerLayout

@AndroidEntryPoint
class ProjectsListFragment : Hilt_ProjectsListFragment<FragmentProjectsListBinding>(
    FragmentProjectsListBinding::inflate
) {

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share this
     * instance and its state, such as loadedWrappers and dateRangeFilter.
     */
    override val viewModel: ProjectListViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Assigned only in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ProjectsFlexibleAdapter<ListItem<*>>

    override fun onPostSetup() {
        // Each listener is registered through the parent fragment, so it follows the parent's
        // lifecycle and only hears results set under the exact key on the fragment manager that
        // holds the parent. Registering the same key again replaces the earlier listener.
        requireParentFragment().setFragmentResultListener("key.action.filters.update") { _, bundle ->
            viewModel.apply {
                // The typed getParcelable overload exists only from API 33. The older path casts
                // and yields null for an object of another type. A missing key also gives null,
                // which counts as no filter.
                dateRangeFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("project.filter.date.range", ProjectDateRangeFilter::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("project.filter.date.range") as? ProjectDateRangeFilter
                }
                // A null filter shows the disabled icon and any other filter shows the enabled
                // one, so the icon reflects whether a date range is active.
                emptyIconRes.value =
                    if (dateRangeFilter == null) R.drawable.ic_filter_disabled else R.drawable.ic_filter_enabled
                // Reloads with pinned projects included so the pinned card follows the new filter
                // as well.
                loadProjects(loadPinned = true)
            }
        }

        requireParentFragment().setFragmentResultListener("delete.project.confirmation") { _, bundle ->
            val isConfirmed = bundle.getBoolean("key.delete.confirm.result")
            // A missing boolean reads as false, so without an explicit confirmation nothing is
            // deleted.
            if (isConfirmed) {
                val projectId = bundle.getString("project_id", "")
                viewModel.deleteProjects(projectId)
            }
        }

        requireParentFragment().setFragmentResultListener("confirm.complete.project") { _, bundle ->
            val isConfirmed = bundle.getBoolean("key.action.confirm.result")
            if (isConfirmed) {
                // Same API 33 split as the filter listener. If the enum is missing or of another
                // type, the whole result is ignored.
                val projectStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("project_status", ProjectStatus::class.java)
                } else {
                    bundle.getSerializable("project_status") as? ProjectStatus
                }
                if (projectStatus != null) {
                    val projectId = bundle.getString("project_id", "")
                    // Only projects already held in loadedWrappers can be updated. An id that
                    // matches none of them leaves the result without effect.
                    val wrapper = viewModel.loadedWrappers.find { it.project._id == projectId }
                    wrapper?.project?.let { project ->
                        project.status = projectStatus
                        viewModel.updateProjectStatus(project)
                    }
                }
            }
        }

        // The bundle is ignored, so any result set under this key triggers a fresh load of the
        // main data.
        requireParentFragment().setFragmentResultListener("scroll.project.to.top") { _, _ ->
            viewModel.getProjectMainData()
        }

        requireParentFragment().setFragmentResultListener("setup.head.office.result") { _, bundle ->
            val setupMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("setup.head.office.key", HeadOfficeSetupType::class.java)
            } else {
                bundle.getSerializable("setup.head.office.key") as? HeadOfficeSetupType
            }
            // An absent or mistyped setup type skips the head office setup entirely.
            setupMode?.let { viewModel.performHeadOfficeSetup(it) }
        }

        requireParentFragment().setFragmentResultListener("key.select.project") { _, bundle ->
            val projectData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("key.select.project", Project::class.java)
            } else {
                bundle.getParcelable<Parcelable>("key.select.project") as? Project
            }
            // Selection happens only when a Project could be read from the bundle.
            projectData?.let { viewModel.selectProject(it) }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            // Replaces the adapter's whole data set on each emission, which is why the adapter
            // must exist before observation starts.
            uiItems.observe(viewLifecycleOwner) { adapter.updateDataSet(it) }
            // Both tutorial events run a short demo: a swipe menu opens and closes again one
            // second later.
            activeTutorialEvent.observe(viewLifecycleOwner) {
                initSwipe()
            }

            listTutorialEvent.observe(viewLifecycleOwner) {
                initCardSwipe()
            }

            // A null state hides the empty view and its action button. A non-null state shows it
            // and fills its label, button text and button visibility.
            emptyViewState.observe(viewLifecycleOwner) { emptyState ->
                binding.emptyView.isVisible = (emptyState != null)

                if (emptyState == null) {
                    binding.emptyView.setActionButtonVisible(false)
                } else {
                    with(binding.emptyView) {
                        // Raises the empty view above its siblings so the list or shimmer does not
                        // draw over it.
                        bringToFront()
                        binding.labelText.setText(emptyState.labelTextRes)
                        setActionButtonVisible(emptyState.showCreateButton)
                        binding.actionButton.setText(emptyState.buttonTextRes)
                    }
                }
            }

            isLoading.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading == true) {
                    binding.shimmerLayout.showShimmerLayout()
                } else {
                    binding.shimmerLayout.hideShimmerLayout()
                    binding.refreshLayout.isRefreshing = false
                }
            }

            refreshEvent.observe(viewLifecycleOwner) {
                actionsViewModel.navigateTo(ActionOnlyNavDirections(2131361991))
            }

            reloadEvent.observe(viewLifecycleOwner) { position ->
                binding.swipeRecyclerView.scrollToItem(position)
            }

            openIntentEvent.observe(viewLifecycleOwner) { intent ->
                requireActivity().startActivity(intent)
            }

            // The event carries a pair that is destructured into the project id and status for the
            // confirm dialog.
            navigateEvent.observe(viewLifecycleOwner) { (projectId, projectStatus) ->
                actionsViewModel.navigateTo(
                    ActionHomeHostFragmentToConfirmProjectDialog(
                        projectId,
                        projectStatus
                    )
                )
            }

            hasNoProjects.observe(viewLifecycleOwner) {
                binding.searchLayout.isEnabled = !it
            }

            showEmptyEvent.observe(viewLifecycleOwner) {
                binding.refreshLayout.isRefreshing = it
            }

            emptyIconRes.observe(viewLifecycleOwner) {
                binding.filterIcon.setImageResource(it)
            }

            scrollEvent.observe(viewLifecycleOwner) {
                with(binding) {
                    searchET.clearText()
                    searchET.clearFocus()
                }
            }

            focusSearchEvent.observe(viewLifecycleOwner) {
                binding.searchLayout.requestFocus()
            }

            // The bottom padding equals the list's bottom edge on screen minus the given position,
            // plus a dimension. For example, with the list top at 300, a height of 1200 and
            // visibleBottom 1100, the padding is 400 plus that dimension.
            countLiveData.observe(viewLifecycleOwner) { visibleBottom ->
                val recyclerView = binding.swipeRecyclerView
                val height = binding.swipeRecyclerView.height
                // Before the first layout the height is 0, so the value is skipped and the padding
                // stays unchanged until a later emission.
                if (height > 0) {
                    // Pad the list so its last items stay above the given screen position
                    val location = IntArray(2)
                    recyclerView.getLocationOnScreen(location)
                    recyclerView.setPadding(
                        0,
                        0,
                        0,
                        location[1] + height - visibleBottom + recyclerView.resources.getDimension(2131165933).toInt()
                    )
                }
            }

            isPinnedLiveData.observe(viewLifecycleOwner) {
                binding.activeUserProject.isVisible = it
            }

            selectedWrapperLiveData.observe(viewLifecycleOwner) { wrapper ->
                binding.activeUserProject.setUserActiveProject(wrapper)
            }

            isSearchingLiveData.observe(viewLifecycleOwner) {
                binding.headOfficeHint.isVisible = it
            }

            menuEvent.observe(viewLifecycleOwner) {
                sessionViewModel.updatePunchState()
            }

            tutorialEvent.observe(viewLifecycleOwner) {
                actionsViewModel.showContentBlocked()
            }

            errorEvent.observe(viewLifecycleOwner) {
                actionsViewModel.showToast()
            }

            dialogEvent.observe(viewLifecycleOwner) {
                actionsViewModel.createHeadOffice(it)
            }

            clearSearchEvent.observe(viewLifecycleOwner) {
                actionsViewModel.hideOverlay(it)
            }

            sessionViewModel.elapsedText.observe(viewLifecycleOwner) {
                binding.activeUserProject.setClockedInTimerTime(it)
            }
            sessionViewModel.clockedInText.observe(viewLifecycleOwner) {
                binding.activeUserProject.setClockedInTime(it)
            }

            actionsViewModel.alwaysShareLocationEvent.observe(viewLifecycleOwner) { isEnabled ->
                val user = headOfficeViewModel.appPreferences.getUser()
                // A null user, no matching checklist entry or a null flag all give a non-false
                // result, so progress updates only when the step is known and incomplete.
                val isCompleted = user?.progressCheckList
                    ?.firstOrNull { it.type == ProgressType.ENABLE_ALWAYS_SHARE_LOCATION }
                    ?.isCompleted
                if (isEnabled && isCompleted == false) {
                    headOfficeViewModel.updateProgress(ProgressType.ENABLE_ALWAYS_SHARE_LOCATION)
                }
            }

            headOfficeViewModel.openProgressStepEvent.observe(viewLifecycleOwner) {
                actionsViewModel.navigateTo(ActionOnlyNavDirections(2131361973))
            }

            headOfficeViewModel.progressActionEvent.observe(viewLifecycleOwner) {
                actionsViewModel.handleProgressAction()
            }

            headOfficeViewModel.progressDirectionsEvent.observe(viewLifecycleOwner) {
                actionsViewModel.navigateTo(ProgressStepDirections(null, 0L))
            }

            headOfficeViewModel.openProgressScreenEvent.observe(viewLifecycleOwner) {
                actionsViewModel.navigateTo(ActionOnlyNavDirections(2131361981))
            }

            headOfficeViewModel.progressStateEvent.observe(viewLifecycleOwner) {
                actionsViewModel.setProgressState(false)
            }

            // Debounce drops emissions that are followed by another within 5000 ms. Three refresh
            // signals at 0, 2 and 4 seconds cause a single reload at about 9 seconds.
            collectFlow(refreshProjectListSF.debounce(5000L)) { _, _ ->
                Log.d("xtgs", "Project|LIST|ViewModel - refreshProjectListSF - \uD83D\uDE80FIRED\uD83D\uDE80")
                // Reloads without the pinned section, unlike the filter result.
                viewModel.loadProjects(loadPinned = false)
            }
        }
    }

    private fun initSwipe() {
        // Looks at adapter position 1 only. If that row has not been laid out or is not a swipe
        // row, the cast yields null and nothing happens.
        val viewHolder = binding.swipeRecyclerView.findViewHolderForAdapterPosition(1)
        (viewHolder as? ProjectSwipeViewHolder)?.binding?.apply {
            binding.swipeLayout.openRightMenu()
            // The menu is closed by a posted callback 1000 ms later, so it stays open for about
            // one second.
            binding.root.postDelayed({ closeSwipeMenu() }, 1000L)
        }
    }

    private fun initCardSwipe() {
        with(binding.activeUserProject) {
            binding.swipeLayout.openRightMenu()
            binding.root.postDelayed({ closeSwipeMenu() }, 1000L)
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        with(binding) {
            // Listener wiring happens here rather than in setupViews. Each handler forwards to a
            // view model and holds no state of its own.
            emptyView.onActionButtonClick = { viewModel.updateEmptyStateWhenIdle() }
            searchET.bindSearch(viewLifecycleOwner) { viewModel.onSearchChanged(it) }
            refreshLayout.setOnRefreshListener { viewModel.loadProjects(loadPinned = false) }
            filterIcon.setOnSingleClick { viewModel.onFilterClicked() }
            // doOnLayout runs once, on the next layout or right away if the list is already laid
            // out, and only sets the pending refresh flag.
            swipeRecyclerView.doOnLayout { viewModel.hasPendingRefresh = true }
            activeUserProject.apply {
                // These card handlers mirror the adapter callbacks in setupViews, so a pinned
                // project and a list row behave the same way.
                pinClick = viewModel::togglePin
                editClick = { actionsViewModel.dispatch(EditProjectAction(it, actionsViewModel)) }
                completeOrMoveClick = { viewModel.dispatch(ProjectStatusUpdate(it, viewModel)) }
                deleteClick = { actionsViewModel.dispatch(DeleteProjectAction(actionsViewModel, it._id, 0)) }
                mapClick = { viewModel.dispatch(LocationUpdateLambda(viewModel, it)) }
                itemClick = { actionsViewModel.navigateToProject(it.first, it.second) }
            }
            headOfficeHint.apply {
                onActionButtonClick = viewModel::setUpHeadOffice
                onCloseButtonClick = { viewModel.hideHeadOfficeOverlay() }
            }
        }
    }

    override fun setupViews() {
        // The adapter takes its callbacks by position: pin, edit, complete or move, delete, map
        // and item click. Reordering these lambdas changes which action each row control triggers.
        val projectsAdapter = ProjectsFlexibleAdapter<ListItem<*>>(
            { viewModel.togglePin(it) },
            { actionsViewModel.dispatch(EditProjectAction(it, actionsViewModel)) },
            { viewModel.dispatch(ProjectStatusUpdate(it, viewModel)) },
            { actionsViewModel.dispatch(DeleteProjectAction(actionsViewModel, it._id, 0)) },
            { location -> location?.let { viewModel.dispatch(LocationUpdateLambda(viewModel, it)) } },
            { actionsViewModel.navigateToProject(it.first, it.second) }
        )
        // Section headers stick to the top while scrolling and are shown when the adapter first
        // displays.
        projectsAdapter.setStickyHeaders(true)
        projectsAdapter.setDisplayHeadersAtStartUp(true)
        adapter = projectsAdapter

        with(binding) {
            refreshLayout.setColorSchemeResources(2131101066)
            swipeRecyclerView.setupVerticalList(adapter)
            swipeRecyclerView.addItemDecoration(ProjectItemDecoration(requireContext()))
            swipeRecyclerView.addOnScrollListener(scrollListener)
            // Tells the list that content changes do not alter its own size, which avoids a full
            // relayout on each update.
            swipeRecyclerView.setHasFixedSize(true)
            searchLayout.setEndIconOnClickListener { searchET.clearText() }
        }
    }

    override fun onDestroyView() {
        // Removes the scroll listener, which refers back to this fragment's view model, from the
        // view that is being torn down.
        binding.swipeRecyclerView.clearOnScrollListeners()
        super.onDestroyView()
    }

    /**
     * Built during construction, so it already exists when setupViews attaches it.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the idle state triggers the reset, so a fling triggers it once when scrolling
            // stops, not on each frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) viewModel.triggerResetNow()
        }
    }

    /**
     * Activity-scoped, so navigation, toasts and project actions go through one instance shared
     * with other screens of the activity.
     */
    val actionsViewModel by activityViewModels<DashboardViewModel>()
    private val sessionViewModel by viewModels<ProjectMainViewModel>(ownerProducer = { requireParentFragment() })

    private val headOfficeViewModel by viewModels<ProgressChecklistViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call runs before the superclass onCreate, while the fragment is still being
        // created.
        headOfficeViewModel.registerPermissions(this)

        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        headOfficeViewModel.onStop()
    }
}
