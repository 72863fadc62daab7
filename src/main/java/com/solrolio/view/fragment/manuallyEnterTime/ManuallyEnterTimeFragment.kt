/*
 * Drives a form for entering a past time entry by hand: the user picks a project, one or more
 * employees, a date, a start time, an end time and an optional note, then submits through the view
 * model. Picks made on other screens come back as fragment results under string keys, and the
 * listeners in onPostSetup write them into the shared view model state. The view model publishes
 * LiveData that observeViewModel maps onto view text, visibility and pickers. Most clicks
 * therefore only set a value or call a view model method, and the screen changes through those
 * observers. navigateEvent empties the employee chip group, and the userChipsList and vibrateEvent
 * observers add chips back.
 */
package com.solrolio.view.fragment.manuallyEnterTime

import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.media.capture.DatePickerConstraints
import app.image.ImageLoadOptions
import app.manualtime.DeleteClockInDialogAction
import app.manualtime.EditNoteAction
import app.manualtime.EnterNoteAction
import app.punch.adapter.OverlapEvsaRiaAdapter
import manualentry.ManualTimeEntryViewModel
import app.ui.LocationAddressFormatter
import app.ui.applyBottomMarginOffset
import app.ui.applyTopPaddingInsets
import app.ui.call
import app.ui.getExtraIfExist
import app.ui.loadUrlWithTransform
import app.ui.replaceAll
import app.ui.setStartDrawableRes
import app.ui.setOnSingleClick
import app.ui.setOnSingleClickButton
import app.ui.setupVerticalList
import com.solrolio.databinding.FragmentManuallyEnterTimeBinding
import com.solrolio.entity.note.NewNote
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.NoteFlowType
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Hilt injects into this fragment through the generated base class, which receives the binding
 * inflater and supplies binding to every setup method below.
 */
