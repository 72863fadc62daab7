package com.solrolio.view.fragment.clockIn

import app.ui.getExtraIfExist
import app.ui.setOnSingleClick
import app.ui.setOnSingleClickButton
import app.ui.setVisibleOrGone
import app.ui.setupHorizontalList
import app.ui.trigger
import app.camera.TooltipFactory
import androidx.core.view.isVisible
import com.skydoves.balloon.showAlignStart
import analytics.AnalyticsEvent
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.PagerSnapHelper
import app.di.PhotoCameraArgs
import app.di.SearchProjectsArgs
import com.solrolio.R
import com.solrolio.entity.clockIn.ClockInUiState
import com.solrolio.entity.clockIn.ClockInUiStateHolder
import com.solrolio.entity.navigation.NavigationCommand
import app.ui.toNavigationCommand
import com.solrolio.entity.clockIn.ProjectSelection
import com.solrolio.entity.note.Note
import com.solrolio.entity.project.ExpandedProjectState
import com.solrolio.entity.task.Task
import com.solrolio.enums.ProjectFilterType
import com.solrolio.enums.SnackbarType
import com.solrolio.enums.onclock.KeepCurrentProjectReason
import com.solrolio.view.recyclerView.adapter.project.ClockInProjectAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ClockInScreenBinding
import app.listeners.SnapScrollListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.clockin5.AddTaskLambda
import app.clockin5.ClockInMainViewModel
import app.clockin5.SetupScheduleAction
import app.clockin5.TrialDaysAction
import java.io.Serializable
import kotlinx.coroutines.flow.debounce

@AndroidEntryPoint
class ClockInMainFragment : Hilt_ClockInMainFragment<ClockInScreenBinding>(ClockInScreenBinding::inflate) {

    override val viewModel: ClockInMainViewModel by viewModels()


    /**
     * The lookup is lazy, so it runs on first use, when the child NavHostFragment can exist. If
     * the fragment at map_nav_host is missing or of another type, require throws
     * IllegalArgumentException.
     */
    internal val navController by lazy {
        childFragmentManager.findFragmentById(R.id.map_nav_host).run {
            require(this is NavHostFragment) { "Fragment with id ${R.id.map_nav_host} is not a NavHostFragment" }
            this.navController
        }
    }


    /**
     * Creates the tooltips shown over the map controls.
     */
    private val tooltipFactory = TooltipFactory


    /**
     * Snap helper for the project list; the scroll listener uses it to find the selected project.
     */
    private val snapHelper = PagerSnapHelper()


    /**
     * Adapter for the project cards.
     */
    private val projectAdapter = ClockInProjectAdapter(
        // Expand the details of the current project
        {
            viewModel.analyticsEngine.logEvent(AnalyticsEvent.OFFCLOCK_PROJECT_EXPANDED)
            viewModel.setUiState(ClockInUiState.ProjectDetails)
            // If there is no current project, the UI state is still switched to ProjectDetails,
            // but no expanded state is posted.
            val project = viewModel.getSelectedProject()
            if (project != null) {
                // Any active user makes the card Active, and it carries that user list. An empty
                // list gives Inactive.
                val state: ExpandedProjectState = if (project.punchMetaData.activeUsers.isNotEmpty()) {
                    ExpandedProjectState.Active(project, project.punchMetaData.activeUsers)
                } else {
                    ExpandedProjectState.Inactive(project)
                }
                viewModel.expandedProjectState.postValue(state)
            }
        },
        { project ->
            viewModel.findProjectIndex(project._id)?.let { viewModel.selectProject(it) }
            viewModel.setUiState(ClockInUiState.Idle)
        }
    )



