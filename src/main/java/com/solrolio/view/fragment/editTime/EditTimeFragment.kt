/*
 * Hosts an edit screen for a group of punches: a vertically snapping list of punch cards, a
 * horizontal list of overlapping punches, and date, time, note and project controls for the
 * selected punch. Taps either dispatch actions to PunchEditViewModel or navigate to other
 * destinations. Those destinations report back through fragment result listeners registered in
 * onPostSetup, which rewrite the matching entry in viewModel.punchModels and ask the view model to
 * recompute its flags. LiveData observers in observeViewModel then push list contents, texts,
 * picker requests and visibility or enabled state back onto the views. Each back path returns a
 * bundle telling the caller whether anything was edited.
 */
package com.solrolio.view.fragment.editTime

import app.punch.adapter.OverlapEvsaRiaAdapter
import app.punch.adapter.PunchUserAdapter
import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import com.solrolio.entity.note.Note
import com.solrolio.entity.project.MinimalProject
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.NoteFlowType
import databinding.FragmentEditTimeBinding
import app.media.capture.DatePickerConstraints
import app.punch.LaunchPunchInFlow
import app.punch.OpenTimePickerAction
import app.punch.PunchEditViewModel
import app.punch.SaveChangesAction
import app.ui.applyBottomMarginInset
import app.ui.applyTopPaddingInsets
import app.ui.getExtraIfExist
import app.ui.replaceFirstMatching
import ui.scrollToItem
import app.ui.setOnSingleClick
import app.ui.setupHorizontalList
import app.ui.setupVerticalList
import app.ui.showConstrainedDatePicker
import app.ui.showTimePicker
import app.listeners.SnapScrollListener
import app.edittime.nav.ActionToDeleteClockInDialog
import app.edittime.nav.ActionToDeleteValneLia
import app.edittime.nav.ActionToEditNoteFragment
import app.edittime.nav.ActionToEnterNoteFragment
import app.edittime.nav.ActionToSoldaTraFragment
import app.edittime.nav.ActionToSelectAssignedProjectFragment
import app.indicator.PagerAttacher

class EditTimeFragment : Hilt_EditTimeFragment<FragmentEditTimeBinding>(FragmentEditTimeBinding::inflate) {

    override val viewModel: PunchEditViewModel by viewModels()

    override val binding: FragmentEditTimeBinding
        get() = _binding as FragmentEditTimeBinding

    /**
     * Tapping a punch card navigates with a one-element array holding that punch and an empty user
     * array.
     */
    private val punchAdapter = PunchUserAdapter { punch ->
        viewModel.navigateTo(
            ActionToSoldaTraFragment(
                listOf(punch).toTypedArray(),
                emptyArray<User>()
            )
        )
    }

    /**
     * Tapping an overlap item passes two values to the delete dialog: the punch converted from
     * dto.original and dto.original itself.
     */
    private val overlapAdapter = OverlapEvsaRiaAdapter { dto ->
        viewModel.navigateTo(
            ActionToDeleteClockInDialog(
                dto.original.toPunch(),
                dto.original,
            )
        )
    }