@AndroidEntryPoint
class ManuallyEnterTimeFragment :
    Hilt_ManuallyEnterTimeFragment<FragmentManuallyEnterTimeBinding>(FragmentManuallyEnterTimeBinding::inflate) {

    // MARK: - ViewModel

    override val viewModel: ManualTimeEntryViewModel by viewModels()

    // MARK: - Adapter

    private val punchOverlapAdapter = OverlapEvsaRiaAdapter(
        deleteListener = { punchOverlap ->
            viewModel.navigateTo(DeleteClockInDialogAction(punchOverlap.original.toPunch(), punchOverlap.original))
        }
    )

    // MARK: - Lifecycle

    override fun onPostSetup() {
        // Each key must match the one the other screen sets its result under, or the listener
        // never fires. A newly picked project resets the project flags, may drop the chosen
        // employees, loads the project and empties the overlap list.
        setFragmentResultListener("key.select.project") { _, bundle ->

            val project = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                // From API 33 the typed getParcelable is used. Older releases use the deprecated
                // untyped call with a safe cast, so a parcel of another type gives null and the
                // let below is skipped.
                bundle.getParcelable("key.select.project", Project::class.java)
            else
                @Suppress("DEPRECATION")
                bundle.getParcelable<android.os.Parcelable>("key.select.project") as? Project

            project?.let { selected ->
                viewModel.run {
                    // postValue queues these updates instead of applying them at once. The
                    // observers then hide selectProjectContainer (projectLoaded false) and show
                    // the selected-project row (projectSelected true).
                    projectLoaded.postValue(false)
                    projectSelected.postValue(true)
                    // Unless keepSelectedUsers is set, the employee list is emptied and
                    // navigateEvent fires, and its observer removes every chip from the chip
                    // group.
                    if (!keepSelectedUsers) {
                        userList.clear()
                        navigateEvent.call()
                    }
                    // When the list is empty, hasNoUsers becomes true, which shows
                    // selectEmployeeBtn and hides chipsContainer. navigateEvent then clears the
                    // chips again.
                    if (userList.isEmpty()) {
                        hasNoUsers.value = userList.isEmpty()
                        navigateEvent.call()
                    }
                    loadProject(selected)
                    updateSaveButtonVisibility()
                    // Overlaps listed for the earlier selection are dropped, and then the overlap
                    // card visibility is recomputed.
                    punchOverLapsList.postValue(emptyList())
                    updateOverlapCardVisibility()
                }
            }
        }

        setFragmentResultListener("employees_selected_ids") { _, bundle ->

            val selectedUsers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getParcelableArray("employees_selected_ids", User::class.java)
            else
                @Suppress("DEPRECATION")
                bundle.getParcelableArray("employees_selected_ids") as Array<User>?

            selectedUsers?.let { users ->
                viewModel.run {
                    // The employee list is replaced as a whole, not merged. navigateEvent clears
                    // the old chips before loadUserChips is launched in viewModelScope for the new
                    // list.
                    userList.replaceAll(users.toList())
                    navigateEvent.call()
                    viewModelScope.launch { loadUserChips(userList) }
                }
            }
        }

        // A delete result acts only when key.delete.confirm.result is true, and getBoolean falls
        // back to false when the key is absent. The punch is removed only if extra.punch is
        // present in the bundle.
        setFragmentResultListener("delete.clock.in.confirmation") { _, bundle ->

            val isConfirmed = bundle.getBoolean("key.delete.confirm.result", false)
            if (isConfirmed) {
                bundle.getExtraIfExist("extra.punch") { punch: Punch ->
                    viewModel.onPunchDeleted(punch)
                }
            }
        }

        // Adding and editing a note end the same way: the returned NewNote replaces
        // viewModel.newNote, and updateNoteUi refreshes the note views. A missing or wrongly typed
        // parcel leaves the current note unchanged.
        setFragmentResultListener("note_entered") { _, bundle ->
            val note = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getParcelable("entered_note", NewNote::class.java)
            else
                @Suppress("DEPRECATION") bundle.getParcelable<android.os.Parcelable>("entered_note") as? NewNote

            note?.let {
                viewModel.newNote = it
                viewModel.updateNoteUi()
            }
        }

        setFragmentResultListener("note_edited") { _, bundle ->
            val note = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getParcelable("edited_note", NewNote::class.java)
            else
                @Suppress("DEPRECATION") bundle.getParcelable<android.os.Parcelable>("edited_note") as? NewNote

            note?.let {
                viewModel.newNote = it
                viewModel.updateNoteUi()
            }
        }

        // A deleted note sets newNote to null. getBoolean defaults to false, so a bundle without
        // deleted_note changes nothing.
        setFragmentResultListener("note_deleted") { _, bundle ->
            val isDeleted = bundle.getBoolean("deleted_note")

            if (isDeleted) {
                viewModel.newNote = null
                viewModel.updateNoteUi()
            }
        }
    }

    // MARK: - UI Setup

    override fun setupViews() = binding.run {
        toolbar.applyTopPaddingInsets()
        nestedScrollView.applyBottomMarginOffset()
    }

    override fun setupBindings() = binding.run {
        punchOverlapRV.setupVerticalList(adapter = punchOverlapAdapter)
    }

    /**
     * All click handlers are attached here, after the base class's setupWindowInsets has run.
     */
    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding.run {

            // Toolbar
            toolbar.setOnBackBtnClickListener {
                viewModel.onBackToTimeClockClick()
            }

            // Date, Start Time, End Time
            dateSelectedText.setOnSingleClick { viewModel.datePicker.value = DatePickerConstraints.createNoFutureDatesConstraints() }
            // A time picker is opened by copying the current start or end Calendar into the picker
            // LiveData, and the observer builds the picker from that hour and minute. The date row
            // works the same way, posting constraints that allow no future dates.
            clockInSelectedText.setOnSingleClick { viewModel.run { startTimePicker.value = startTime } }
            clockOutSelectedText.setOnSingleClick { viewModel.run { endTimePicker.value = endTime } }

            // Add Time
            addTimeButton.setOnSingleClick {
                // Validation flags are cleared and the loader is shown before addTime starts.
                // addTime runs in viewModelScope, which is tied to the view model and not to the
                // fragment's view.
                viewModel.run {
                    resetValidation()
                    showLoading()
                    viewModelScope.launch { addTime() }
                }
            }

            // Project and Employee Selection
            selectProjectContainer.setOnSingleClick { viewModel.onProjectTitleClick() }
            changeProjectBtn.setOnSingleClick { viewModel.onProjectTitleClick() }
            selectEmployeeContainer.setOnSingleClick { viewModel.onSelectEmployeeClick() }
            // Removing a chip works in two halves. messageEvent carries the userId so that its
            // observer removes the chip view whose tag equals that id. The user and the user's
            // overlaps are then dropped from the view model.
            chipGroup.chipItemClick = { model ->
                viewModel.run {
                    messageEvent.value = model.userId
                    val userId = model.userId
                    // removeIf drops every entry with that id, so duplicates of the same user are
                    // removed too.
                    userList.removeIf { it.id == userId }
                    removeUserOverlaps(model.userId)
                    // When the last user is removed, hasNoUsers turns true and navigateEvent
                    // clears any chips still in the group.
                    if (userList.isEmpty()) {
                        hasNoUsers.value = userList.isEmpty()
                        navigateEvent.call()
                    }
                    updateSaveButtonVisibility()
                    updateOverlapCardVisibility()
                }
            }

            // Note
            includedHeader.noteCV.setOnSingleClick {
                // A new note starts from the selected date with the add-note flow type and empty
                // text. The note card below instead passes currentNote with the edit flow type.
                viewModel.navigateTo(
                    EnterNoteAction(viewModel.selectedDate(), NoteFlowType.ADD_TIME_ADD_NOTE, null, "", null)
                )
            }

            noteCard.setOnSingleClick {
                viewModel.navigateTo(
                    EditNoteAction(viewModel.currentNote(), NoteFlowType.ADD_TIME_EDIT_NOTE, null)
                )
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.run {

            punchOverLapsList.observe(viewLifecycleOwner) {
                punchOverlapAdapter.submitList(it)
            }

            projectTitle.observe(viewLifecycleOwner) { binding.projectName.text = it }
            // projectIcon holds a drawable resource id, which is passed by method reference to
            // setStartDrawableRes on the project name.
            projectIcon.observe(viewLifecycleOwner, binding.projectName::setStartDrawableRes)

            projectAddress.observe(viewLifecycleOwner) { binding.projectAddressText.text = it }

            statusText.observe(viewLifecycleOwner) { binding.statusLabel.text = it }
            statusTextColor.observe(viewLifecycleOwner) {
                binding.statusLabel.setTextColor(ContextCompat.getColor(requireContext(), it))
            }

            // LocationAddressFormatter turns the project address into a path, which is then loaded
            // into the icon with default ImageLoadOptions.
            projectLocation.observe(viewLifecycleOwner) { address ->
                val folderPath = LocationAddressFormatter.format(address, requireContext())
                binding.icon.loadUrlWithTransform(folderPath, null, ImageLoadOptions())
            }

            canSave.observe(viewLifecycleOwner) {
                binding.addTimeButton.visibility = if (it) View.VISIBLE else View.GONE
            }

            dateText.observe(viewLifecycleOwner) { binding.dateSelectedText.text = it }

            startTimeText.observe(viewLifecycleOwner) { binding.clockInSelectedText.text = it }

            endTimeText.observe(viewLifecycleOwner) { binding.clockOutSelectedText.text = it }

            // Each constraints value builds and shows a new picker. The chosen date, a Long in UTC
            // milliseconds, reaches handleDateSelection only when the positive button is pressed.
            datePicker.observe(viewLifecycleOwner) { constraints ->

                val datePicker = MaterialDatePicker.Builder
                    .datePicker()
                    .setTitleText(2132018063)
                    .setCalendarConstraints(constraints)
                    .build()

                datePicker.show(childFragmentManager, MaterialDatePicker::class.java.canonicalName)

                val listener = MaterialPickerOnPositiveButtonClickListener<Long> {
                    viewModel.handleDateSelection(it)
                }

                datePicker.addOnPositiveButtonClickListener(listener)
            }

            // The picker displays a 12-hour clock but is preset from HOUR_OF_DAY, which runs from
            // 0 to 23. picker.hour is reported in 24-hour form as well: choosing 2:30 PM passes
            // hour 14 and minute 30.
            startTimePicker.observe(viewLifecycleOwner) { calendar ->
                val picker = MaterialTimePicker.Builder()
                    .setHour(calendar.get(Calendar.HOUR_OF_DAY))
                    .setMinute(calendar.get(Calendar.MINUTE))
                    .setTimeFormat(TimeFormat.CLOCK_12H)
                    .build()
                picker.show(childFragmentManager, MaterialTimePicker::class.java.canonicalName)

                val listener = View.OnClickListener {
                    viewModel.updateStartTimeSelection(picker.hour, picker.minute)
                }

                picker.addOnPositiveButtonClickListener(listener)
            }

            // This matches the start picker, except that the result goes to
            // updateEndTimeSelection.
            endTimePicker.observe(viewLifecycleOwner) { calendar ->
                val picker = MaterialTimePicker.Builder()
                    .setHour(calendar.get(Calendar.HOUR_OF_DAY))
                    .setMinute(calendar.get(Calendar.MINUTE))
                    .setTimeFormat(TimeFormat.CLOCK_12H)
                    .build()
                picker.show(childFragmentManager, MaterialTimePicker::class.java.canonicalName)

                val listener = View.OnClickListener {
                    viewModel.updateEndTimeSelection(picker.hour, picker.minute)
                }

                picker.addOnPositiveButtonClickListener(listener)
            }

            showErrorStartEndTimeEvent.observe(viewLifecycleOwner) {
                // The scroll is posted so that it runs after pending layout, which lets
                // fullScroll(FOCUS_DOWN) reach the true bottom of the form.
                binding.nestedScrollView.post { binding.nestedScrollView.fullScroll(View.FOCUS_DOWN) }
            }

            projectSelected.observe(viewLifecycleOwner) {
                binding.selectedProjectAndChangeBtnContainer.visibility = if (it) View.VISIBLE else View.GONE
            }
            projectLoaded.observe(viewLifecycleOwner) {
                binding.selectProjectContainer.visibility = if (it) View.VISIBLE else View.GONE
            }

            userChipsList.observe(viewLifecycleOwner) { binding.chipGroup.addUserChips(it) }

            // Each vibrateEvent appends a "+" chip with no close icon to the end of the chip
            // group, and tapping it reopens employee selection. Its sizes and colours come from
            // resource ids.
            vibrateEvent.observe(viewLifecycleOwner) {
                binding.chipGroup.run {
                    addView(
                        Chip(requireContext(), null).apply {
                            chipCornerRadius = resources.getDimension(2131165331)
                            chipStartPadding = resources.getDimension(2131165915)
                            chipEndPadding = resources.getDimension(2131165915)
                            isCloseIconVisible = false
                            text = "+"
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(2131166327))
                            chipStrokeColor = ContextCompat.getColorStateList(requireContext(), 2131099759)
                            setTextColor(ContextCompat.getColorStateList(requireContext(), 2131099759))
                            setOnSingleClickButton { viewModel.onSelectEmployeeClick() }
                        }
                    )
                }
            }

            // hasNoUsers drives two views in opposite ways. True shows selectEmployeeBtn and hides
            // chipsContainer, and false does the reverse.
            hasNoUsers.observe(viewLifecycleOwner) { binding.selectEmployeeBtn.visibility = if (it) View.VISIBLE else View.GONE }
            hasNoUsers.observe(viewLifecycleOwner) { binding.chipsContainer.visibility = if (!it) View.VISIBLE else View.GONE }

            navigateEvent.observe(viewLifecycleOwner) {
                binding.chipGroup.removeAllViews()
            }

            messageEvent.observe(viewLifecycleOwner) { userId ->
                binding.chipGroup.run {
                    removeView(findViewWithTag<View>(userId))
                }
            }

            overlappedCardVisible.observe(viewLifecycleOwner) {
                binding.overlappedPunchesCard.visibility = if (it) View.VISIBLE else View.GONE
            }

            changeProjectVisible.observe(viewLifecycleOwner) {
                binding.changeProjectBtn.visibility = if (it) View.VISIBLE else View.GONE
            }

            // This mapping is inverted: when employee selection is enabled the overlay is hidden,
            // and when it is disabled the overlay is shown.
            employeeSelectionEnabled.observe(viewLifecycleOwner) {
                binding.selectEmployeeOverlay.visibility = if (it) View.GONE else View.VISIBLE
            }

            // isNoteNotExists shows the add-note header card and isNoteExist shows the filled note
            // card.
            isNoteNotExists.observe(viewLifecycleOwner) {
                binding.includedHeader.noteCV.visibility = if (it) View.VISIBLE else View.GONE
            }

            isNoteExist.observe(viewLifecycleOwner) { binding.noteCard.visibility = if (it) View.VISIBLE else View.GONE }

            // A null noteState is ignored, so the card keeps whatever data it was last given.
            noteState.observe(viewLifecycleOwner) { note ->
                note?.let { binding.noteCard.setData(it) }
            }
        }
    }
}