    /**
     * Registers the fragment result listeners on the parent fragment.
     */
    override fun onPostSetup() {
        // requireParentFragment throws IllegalStateException when this fragment has no parent
        // fragment. Every listener below is registered through the parent, so results must be sent
        // with setFragmentResult on the same FragmentManager and request key.
        val parent = requireParentFragment()
        /**
         * The user picked a media source (gallery or camera).
         */
        parent.setFragmentResultListener("media_source_key") { _, bundle ->
            if (bundle.containsKey("gallery_choose")) {
                viewModel.viewModelScope.launch { viewModel.loadPhotos() }
            } else if (bundle.containsKey("camera_choose")) {
                viewModel.viewModelScope.launch { viewModel.navigateTo(PhotoCameraArgs()) }
            }
        }
        /**
         * Handle camera photo capture result.
         */
        // The camera screen opens in the navigation host that holds this fragment, so its result
        // comes to this fragment's manager, not the parent's.
        setFragmentResultListener("photo.camera") { _, bundle ->
            val parcelables: Array<out Parcelable>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArray("photo.camera.result", Uri::class.java)
            } else {
                bundle.getParcelableArray("photo.camera.result")
            }
            // A missing array leaves the photo list untouched. The cast to Uri elements is
            // unchecked.
            val uris = parcelables as Array<Uri>?
            if (uris != null) {
                viewModel.addPhotos(uris.mapNotNull { uri -> uri.path?.let { path -> java.io.File(path) } })
            }
        }
        /**
         * Listen for a new task being created from fragment results.
         */
        // The task screen opens in the navigation host that holds this fragment, so its result comes to
        // this fragment's manager, not the parent's.
        setFragmentResultListener("task_created") { _, bundle ->
            bundle.getExtraIfExist("task.description", AddTaskLambda(viewModel))
        }
        /**
         * Listen for updates when existing tasks are edited (on the task screen, which posts to
         * this fragment's manager as above).
         */
        setFragmentResultListener("task_edited") { _, bundle ->
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("task.edited", Task::class.java)
            } else {
                // as? turns a value that is not a Task into null, so a wrong type is ignored like
                // a missing one.
                bundle.getParcelable<Parcelable>("task.edited") as? Task
            }
            val task = parcelable as Task?
            if (task != null) {
                viewModel.editedTaskEvent.setValue(task)
            }
        }
        /**
         * A note was entered.
         */
        parent.setFragmentResultListener("note_entered") { _, bundle ->
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("entered_note", Note::class.java)
            } else {
                bundle.getParcelable<Parcelable>("entered_note") as? Note
            }
            val note = parcelable as Note?
            if (note != null) {
                // The keep-current-project reason is set before the note event is posted.
                viewModel.keepProjectReason = KeepCurrentProjectReason.ADD_NOTE
                viewModel.addedNoteEvent.setValue(note)
                // show success snack only if not active punch
                if (viewModel.activePunch.value == null) {
                    viewModel.showSnackbarWithArgs(
                        titleRes = R.string.action_success,
                        bodyRes = R.string.success_add_note,
                        type = SnackbarType.SUCCESS
                    )
                }
            }
        }
        /**
         * Handle result when a clock-in/out session is deleted.
         */
        parent.setFragmentResultListener("delete.clock.in.completed") { _, bundle ->
            bundle.getExtraIfExist("key.delete.complete.result") { _: Boolean -> viewModel.refreshActivePunch() }
        }
        /**
         * Handle result from employee selection screen.
         */
        setFragmentResultListener("employees_selected_ids") { _, bundle ->
            bundle.getExtraIfExist("employees_selected_ids") { ids: Array<String> -> viewModel.onEmployeesSelected(ids, bundle.getBoolean("key.is.clock.in.flow")) }
        }
        /**
         * Handle result after selecting a project.
         */
        // The project search opens in the navigation host that holds this fragment, so its result
        // comes to this fragment's manager, not the parent's.
        setFragmentResultListener("project.id") { _, bundle ->
            bundle.getExtraIfExist("project_id") { id: String -> viewModel.findProjectIndex(id)?.let { viewModel.scrollToProjectEvents.value = it; viewModel.selectProject(it) } }
        }
        /**
         * Called after a new project is created.
         */
        parent.setFragmentResultListener("result.project.created") { _, bundle ->
            bundle.getExtraIfExist("key.is.first.project.created") { _: Boolean -> viewModel.loadProjects() }
        }
        parent.setFragmentResultListener("show.add.employee.dialog") { _, bundle ->
            bundle.getExtraIfExist("show.add.employee.dialog") { _: Boolean -> viewModel.loadProjects() }
        }
        /**
         * Handles notification IDs that have been marked as "read".
         */
        parent.setFragmentResultListener("result.notifications.read") { _, bundle ->
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("notification.ids", ArrayList::class.java)
            } else {
                bundle.getSerializable("notification.ids") as? ArrayList<*>
            }
            // The list elements are unchecked here. An empty list still launches the job; only a
            // missing or wrongly typed value is skipped.
            val ids = serializable as ArrayList<*>?
            if (ids != null) {
                viewModel.notificationsCount.postValue(0)
            }
        }
        /**
         * Triggered when the user confirms overlapping schedules.
         */
        parent.setFragmentResultListener("key.confirm.overlapping") { _, bundle ->
            bundle.getExtraIfExist("key.action.confirm.result") { _: Boolean -> viewModel.refreshActivePunch() }
        }
    }

    /**
     * Configure initial view visibility.
     */
    override fun setupViews() {
        // Show the workday tracker container
        binding.workDayTracker.isVisible = true
        // Hide the back button
        binding.imageView.isVisible = false
    }

    /**
     * Wire click handlers, the project list scroll listener and the flow collection.
     */
    override fun setupBindings() {
        // The base bindings run before the ones added here.
        super.setupBindings()
        with(binding) {
            projectView.onMapClick = { viewModel.getSelectedProject()?.let { viewModel.openDirections(it) } }
            projectView.onCollapseClick = {
                binding.projectView.clearProject()
                viewModel.setUiState(ClockInUiState.Idle)
            }
            projectView.onClockInClick = { viewModel.navigateToProjectUsers(ArrayList(viewModel.availableUsersList.map { it.toUser() }), true) }
            projectView.onClockOutClick = { viewModel.navigateToProjectUsers(ArrayList(viewModel.activeUsersList.map { it.toUser() }), false) }
            projectView.onAddPhotoClick = { viewModel.viewModelScope.launch { viewModel.loadPhotos() } }
            projectView.onAddNoteClick = { viewModel.keepProjectReason = KeepCurrentProjectReason.ADD_NOTE }
            projectView.onAddTaskClick = { viewModel.keepProjectReason = KeepCurrentProjectReason.ADD_TASK }
            recyclerView.addOnScrollListener(
                SnapScrollListener(snapHelper, viewModel::selectProject)
            )
            // Trigger schedule setup flow when button is clicked
            workDayTracker.setOnSetupScheduleClickListener {
                viewModel.perform(SetupScheduleAction(viewModel))
            }
            clockInButton.setOnSingleClick {
                viewModel.analyticsEngine.logEvent(AnalyticsEvent.CLOCK_IN_TAPPED)
                viewModel.onClockInClicked()
            }
            menuButton.setOnSingleClick {
                viewModel.analyticsEngine.logEvent(AnalyticsEvent.OFFCLOCK_RECENTER_BTN_TAPPED)
                // The list is scrolled back to position 0, and the first project is selected.
                if (viewModel.projectsLiveData.value?.isNotEmpty() == true) {
                    viewModel.scrollToProjectEvents.setValue(0)
                    viewModel.selectProject(0)
                }
            }
            toggleButton.setOnSingleClickButton {
                viewModel.isMapExpanded.value = viewModel.isMapExpanded.value != true
            }
            includedHeader.root.setOnSingleClick {
                // The reason is set before the navigation event is posted.
                viewModel.keepProjectReason = KeepCurrentProjectReason.PROJECT_SEARCH
                val type = ProjectFilterType.CURRENT_PROJECTS
                viewModel.clockInEvents.postValue(SearchProjectsArgs(type).toNavigationCommand())
            }
            // Show remaining trial days info
            workDayTracker.setOnTrialDaysClickListener {
                viewModel.perform(TrialDaysAction(viewModel))
            }
            warningCard.setOnCloseClickListener {
                warningCard.setVisibleOrGone(false)
            }
        }
    }

    /**
     * Subscribe to LiveData updates from the ViewModel and bind them to UI components.
     */
    override fun observeViewModel() {
        // The base observers are registered before the ones added here.
        super.observeViewModel()
        with(viewModel) {
            // Update project list in the horizontal RecyclerView
            projectsLiveData.observe(viewLifecycleOwner, projectAdapter::submitList)
            // Scroll the project list when requested
            scrollToProjectEvents.observe(viewLifecycleOwner, binding.recyclerView::scrollToPosition)
            // Display status text with fade animation
            messageEvents.observe(viewLifecycleOwner) { stringResId ->
                val tv = binding.statusText
                // getString throws Resources.NotFoundException for an id that is not a string
                // resource. An empty string hides the label instead of showing blank text.
                val text = tv.resources.getString(stringResId)
                if (text.isNotEmpty()) {
                    tv.text = text
                    // The view is made visible when the fade-in starts, so the animation is not
                    // invisible.
                    tv.animate().alpha(1f).withStartAction { tv.isVisible = true }.start()
                } else {
                    // The view is gone only after the fade-out ends, so it stays on screen while
                    // fading.
                    tv.animate().alpha(0f).withEndAction { tv.isVisible = false }.start()
                }
            }
            // Display expanded project details (info card)
            expandedProjectState.observe(viewLifecycleOwner, binding.projectView::setProject)
            // Handle external intents from ViewModel
            intentEvents.observe(viewLifecycleOwner) {
                startIntentWithFallback(it)
            }
            /**
             * Handle UI State changes
             */
            clockStateFlow.observe(viewLifecycleOwner, ::bindUiState)
            // Handle navigation events
            clockInEvents.observe(viewLifecycleOwner, ::navigate)
            hasNoProjectsDialogType.observe(viewLifecycleOwner, ::navigate)
            childNavigationEvents.observe(viewLifecycleOwner) { command ->
                if (command is NavigationCommand.To) navController.navigate(command.direction)
            }
            // Toggle clock-in button state (enabled/disabled)
            isClockInEnabled.observe(viewLifecycleOwner, binding.clockInButton::setEnabled)
            clockInButtonText.observe(viewLifecycleOwner) { binding.clockInButton.setButtonText(getString(it)) }
            workedTimeText.observe(viewLifecycleOwner) { }
            isLocationTrackingEnabled.observe(viewLifecycleOwner) { }
            isProjectListVisible.observe(viewLifecycleOwner) { visible -> binding.recyclerView.setVisibleOrGone(visible) }
            hasWorkedToday.observe(viewLifecycleOwner) { worked -> binding.workDayTracker.setScheduledTvVisibility(worked) }
            showSetupScheduleBtn.observe(viewLifecycleOwner, binding.workDayTracker::setSetupScheduleBtnVisibility)
            // Show tooltip next to the location button
            showLocationPermissionWarning.observe(viewLifecycleOwner) { show ->
                if (show) {
                    val button: View = binding.menuButton
                    val tooltip = tooltipFactory.createTooltip(button.context, viewLifecycleOwner, 2132018223)
                    button.post { tooltip.showAlignStart(button) }
                }
            }
            // Control trial days visibility
            trialDaysVisibility.observe(viewLifecycleOwner) { binding.workDayTracker.setTrialDaysVisibility(it) }
            trialDaysLiveData.observe(viewLifecycleOwner) { binding.workDayTracker.setTrialDays(it) }
            notificationsCount.observe(viewLifecycleOwner) { count ->
                binding.workDayTracker.setNotificationImageRes(
                    if (count > 0) R.drawable.ic_photo_green else R.drawable.ic_red_close)
            }
            loadingState.observe(viewLifecycleOwner) { isLoading ->
                binding.toggleButton.isChecked = !isLoading
            }
        }
    }

    /**
     * Configures the project list and reports the work day tracker height to the ViewModel.
     */
    override fun setupWindowInsets() {
        with(binding) {
            // With no item animator, list updates are drawn at once, without change animations.
            recyclerView.itemAnimator = null
            // The snap helper attached here is the same one the scroll listener uses to report the
            // selected project.
            recyclerView.setupHorizontalList(projectAdapter, snapHelper)

            // Measure work day tracker height and inform the ViewModel
            val tracker: View = workDayTracker
            // measuredHeight is only current once the tracker has been laid out and no new layout
            // is pending. Otherwise the height is read on the next layout pass.
            if (tracker.isLaidOut && !tracker.isLayoutRequested) {
                viewModel.workDayTrackerHeight.postValue(tracker.measuredHeight)
            } else {
                tracker.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener removes itself first, so the height is reported once and
                        // not on every later layout change.
                        v.removeOnLayoutChangeListener(this)
                        viewModel.workDayTrackerHeight.postValue(v.measuredHeight)
                    }
                })
            }
        }
    }

    /**
     * Shows the views the clock state asks for.
     */
    private fun bindUiState(holder: ClockInUiStateHolder) {
        val state = holder.current
        with(binding) {
            menuButton.setVisibleOrGone(state.isUserLocationButtonVisible)
            toggleButton.setVisibleOrGone(state.isMapTypeSwitchButtonVisible)
            projectView.setVisibleOrGone(state.isProjectDetailsVisible)
            imageView.setVisibleOrGone(state.isBackBtnVisible)
            clockInButton.setVisibleOrGone(state.isClockInBtnVisible)
            includedHeader.root.setVisibleOrGone(state.isSearchVisible)
            recyclerView.setVisibleOrGone(state.isProjectRvVisible)
            workDayTracker.setVisibleOrGone(state.isWorkDayTrackerVisible)
            includedPanel.root.setVisibleOrGone(state.isProjectLocationSelectorVisible)
        }
    }

    companion object {
        /**
         * Adds a transition targeting [view] to [transitionSet].
         */
        @JvmStatic
        fun addViewTransition(transitionSet: TransitionSet, view: View) {
            val transition: Transition = AutoTransition()
            transition.addTarget(view)
            transitionSet.addTransition(transition)
        }
    }
}
