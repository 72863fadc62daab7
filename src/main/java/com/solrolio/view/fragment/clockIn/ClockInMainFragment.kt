package com.solrolio.view.fragment.clockIn

import A0.toPhoto
import B4.baseStartActivity
import B4.collectInLifecycle
import app.ui.getExtraIfExist
import B4.gone
import B4.instantScroll
import B4.navigationTo
import app.ui.setOnSingleClick
import app.ui.setOnSingleClickButton
import B4.setTextWithArgs
import app.ui.setVisibleOrGone
import app.ui.setupVerticalList
import app.ui.trigger
import B4.visible
import app.camera.TooltipFactory
import analytics.AnalyticsEvent
import app.tasks.TaskActionLambda
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.tasks3.DispatchLambda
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
import app.di.SearchProjectsArgs
import ch.k_2
import ch.p_2
import ch.w_2
import com.solrolio.R
import com.solrolio.entity.clockIn.ClockInUiState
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
import app.navigation4.ComponentProvider
import app.clockin5.AddTaskLambda
import app.clockin5.CapturePhotoJob
import app.clockin5.ClockInJob
import app.clockin5.ClockInMainViewModel
import app.clockin5.ConfirmOverlappingCallback
import app.clockin5.EmployeeSelectionResultLambda
import app.clockin5.FirstProjectCreatedCallback
import app.clockin5.LoadPhotosJob
import app.clockin5.MapBlockerJob
import app.clockin5.NotificationsAction
import app.clockin5.ProjectIdCallback
import app.clockin5.ProjectItemAction
import app.clockin5.ReadNotificationsJob
import app.clockin5.SetupScheduleAction
import app.clockin5.TrialDaysAction
import r7.RadiusChangeListener
import java.io.Serializable
import kotlinx.coroutines.flow.debounce

@AndroidEntryPoint
class ClockInMainFragment : Hilt_ClockInMainFragment<ClockInScreenBinding>(ClockInScreenBinding::inflate) {

    override val viewModel: ClockInMainViewModel by viewModels()

    /**
     * Deferred to first use because requireActivity throws while the fragment is not attached.
     */
    private val activityScope by lazy { ComponentProvider.of(requireActivity()) }


    /**
     * The lookup is lazy, so it runs on first use, when the child NavHostFragment can exist. If
     * the fragment at map_nav_host is missing or of another type, require throws
     * IllegalArgumentException.
     */
    private val navController by lazy {
        childFragmentManager.findFragmentById(R.id.map_nav_host).run {
            require(this is NavHostFragment) { "Fragment with id ${R.id.map_nav_host} is not a NavHostFragment" }
            this.navController
        }
    }


