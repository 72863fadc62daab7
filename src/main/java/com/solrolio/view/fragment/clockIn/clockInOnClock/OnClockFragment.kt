/*
 * Shows the punch that is currently on the clock: elapsed time, project, tag, clock-in time, the
 * user note and two task lists. From here the user can clock out, edit the time, add notes, photos
 * and tasks. Two view models work together: OnClockViewModel holds this screen's state, and a
 * ClockInMainViewModel owned by the enclosing ClockInMainFragment handles clock-out and
 * navigation. Data flows both ways between them. The shared active punch and loading flags feed
 * the local model, and tracked time and punch updates flow back up. Taps either change local state
 * or raise events, and observers turn those events into navigation on the shared model.
 */
package com.solrolio.view.fragment.clockIn.clockInOnClock

import app.task.adapter.TaskCheckAdapter

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope

import com.skydoves.balloon.showAlignBottom

import app.clockin5.AddNoteFromClockLambda
import com.solrolio.view.fragment.clockIn.AddTaskAction
import app.clockin5.ClockInMainViewModel
import app.clockin5.EditNoteLambda
import app.clockin5.EditTaskLambda
import com.solrolio.view.fragment.clockIn.AddPhotoAction

import com.solrolio.R
import com.solrolio.databinding.FragmentOnClockBinding
import com.solrolio.entity.request.UpdateTaskRequest
import com.solrolio.enums.TaskStatus
import com.solrolio.view.fragment.clockIn.ClockInMainFragment

import dagger.hilt.android.AndroidEntryPoint

import app.navigation.project.ActionProjectDetailsToPunchOverlapInfo

import kotlinx.coroutines.launch

import app.clockin6.OnClockRefreshListener

import onclock.EditPunchTimeAction
import onclock.OnClockViewModel
import onclock.isOnline

import app.camera.TooltipFactory

import analytics.AnalyticsEvent

import app.ui.call
import app.ui.setVisibleOrGone
import app.ui.setStartDrawableRes
import app.ui.setFormattedArgsText
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import app.ui.showTimePicker
import app.ui.toNavigationCommand

@AndroidEntryPoint
class OnClockFragment : Hilt_OnClockFragment<FragmentOnClockBinding>(FragmentOnClockBinding::inflate) {

    /**
     * Scoped to this fragment itself, so this state is cleared when the fragment is destroyed,
     * unlike the shared model below.
     */
    override val viewModel: OnClockViewModel by viewModels()

    // Shares the view model of the nearest enclosing ClockInMainFragment
    val onClockViewModel: ClockInMainViewModel by viewModels(ownerProducer = {
        var parent = parentFragment
        while (parent != null && parent !is ClockInMainFragment) {
            // The walk climbs any number of nested fragments. viewModels is lazy, so the owner is
            // looked up on first access, and the exception is raised then rather than when the
            // fragment is constructed.
            parent = parent.parentFragment
        }
        parent ?: throw IllegalStateException("No parent fragment of type ClockInMainFragment found")
    })

    private val tagHelper = TooltipFactory

    /**
     * Checking a task in the to-do list sets it to COMPLETED. Editing a task is routed through the
     * shared model so the parent screen performs the navigation.
     */
    private val todoAdapter = TaskCheckAdapter(
        onTaskCheckChanged = { task ->
            viewModel.apply {
                analytics.logEvent(AnalyticsEvent.COMPLETE_TASK_ONCLOCK_TAPPED)
                val taskId = task._id
                val request = UpdateTaskRequest(status = TaskStatus.COMPLETED)
                // While an update is in flight, further check taps are dropped. startLoading runs
                // before the coroutine starts, so a quick second tap already sees the flag and
                // only one request is sent.
                if (!isLoading()) {
                    startLoading()
                    // The coroutine runs in the local view model's scope, so the update keeps
                    // going if the view is destroyed and stops only when that model is cleared.
                    viewModelScope.launch { updateTask(task, taskId, request) }
                }
            }
        },
        onTaskEditClicked = { task ->
            onClockViewModel.navigateTo(EditTaskLambda(onClockViewModel, task))
        }
    )

    /**
     * This is the reverse of the to-do adapter: unchecking a completed task sets it back to
     * INCOMPLETED. Unlike the to-do path, it logs no analytics event.
     */
    private val completedAdapter = TaskCheckAdapter(
        onTaskCheckChanged = { task ->
            viewModel.apply {
                val taskId = task._id
                val request = UpdateTaskRequest(status = TaskStatus.INCOMPLETED)
                if (!isLoading()) {
                    startLoading()
                    viewModelScope.launch { updateTask(task, taskId, request) }
                }
            }
        },
        onTaskEditClicked = { task ->
            onClockViewModel.navigateTo(EditTaskLambda(onClockViewModel, task))
        }
    )