    /**
     * Registers one listener per result key. Each listener acts only when the bundle carries a
     * true flag or a non-null parcelable. Four of them also need viewModel.currentPunch, so they
     * do nothing while no punch is selected.
     */
    override fun onPostSetup() {
        // Both delete confirmations read the same result key and the same "extra.punch" extra.
        // Only the request key decides whether the punch is removed as an overlap or as an edited
        // punch. A missing flag defaults to false, so a dialog that returns no flag deletes
        // nothing.
        setFragmentResultListener("delete.clock.in.confirmation") { _, bundle ->
            if (bundle.getBoolean("key.delete.confirm.result", false)) {
                bundle.getExtraIfExist<Punch>(key = "extra.punch") {
                    viewModel.deleteOverlappedPunch(it)
                }
            }
        }

        setFragmentResultListener("delete.punch.confirmation") { _, bundle ->
            if (bundle.getBoolean("key.delete.confirm.result", false)) {
                bundle.getExtraIfExist<Punch>(key = "extra.punch") {
                    viewModel.deletePunch(it)
                }
            }
        }
        // On API 33 (TIRAMISU) and above the typed getParcelable overload is used. Older versions
        // fall back to the deprecated untyped call with a safe cast, so a value of another type
        // becomes null and the result is ignored.
        setFragmentResultListener("key.select.project") { _, bundle ->
            val selectedProject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("key.select.project", Project::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("key.select.project") as? Project
            }
            // The previous project is built from the old inner punch before it is replaced, with
            // empty strings when its id or name is null. Example: a punch on project id "1" named
            // "A" switched to "B" ends with project B and previousProject ("1", "A").
            selectedProject?.let { project ->
                viewModel.currentPunch?.let { punch ->

                    val updatedPunch = punch.punch.copy(
                        project = project.toPunchProject(),
                        previousProject = MinimalProject(
                            punch.punch.projectId.orEmpty(),
                            punch.punch.project?.name.orEmpty()
                        )
                    )
                    // copy() returns a new object, so it must be written back into the model. The
                    // model is then flagged as having its project changed.
                    punch.punch = updatedPunch
                    punch.isProjectWasChanged = true
                    // The model is matched by inner punch id and put back into punchModels. This
                    // is the only listener that also republishes punchesLive as a fresh list copy.
                    viewModel.punchModels.replaceFirstMatching(
                        punch,
                        predicate = { model -> model.punch?.id == punch.punch?.id })
                    viewModel.punchesLive.value = viewModel.punchModels.toList()
                    // postValue delivers the index later on the main thread. The selectedIndex
                    // observer then calls notifyItemChanged for it, redrawing the updated card.
                    viewModel.selectedIndexLive.postValue(viewModel.currentIndex)
                    viewModel.updateChangedFlag()
                }
            }
        }

        // Unlike the project path, a new note only updates the model and calls
        // updateEditPermissions. Neither punchesLive nor the changed flag is refreshed here.
        setFragmentResultListener("note_entered") { _, bundle ->
            val note = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("entered_note", Note::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("entered_note") as? Note
            }
            if (note != null) {
                viewModel.currentPunch?.let { punch ->
                    punch.note = note

                    viewModel.punchModels.replaceFirstMatching(
                        punch,
                        predicate = { it.punch?.id == punch.punch?.id })
                    viewModel.updateEditPermissions()
                }
            }
        }

        setFragmentResultListener("note_edited") { _, bundle ->
            val note = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("edited_note", Note::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("edited_note") as? Note
            }
            if (note != null) {
                viewModel.currentPunch?.let { punch ->
                    punch.note = if (note.punchesIds.isNotEmpty()) note else null
                    viewModel.punchModels.replaceFirstMatching(
                        punch,
                        predicate = { it.punch?.id == punch.punch?.id })

                    viewModel.updateEditPermissions()
                }
            }
        }

        // A missing "deleted_note" boolean reads as false, and the listener then does nothing.
        setFragmentResultListener("note_deleted") { _, bundle ->
            val isDeleted = bundle.getBoolean("deleted_note")
            if (isDeleted) {
                viewModel.currentPunch?.let { punch ->
                    punch.note = null
                    viewModel.punchModels.replaceFirstMatching(
                        punch,
                        predicate = { it.punch?.id == punch.punch?.id })

                    // Only this punch's note is cleared in the baseline, so the note removal is not
                    // counted as an unsaved change.
                    viewModel.originalPunchModels =
                        viewModel.originalPunchModels.map { model ->
                            model.copy().also { copy ->
                                if (copy.punch?.id == punch.punch?.id) copy.note = null
                            }
                        }.toList()

                    viewModel.updateEditPermissions()
                }
            }
        }
    }

    /**
     * Only applies window insets: top padding on the toolbar and bottom margins on the three
     * bottom buttons.
     */
    override fun setupViews() {
        binding.apply {
            toolbar.applyTopPaddingInsets()
            cancelBtn.applyBottomMarginInset()
            deleteBtn.applyBottomMarginInset()
            clockOutBtn.applyBottomMarginInset()
        }
    }