    /**
     * Creates the tooltips shown over the map controls.
     */
    private val tooltipFactory = TooltipFactory()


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
            viewModel.analytics.logEvent(AnalyticsEvent.OFFCLOCK_PROJECT_EXPANDED)
            viewModel.setUiState(ClockInUiState.ProjectDetails)
            // If there is no current project, the UI state is still switched to ProjectDetails,
            // but no expanded state is posted.
            val project = viewModel.getCurrentProject()
            if (project != null) {
                // Any active user makes the card Active, and it carries that user list. An empty
                // list gives Inactive.
                val state: ExpandedProjectState = if (project.punchMetaData.activeUsers.isNotEmpty()) {
                    ExpandedProjectState.Active(project, project.punchMetaData.activeUsers)
                } else {
                    ExpandedProjectState.Inactive(project)
                }
                viewModel.expandedProjectLiveData.postValue(state)
            }
        },
        {
            viewModel.perform(ProjectItemAction(viewModel))
        }
    )


    /**
     * Non-null access to the view binding; throws if the view is not created.
     */
    private val binding: ClockInScreenBinding
        get() = viewBinding!!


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
                viewModel.viewModelScope.launch(block = LoadPhotosJob(viewModel, null))
            } else if (bundle.containsKey("camera_choose")) {
                viewModel.viewModelScope.launch(block = CapturePhotoJob(viewModel, null))
            }
        }
        /**
         * Handle camera photo capture result.
         */
        parent.setFragmentResultListener("photo.camera") { _, bundle ->
            val parcelables: Array<out Parcelable>? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelableArray("photo.camera.result", Uri::class.java)
            } else {
                bundle.getParcelableArray("photo.camera.result")
            }
            // A missing array leaves the photo list untouched. The cast to Uri elements is
            // unchecked.
            val uris = parcelables as Array<Uri>?
            if (uris != null) {
                viewModel.addPhotos(uris.map { it.toPhoto() })
            }
        }
        /**
         * Listen for a new task being created from fragment results.
         */
        parent.setFragmentResultListener("task_created") { _, bundle ->
            bundle.getExtraIfExist("task.description", AddTaskLambda(viewModel))
        }
        /**
         * Listen for updates when existing tasks are edited.
         */
        parent.setFragmentResultListener("task_edited") { _, bundle ->
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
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
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("entered_note", Note::class.java)
            } else {
                bundle.getParcelable<Parcelable>("entered_note") as? Note
            }
            val note = parcelable as Note?
            if (note != null) {
                // The keep-current-project reason is set before the note event is posted.
                viewModel.keepCurrentProjectReason = KeepCurrentProjectReason.ADD_NOTE
                viewModel.addedNoteEvent.setValue(note)
                // show success snack only if not active punch
                if (viewModel.activePunchLiveData.value == null) {
                    viewModel.showSnackbarWithArgs(
                        titleRes = R.string.action_success,
                        messageRes = R.string.success_add_note,
                        type = SnackbarType.SUCCESS
                    )
                }
            }
        }
        /**
         * Handle result when a clock-in/out session is deleted.
         */
        parent.setFragmentResultListener("delete.clock.in.completed") { _, bundle ->
            bundle.getExtraIfExist("key.delete.complete.result", DispatchLambda(viewModel, 1))
        }
        /**
         * Handle result from employee selection screen.
         */
        parent.setFragmentResultListener("employees_selected_ids") { _, bundle ->
            bundle.getExtraIfExist("employees_selected_ids", EmployeeSelectionResultLambda(bundle, viewModel))
        }
        /**
         * Handle result after selecting a project.
         */
        parent.setFragmentResultListener("project.id") { _, bundle ->
            bundle.getExtraIfExist("project_id", ProjectIdCallback(viewModel))
        }
        /**
         * Called after a new project is created.
         */
        parent.setFragmentResultListener("result.project.created") { _, bundle ->
            bundle.getExtraIfExist("key.is.first.project.created", FirstProjectCreatedCallback(bundle, viewModel))
        }
        parent.setFragmentResultListener("show.add.employee.dialog") { _, bundle ->
            bundle.getExtraIfExist("show.add.employee.dialog", TaskActionLambda(viewModel, 1))
        }
        /**
         * Handles notification IDs that have been marked as "read".
         */
        parent.setFragmentResultListener("result.notifications.read") { _, bundle ->
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("notification.ids", ArrayList::class.java)
            } else {
                bundle.getSerializable("notification.ids") as? ArrayList<*>
            }
            // The list elements are unchecked here. An empty list still launches the job; only a
            // missing or wrongly typed value is skipped.
            val ids = serializable as ArrayList<*>?
            if (ids != null) {
                viewModel.viewModelScope.launch(Dispatchers.Default, block = ReadNotificationsJob(ids, viewModel, null))
            }
        }
        /**
         * Triggered when the user confirms overlapping schedules.
         */
        parent.setFragmentResultListener("key.confirm.overlapping") { _, bundle ->
            bundle.getExtraIfExist("key.action.confirm.result", ConfirmOverlappingCallback(viewModel))
        }
    }

    /**
     * Configure initial view visibility.
     */
    override fun setupViews() {
        // Show the workday tracker container
        binding.workDayTracker.visible()
        // Hide the back button
        binding.backBtn.gone()
    }

    /**
     * Wire click handlers, the project list scroll listener and the flow collection.
     */
    override fun setupBindings() {
        // The base bindings run before the ones added here.
        super.setupBindings()
        with(binding) {
            projectExpandedView.setOnMapClick(viewModel::onProjectMapClicked)
            projectExpandedView.setOnCollapseClick {
                viewModel.expandedViewCollapsed.trigger()
                viewModel.setUiState(ClockInUiState.Idle)
            }
            projectExpandedView.setOnClockInClick(viewModel::onMultipleUsersClockInClicked)
            projectExpandedView.setOnClockOutClick(viewModel::onMultipleUsersClockOutClicked)
            projectExpandedView.setOnAddPhotoClick(viewModel::onMapAddPhotoClicked)
            projectExpandedView.setOnAddNoteClick(viewModel::onAddProjectNoteClicked)
            projectExpandedView.setOnAddTaskClick(viewModel::onMapAddTaskClicked)
            projectRV.addOnScrollListener(
                SnapScrollListener(snapHelper, viewModel::onProjectChanged)
            )
            clockInBtn.setOnSingleClick {
                viewModel.analytics.logEvent(AnalyticsEvent.CLOCK_IN_TAPPED)
                viewModel.launch(ClockInJob(viewModel, null))
            }
            mapBlockerView.setOnSingleClick {
                viewModel.launch(MapBlockerJob(viewModel, null))
            }
            // Trigger schedule setup flow when button is clicked
            workDayTracker.setOnSetupScheduleClickListener {
                viewModel.perform(SetupScheduleAction(viewModel))
            }
            userLocationBtn.setOnSingleClick {
                viewModel.analytics.logEvent(AnalyticsEvent.OFFCLOCK_RECENTER_BTN_TAPPED)
                // A null value counts as location disabled and only triggers the tooltip.
                if (viewModel.isLocationEnabled.value == true) {
                    // The list is scrolled back to position 0 only while scrolling is not locked.
                    // Selection and map centering still happen either way.
                    if (!viewModel.isProjectListScrollLocked()) {
                        viewModel.scrollEvents.setValue(0)
                    }
                    // With an empty or unset project list, this is null, and null is still passed
                    // to the selection event and centerOnProject.
                    val project = viewModel.projectsLiveData.value?.firstOrNull()
                    viewModel.selectedProjectEvent.postValue(ProjectSelection(project, false))
                    viewModel.centerOnProject(project)
                    viewModel.recenterMapEvent.trigger()
                } else {
                    viewModel.triggerTrackingIcon.setValue(2132018223)
                }
            }
            mapTypeSwitch.setOnSingleClickButton {
                viewModel.switchMapTypeEvent.trigger()
            }
            searchBar.searchClickArea.setOnSingleClick {
                // The reason is set before the navigation event is posted.
                viewModel.keepCurrentProjectReason = KeepCurrentProjectReason.PROJECT_SEARCH
                val type = ProjectFilterType.CURRENT_PROJECTS
                viewModel.navigationEvents.postValue(navigationTo(SearchProjectsArgs(type)))
            }
            // Show remaining trial days info
            workDayTracker.setOnTrialDaysClickListener {
                viewModel.perform(TrialDaysAction(viewModel))
            }
            workDayTracker.setOnNotificationClickListener {
                viewModel.perform(NotificationsAction(viewModel))
            }
            includedPanel.radiusSeekBar.changeListeners.add(RadiusChangeListener(this@ClockInMainFragment))
            backBtn.setOnSingleClick {
                viewModel.onBackClicked()
            }
            projectOverlapError.setOnCloseClickListener {
                viewModel.resetEvents.overlapWarningShown.setValue(false)
            }
            includedPanel.confirmProjectLocationButton.setOnSingleClick {
                viewModel.perform(androidx.lifecycle.h_2(viewModel, 1))
            }


            // Every emission of the combined hours state refreshes the active punch. Collection is
            // bound to the lifecycle, so it stops when the lifecycle ends.
            collectInLifecycle(viewModel.hoursCombinedState.debounce(5000L)) {
                Log.d("xtgs", "ClockIn|MAIN|ViewModel - refreshProjectListSF - \uD83D\uDE80FIRED\uD83D\uDE80")
                viewModel.refreshActivePunch()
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
            scrollEvents.observe(viewLifecycleOwner, binding.projectRV::instantScroll)
            // Change the current location tracking icon
            projectSelectionLiveData.observe(viewLifecycleOwner, binding.userLocationBtn::setImageResource)
            // Display status text with fade animation
            statusLiveData.observe(viewLifecycleOwner) { stringResId ->
                val tv = binding.statusText
                // getString throws Resources.NotFoundException for an id that is not a string
                // resource. An empty string hides the label instead of showing blank text.
                val text = tv.resources.getString(stringResId)
                if (text.isNotEmpty()) {
                    tv.text = text
                    // The view is made visible when the fade-in starts, so the animation is not
                    // invisible.
                    tv.animate().alpha(1f).withStartAction { tv.visible() }.start()
                } else {
                    // The view is gone only after the fade-out ends, so it stays on screen while
                    // fading.
                    tv.animate().alpha(0f).withEndAction { tv.gone() }.start()
                }
            }
            // Display expanded project details (info card)
            expandedProjectLiveData.observe(viewLifecycleOwner, binding.projectExpandedView::setProject)
            // Clear project details when collapsed
            expandedViewCollapsed.observe(viewLifecycleOwner) {
                binding.projectExpandedView.clearProject()
            }
            // Handle external intents from ViewModel
            intentEvent.observe(viewLifecycleOwner) {
                baseStartActivity(it)
            }
            /**
             * Handle UI State changes
             */
            uiState.asLiveData().observe(viewLifecycleOwner, ::bindUiState)
            // Handle navigation events
            navigationEvents.observe(viewLifecycleOwner, ::handleGlobalNavigation)
            nestedNavigationEvents.observe(viewLifecycleOwner, ::handleNestedNavigation)

            isTrackerFocused.observe(viewLifecycleOwner) { compact ->
                binding.workDayTracker.setCompactModeEnabled(compact)
            }

            // Update work schedule label on both tracker layouts
            workHour.observe(viewLifecycleOwner) { workHours ->
                val args = arrayOf(workHours.start, workHours.end)
                // Both tracker layouts receive the same text, so whichever one is showing stays
                // current.
                val trackerBinding = binding.workDayTracker.binding
                trackerBinding.primaryLayout.workScheduleTV.setTextWithArgs(2132018748, *args)
                trackerBinding.secondaryLayout.workScheduleTV.setTextWithArgs(2132018748, *args)
            }
            // Toggle clock-in button state (enabled/disabled)
            hasWorkingDay.observe(viewLifecycleOwner, binding.clockInBtn::setEnabled)
            showSetupScheduleBtn.observe(viewLifecycleOwner, binding.workDayTracker::setSetupScheduleBtnVisibility)
            showScheduledTv.observe(viewLifecycleOwner, binding.workDayTracker::setScheduledTvVisibility)
            showNonWorkingDay.observe(viewLifecycleOwner, binding.workDayTracker::setNonWorkingDayVisibility)
            workingScheduleCardCollapsed.observe(viewLifecycleOwner, binding.workDayTracker::isWorkingScheduleVisible)
            // Update progress bar value and drawable
            progressProgressBar.observe(viewLifecycleOwner) { progress -> binding.workDayTracker.setProgress(progress) }
            progressBackground.observe(viewLifecycleOwner) { drawable -> binding.workDayTracker.setProgressDrawable(drawable) }
            // Update clock-in time label on both tracker layouts
            clockInTime.observe(viewLifecycleOwner) { pair ->
                val args = arrayOf(pair.first, pair.second)
                // Both tracker layouts are updated for the same reason as the work schedule label.
                val trackerBinding = binding.workDayTracker.binding
                trackerBinding.primaryLayout.timeTV.setTextWithArgs(2132017905, *args)
                trackerBinding.secondaryLayout.timeTV.setTextWithArgs(2132017905, *args)
            }
            // Show tooltip next to the location button
            triggerTrackingIcon.observe(viewLifecycleOwner) { stringRes ->
                val button: View = binding.userLocationBtn
                val context = button.context
                val tooltip = tooltipFactory.createTooltip(context, viewLifecycleOwner, stringRes)
                val width = button.width
                // The offset is negative and 1.4 times the button height, truncated toward zero. A
                // 120 px button gives -168; a 121 px button gives -169 (from -169.4).
                val yOffset = (button.height * -1.4).toInt()
                val placement = w_2(button, p_2.START, width, yOffset)
                val anchor = placement.a
                // The tooltip is only posted when tooltip.c(anchor) returns true. Posting runs k_2
                // later on the anchor's message queue, not inside this observer.
                if (tooltip.c(anchor)) {
                    anchor.post(k_2(tooltip, anchor, placement))
                }
            }
            // Control trial days visibility
            trialDaysVisibility.observe(viewLifecycleOwner) { binding.workDayTracker.setTrialDaysVisibility(it) }
            trialDaysLiveData.observe(viewLifecycleOwner) { binding.workDayTracker.setTrialDays(it) }
            hasNewNotification.observe(viewLifecycleOwner) { binding.workDayTracker.setNotificationImageRes(it) }
            loadingVisibility.observe(viewLifecycleOwner) { isLoading ->
                binding.mapTypeSwitch.isChecked = !isLoading
            }
            val geofence = resetEvents
            with(binding.includedPanel) {
                geofence.geofenceInfo.observe(viewLifecycleOwner) { info ->
                    radiusSeekBar.setValue(info.radius)
                    // The radius is truncated for display, so 149.9 shows as 149.
                    radiusTV.text = getString(R.string.text_click_geofence, info.radius.toInt())
                }
                geofence.showEmployeeWarning.observe(viewLifecycleOwner) { show ->
                    val transition: Transition = AutoTransition()
                    transition.addTarget(warningTV)
                    TransitionManager.beginDelayedTransition(binding.root, transition)
                    warningTV.setVisibleOrGone(show)
                }
                geofence.employeesLiveData.observe(viewLifecycleOwner) { addAdapter(it) }
                geofence.isWarningRed.observe(viewLifecycleOwner) { isRed -> setWarningRed(isRed) }
                geofence.warningText.observe(viewLifecycleOwner) { resId -> setWarningText(resId) }
                geofence.isLoading.observe(viewLifecycleOwner) { showLoading(it) }
                geofence.isTextVisible.observe(viewLifecycleOwner) { visible -> setFlowTextVisible(visible) }
                geofence.buttonEnabled.observe(viewLifecycleOwner) { isEnabled -> setConfirmButtonEnabled(isEnabled) }
                geofence.warningTextStyle.observe(viewLifecycleOwner) { style -> setWarningTextStyle(style) }
                geofence.setupCostText.observe(viewLifecycleOwner) { text -> setShowSetupCost(text) }
                geofence.radiusHintVisible.observe(viewLifecycleOwner) { visible -> setRadiusHintVisible(visible) }
                geofence.isHintCustomerVisible.observe(viewLifecycleOwner) { compact ->
                    binding.projectOverlapError.setCompactMode(compact)
                }
                geofence.confirmButtonText.observe(viewLifecycleOwner) { text -> setConfirmButtonText(text) }
            }
            geofence.isOverlapping.observe(viewLifecycleOwner) { isOverlapping ->
                val overlapCard = binding.projectOverlapError
                val transition: Transition = AutoTransition()
                transition.addTarget(overlapCard)
                TransitionManager.beginDelayedTransition(binding.root, transition)
                overlapCard.setVisibleOrGone(isOverlapping)
            }
        }
    }

    /**
     * Configures the project list and reports the work day tracker height to the ViewModel.
     */
    override fun setupWindowInsets() {
        with(binding) {
            // With no item animator, list updates are drawn at once, without change animations.
            projectRV.itemAnimator = null
            // The snap helper attached here is the same one the scroll listener uses to report the
            // selected project.
            projectRV.setupVerticalList(projectAdapter, snapHelper)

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