    override fun setupViews() {
        binding.todoRV.setupVerticalList(todoAdapter)
        binding.completedRV.setupVerticalList(completedAdapter)
        // Tints the pull-to-refresh spinner with the app's call-to-action colour.
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.cta)
    }

    override fun setupListeners() {
        super.setupListeners()
        with(binding) {
            clockOutBtn.setOnSingleClick {
                onClockViewModel.apply {
                    analytics.logEvent(AnalyticsEvent.ON_CLOCK_OUT_TAPPED)
                    // Clock-out runs through the shared model's launchAction, because the parent
                    // owns the punch lifecycle.
                    launchAction { clockOut() }
                }
            }
            punchTagCV.setOnSingleClick {
                viewModel.apply {
                    // If there is no tag view, the tap does nothing; otherwise the tag's tooltip
                    // text resource is posted.
                    tagView.value?.let {
                        punchTooltipText.postValue(it.tooltipTextRes)
                    }
                }
            }
            editTimeCV.setOnSingleClick {
                viewModel.apply {
                    // editTimeAvailable is null while editing is not possible, so the tap is
                    // ignored. Otherwise the punch is passed, together with the local model, to
                    // the edit action.
                    editTimeAvailable.value?.let {
                        navigateTo(EditPunchTimeAction(it, this))
                    }
                }
            }
            addNoteLayout.noteCV.setOnSingleClick {
                viewModel.apply {
                    val punch = editTimeAvailable.value
                    // A note can be added only when a punch exists and is online. Offline or
                    // missing punches ignore the tap.
                    if (punch != null && punch.isOnline) {
                        addNoteTapped.call()
                    }
                }
            }
            noteCardWithInfo.setOnSingleClick {
                viewModel.apply {
                    // This path needs both an existing note and an online punch before it raises
                    // the note-tapped event with that note.
                    userNote.value?.let { note ->
                        val punch = editTimeAvailable.value
                        if (punch != null && punch.isOnline) {
                            userNoteTapped.setValue(note)
                        }
                    }
                }
            }
            takePhotosCV.setOnSingleClick { viewModel.takePhotoTapped.call() }
            expandTasksView.setOnSingleClick {
                viewModel.apply {
                    // A null value counts as collapsed, so the first tap expands the task section.
                    expandedTask.postValue(expandedTask.value != true)
                }
            }
            addTaskBTN.setOnSingleClick { viewModel.addTaskTapped.call() }
            // The refresh listener is given the fragment itself rather than a lambda.
            swipeRefreshLayout.setOnRefreshListener(OnClockRefreshListener(this@OnClockFragment))
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner. They detach when the view is destroyed, and
     * they are not stacked up when the view is recreated.
     */
    override fun setupObservers() {
        super.setupObservers()
        // The shared active punch drives the local model. The next lines send the computed tracked
        // time and punch updates back to the shared model.
        onClockViewModel.activePunch.observe(viewLifecycleOwner, viewModel::onPunchChanged)
        onClockViewModel.minimumHeight.observe(viewLifecycleOwner) {
            binding.bottomSpace.minimumHeight = it
        }
        viewModel.trackedTime.observe(viewLifecycleOwner, onClockViewModel::onPunchTrackedTimeChanged)
        viewModel.punchUpdated.observe(viewLifecycleOwner, onClockViewModel::onPunchUpdated)
        viewModel.playTime.observe(viewLifecycleOwner, binding.minutesTV::setText)
        viewModel.activePunchJob.observe(viewLifecycleOwner, binding.projectNameTV::setText)
        viewModel.onlinePunchOptionsEndExpanded.observe(viewLifecycleOwner, binding.projectNameTV::setStartDrawableRes)
        viewModel.punchTag.observe(viewLifecycleOwner) {
            binding.punchTagCV.setData(it)
        }
        viewModel.showPunchTagTooltip.observe(viewLifecycleOwner) {
            // A new tooltip popup is built each time a value is emitted. It is tied to the view
            // lifecycle and anchored below the tag card.
            val tooltipPopup = tagHelper.createTooltip(binding.root.context, viewLifecycleOwner, it)
            tooltipPopup.showAlignBottom(binding.punchTagCV)
        }
        viewModel.editTimeVisible.observe(viewLifecycleOwner, binding.editTimeCV::setVisibleOrGone)
        viewModel.showTimePicker.observe(viewLifecycleOwner) { calendar ->
            showTimePicker(calendar, EditTimeCallback(this))
        }
        viewModel.clockInTimeText.observe(viewLifecycleOwner, binding.clockInTimeTV::setText)
        viewModel.tasksVisible.observe(viewLifecycleOwner, binding.tasksExpandableCL::setVisibleOrGone)
        viewModel.tasksArrowRotation.observe(viewLifecycleOwner, binding.tasksIMG::setRotation)
        viewModel.todoListData.observe(viewLifecycleOwner) {
            todoAdapter.submitList(it)
        }
        viewModel.onlinePunchOptionsEndJob.observe(viewLifecycleOwner) {
            // The first and second values of the pair fill the format arguments of the to-do count
            // text.
            binding.todoTaskAmountTV.setFormattedArgsText(it.first, it.second)
        }
        viewModel.completedListData.observe(viewLifecycleOwner) {
            completedAdapter.submitList(it)
        }
        viewModel.showBackIconToggle.observe(viewLifecycleOwner) {
            binding.emptyTasksTV.setVisibleOrGone(it)
        }
        viewModel.showIncompleteTasksFlagAndTasksHeader.observe(viewLifecycleOwner) {
            binding.todoGroup.setVisibleOrGone(it)
        }
        viewModel.showCompletedTasksFlagAndTasksHeader.observe(viewLifecycleOwner) {
            binding.completedGroup.setVisibleOrGone(it)
        }
        viewModel.canAddNote.observe(viewLifecycleOwner) {
            binding.addNoteLayout.noteCV.setVisibleOrGone(it)
        }
        viewModel.noteCardVisible.observe(viewLifecycleOwner) {
            binding.noteCardWithInfo.setVisibleOrGone(it)
        }
        // Note, photo and task events are handled by navigating through the shared model, so the
        // parent fragment carries out the navigation.
        viewModel.onUserNoteClicked.observe(viewLifecycleOwner) { note ->
            onClockViewModel.apply {
                navigateTo(EditNoteLambda(this, note))
            }
        }
        viewModel.onAddNoteClicked.observe(viewLifecycleOwner) {
            onClockViewModel.apply {
                analytics.logEvent(AnalyticsEvent.ADD_NOTE_ONCLOCK_TAPPED)
                navigateTo(AddNoteFromClockLambda(this))
            }
        }
        viewModel.onTakePhotoClicked.observe(viewLifecycleOwner) {
            onClockViewModel.apply {
                analytics.logEvent(AnalyticsEvent.TAKE_PHOTOS_ONCLOCK_TAPPED)
                navigateTo(AddPhotoAction(this))
            }
        }
        viewModel.onAddTaskClicked.observe(viewLifecycleOwner) {
            onClockViewModel.apply {
                analytics.logEvent(AnalyticsEvent.ADD_TASK_ONCLOCK_TAPPED)
                navigateTo(AddTaskAction(this))
            }
        }
        // Overlaps skip navigateTo and post a navigation command straight to the shared model's
        // navigationCommands.
        viewModel.onPunchOverlap.observe(viewLifecycleOwner) { overlaps ->
            onClockViewModel.navigationCommands.postValue(
                ActionProjectDetailsToPunchOverlapInfo(punchOverlapArray = overlaps).toNavigationCommand()
            )
        }
        viewModel.userNoteUI.observe(viewLifecycleOwner) { uiData ->
            uiData?.let { binding.noteCardWithInfo.setData(it) }
        }
        viewModel.refreshing.observe(viewLifecycleOwner) { refreshing ->
            binding.swipeRefreshLayout.isRefreshing = refreshing
        }
        // Results coming back from the add-task, edit-task and note screens arrive on the shared
        // model and are passed down to the local one.
        onClockViewModel.onTaskCreated.observe(viewLifecycleOwner, viewModel::onTaskCreated)
        onClockViewModel.onTaskEdited.observe(viewLifecycleOwner, viewModel::onTaskEdited)
        onClockViewModel.onNoteEntered.observe(viewLifecycleOwner, viewModel::onNoteEntered)
        // The parent's loading flags are mirrored into the local model, which uses them to drive
        // the screen's own loading state.
        onClockViewModel.punchLoading.observe(viewLifecycleOwner, viewModel::onPunchLoadingStateChanged)
        onClockViewModel.punchHoursLoading.observe(viewLifecycleOwner, viewModel::onPunchHoursLoadingStateChanged)
    }
}