    /**
     * The base setup runs first, then every click listener on the screen is attached here.
     */
    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding.apply {
            // The toolbar back button, fakeConfirmBtn and cancelBtn build the same bundle. It
            // carries wasEdited under "edit.time.data.changed.key" and is sent with the
            // "edit.time.data.changed" request key before navigating back.
            toolbar.setOnBackBtnClickListener {
                val result = bundleOf("edit.time.data.changed.key" to viewModel.wasEdited)
                viewModel.navigateBackWithResult(result, "edit.time.data.changed")
                viewModel.navigateBack()
            }
            // Setting dateConstraints triggers the dateConstraints observer, which opens a date
            // picker that rejects future dates.
            dateSelectedTV.setOnSingleClick {
                viewModel.dateConstraints.value = DatePickerConstraints.createNoFutureDatesConstraints()
            }
            // The boolean passed to OpenTimePickerAction is false for the clock-in text and true
            // for the clock-out text.
            clockInSelectedTV.setOnSingleClick {
                viewModel.dispatch(OpenTimePickerAction(false, viewModel))
            }
            clockOutSelectedTV.setOnSingleClick {
                viewModel.dispatch(OpenTimePickerAction(true, viewModel))
            }
            confirmBtn.setOnSingleClick {
                viewModel.dispatch(SaveChangesAction(viewModel))
            }
            fakeConfirmBtn.setOnSingleClick {
                val result = bundleOf("edit.time.data.changed.key" to viewModel.wasEdited)
                viewModel.navigateBackWithResult(result, "edit.time.data.changed")
                viewModel.navigateBack()
            }
            cancelBtn.setOnSingleClick {
                val result = bundleOf("edit.time.data.changed.key" to viewModel.wasEdited)
                viewModel.navigateBackWithResult(result, "edit.time.data.changed")
                viewModel.navigateBack()
            }
            // Navigation happens only when a current punch with a non-null inner punch exists.
            deleteBtn.setOnSingleClick {
                viewModel.currentPunch?.punch?.let {
                    viewModel.navigateTo(ActionToDeleteValneLia(it))
                }
            }
            clockOutBtn.setOnSingleClick {
                viewModel.dispatch(LaunchPunchInFlow(viewModel))
            }
            // Needs the user id of the current punch. If it is null, the tap is ignored.
            changeProjectBtn.setOnSingleClick {
                viewModel.currentPunch?.user?.id?.let {
                    viewModel.navigateTo(
                        ActionToSelectAssignedProjectFragment(it)
                    )
                }
            }

            // When the snap helper settles on a card, its adapter position is reported to the view
            // model through selectPosition.
            val snapHelper = PagerSnapHelper()
            val scrollListener = SnapScrollListener(
                snapHelper = snapHelper,
                onSnapApplied = { position ->
                    viewModel.selectPosition(position)
                }
            )
            punchesRV.addOnScrollListener(scrollListener)
            // The add-note destination receives clockedInAt, or an empty string when it is null,
            // along with the punch, an empty string and null.
            headerPanel.noteCV.setOnSingleClick {
                viewModel.currentPunch?.punch?.let { punch ->
                    viewModel.navigateTo(
                        ActionToEnterNoteFragment(
                            punch.clockedInAt ?: "",
                            NoteFlowType.EDIT_TIME_ADD_NOTE,
                            punch,
                            "",
                            null
                        )
                    )
                }
            }
            // The edit-note destination opens only when the current punch already has a note.
            noteCard.setOnSingleClick {
                viewModel.currentPunch?.note?.let { note ->
                    viewModel.navigateTo(
                        ActionToEditNoteFragment(
                            note,
                            NoteFlowType.EDIT_TIME_EDIT_NOTE,
                            null
                        )
                    )
                }
            }
        }
    }

    override fun setupBindings() {
        binding.apply {

            punchesRV.setupVerticalList(
                adapter = punchAdapter,
                snapHelper = PagerSnapHelper()
            )
            // With no item animator, the notifyItemChanged calls from the selectedIndex observer
            // rebind cards without change animations.
            punchesRV.itemAnimator = null


            // The indicator follows punchesRV. The hasMultiplePunches observer controls whether it
            // is shown.
            punchIndicator.attachToPager(punchesRV, PagerAttacher())
            punchOverlapRV.setupHorizontalList(
                adapter = overlapAdapter,
            )
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so their callbacks stop once the fragment's
     * view is destroyed.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.punches.observe(viewLifecycleOwner) { punches ->
            punchAdapter.submitList(punches)
        }

        // Only the item at the emitted index is rebound; no other positions are notified here.
        viewModel.selectedIndex.observe(viewLifecycleOwner) { index ->
            punchAdapter.notifyItemChanged(index)
        }

        viewModel.hasMultiplePunches.observe(viewLifecycleOwner) {
            binding.apply {
                punchIndicator.isVisible = it
            }
        }
        // A separate event scrolls the list to the given index, independent of the selectedIndex
        // redraw.
        viewModel.selectIndexEvent.observe(viewLifecycleOwner) { index ->
            binding.punchesRV.scrollToItem(index)
        }

        viewModel.clockInDateText.observe(viewLifecycleOwner) { binding.dateSelectedTV.text = it }

        // Each emission opens a new date picker, and the chosen date is handed to a
        // DatePickedHandler holding this fragment.
        viewModel.dateConstraints.observe(viewLifecycleOwner) { constraints ->
            showConstrainedDatePicker(constraints, DatePickedHandler(this))
        }

        viewModel.clockInTimeText.observe(viewLifecycleOwner) {
            binding.clockInSelectedTV.text = it
        }

        viewModel.clockOutTimeText.observe(viewLifecycleOwner) {
            binding.clockOutSelectedTV.text = it
        }

        viewModel.noteLive.observe(viewLifecycleOwner) { note ->
            note?.let { binding.noteCard.setData(it) }
        }

        viewModel.hasNoNote.observe(viewLifecycleOwner) { hasNoNote ->
            binding.headerPanel.noteCV.isVisible = hasNoNote
        }
        viewModel.showNoteHint.observe(viewLifecycleOwner) {
            binding.noteCard.isVisible = it
        }
        // Both time pickers start from the emitted calendar. Clock-in results go to
        // HoursMinutesListener and clock-out results to HoursMinutesFlaggedListener.
        viewModel.clockInCalendar.observe(viewLifecycleOwner) { calendar ->
            showTimePicker(calendar, HoursMinutesListener(this))
        }

        viewModel.clockOutCalendar.observe(viewLifecycleOwner) { calendar ->
            showTimePicker(calendar, HoursMinutesFlaggedListener(this))
        }
        // The confirm button is enabled only while punchChangedLocally is true.
        viewModel.punchChangedLocally.observe(viewLifecycleOwner) { isEnabled ->
            binding.confirmBtn.isEnabled = isEnabled
        }
        viewModel.overlaps.observe(viewLifecycleOwner) { wrapper ->
            overlapAdapter.submitList(wrapper)
        }
        viewModel.showOverlaps.observe(viewLifecycleOwner) { shouldShow ->
            binding.apply {
                overlappedPunchesCard.isVisible = shouldShow
            }
        }
        // deleteBtn visibility follows clockOutPresent, while its enabled state is set separately
        // by the clockInEnabled observer.
        viewModel.clockOutPresent.observe(viewLifecycleOwner) {
            binding.deleteBtn.isVisible = it
        }
        viewModel.isClockedIn.observe(viewLifecycleOwner) {
            binding.clockOutBtn.isVisible = it
        }
        viewModel.showTimeEditors.observe(viewLifecycleOwner) {
            binding.cancelBtn.isVisible = it
        }

        viewModel.showClockOutEditor.observe(viewLifecycleOwner) {
            binding.confirmBtn.isVisible = it
        }
        // The value is inverted: when hideClockOut is true, the change-project button is disabled.
        viewModel.hideClockOut.observe(viewLifecycleOwner) {
            binding.changeProjectBtn.isEnabled = !it
        }
        // Each blocking overlay is shown exactly when its LiveData emits true, with no inversion.
        viewModel.clockOutEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.dateBlockingOverlayView.isVisible = isEnabled
        }

        viewModel.canEditAll.observe(viewLifecycleOwner) { canEdit ->
            binding.timeBlockingOverlayView.isVisible = canEdit
        }

        viewModel.canEditOwn.observe(viewLifecycleOwner) { blocked ->
            binding.dateTimeBlockingOverlayView.isVisible = blocked
        }

        viewModel.deleteEnabled.observe(viewLifecycleOwner) { canDelete ->
            binding.fakeConfirmBtn.isVisible = canDelete
        }

        // Inverted mapping: deleteBtn is enabled only while clockInEnabled is false.
        viewModel.clockInEnabled.observe(viewLifecycleOwner) { canEdit ->
            binding.deleteBtn.isEnabled = !canEdit
        }

        // clockOutBtn is enabled only while clockOutDisabled is false. Its visibility comes from
        // isClockedIn.
        viewModel.clockOutDisabled.observe(viewLifecycleOwner) { isDisabled ->
            binding.clockOutBtn.isEnabled = !isDisabled
        }
    }

    /**
     * System back sends the same "edit.time.data.changed" bundle as the on-screen back buttons,
     * then defers to the base navigation.
     */
    override fun navigateBack() {
        val result = bundleOf("edit.time.data.changed.key" to viewModel.wasEdited)
        viewModel.navigateBackWithResult(result, "edit.time.data.changed")
        super.navigateBack()
    }

}
