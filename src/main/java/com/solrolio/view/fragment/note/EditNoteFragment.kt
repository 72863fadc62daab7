/*
 * Screen for editing one note's text, date and linked punches, with the state held in
 * EditNoteViewModel and the fragment only wiring views to it. Typing copies the text into the view
 * model's message, and Save reads it back, trims it into viewModel.note and then either returns a
 * NewNote to the caller or saves, depending on noteEditingMode. Delete opens a confirmation dialog
 * whose answer comes back through the "confirm.delete.note" fragment result. LiveData observers
 * tied to the view lifecycle push dates, the avatar, visibility flags and the punch list back into
 * the views.
 */
package com.solrolio.view.fragment.note

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope

import app.punch.adapter.EvsaRiaAdapter
import decoration.SpacingDecoration
import app.notes2.ClearErrorAfterDelay
import app.notes2.EditNoteViewModel
import app.notes2.saveNote
import app.notes2.NoteSaver
import app.notes2.SamePunchPredicate
import app.ui.applyBottomMarginInset
import app.ui.applyTopPaddingInsets
import app.ui.isNonEmpty
import app.ui.removeFirstMatching
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import app.ui.showConstrainedDatePicker
import app.ui.showKeyboard
import app.ui.setTextIfChanged
import app.note.nav.ActionEditNoteFragmentToConfirmDeleteNoteDialog

import com.solrolio.R
import com.solrolio.databinding.FragmentEditNoteBinding
import com.solrolio.entity.note.NewNote
import com.solrolio.enums.NoteFlowType

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * Hilt injects dependencies through the generated Hilt_EditNoteFragment base, which receives
 * BindingInflater to build the view binding.
 */
@AndroidEntryPoint
class EditNoteFragment : Hilt_EditNoteFragment<FragmentEditNoteBinding>(BindingInflater) {

    /**
     * Scoped to this fragment and created lazily on first access, so the lambdas below all share
     * one instance.
     */
    override val viewModel: EditNoteViewModel by viewModels()

    // Punch adapter for displaying linked punches.
    // Provides a detach callback that removes the punch locally and updates the UI.
    private val punchAdapter = EvsaRiaAdapter { punch ->
        val punches = viewModel.punches
        // Removes only the first punch matching SamePunchPredicate from the view model's mutable
        // list.
        punches.removeFirstMatching(SamePunchPredicate(punch))
        // Posts a copy made by toList, so later removals from viewModel.punches do not change a
        // list already handed to the adapter; postValue delivers asynchronously on the main
        // thread.
        viewModel.linkedPunches.postValue(punches.toList())
        // Hides the linked-punch group once the list is empty, e.g. detaching the only punch
        // leaves size 0 and posts false.
        viewModel.linkedPunchGroupVisible.postValue(punches.isNotEmpty())
    }
    /**
     * Function object passed to the base constructor; the third argument is the attach-to-parent
     * flag forwarded to inflate.
     */
    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditNoteBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentEditNoteBinding {
            return FragmentEditNoteBinding.inflate(p1, p2, p3)
        }
    }

    override fun onPostSetup() {
        // Receives the answer of the dialog opened by the delete button; getBoolean returns false
        // when the key is missing, so an absent result counts as not confirmed.
        setFragmentResultListener("confirm.delete.note") { _, bundle ->
            when (viewModel.noteEditingMode) {
                // In add mode no note id is read; a confirmed result only runs
                // ClearErrorAfterDelay in the view model's scope.
                NoteFlowType.ADD_TIME_EDIT_NOTE -> {
                    val confirmed = bundle.getBoolean("key.action.confirm.result")
                    if (confirmed) {
                        viewModel.viewModelScope.launch { ClearErrorAfterDelay(viewModel).clearError() }
                    }
                }

                NoteFlowType.EDIT_TIME_EDIT_NOTE -> {
                    val confirmed = bundle.getBoolean("key.action.confirm.result")
                    if (confirmed) {
                        // getString gives null when the dialog sent no id, and loadNote is then
                        // skipped; the three branches that follow repeat this same logic for their
                        // modes.
                        val deletedNoteId = bundle.getString("note.id")
                        if (deletedNoteId != null) {
                            viewModel.loadNote(deletedNoteId)
                        }
                    }
                }

                NoteFlowType.ON_CLOCK_EDIT_NOTE -> {
                    val confirmed = bundle.getBoolean("key.action.confirm.result")
                    if (confirmed) {
                        val deletedNoteId = bundle.getString("note.id")
                        if (deletedNoteId != null) {
                            viewModel.loadNote(deletedNoteId)
                        }
                    }
                }

                NoteFlowType.NOTE_LIST_EDIT_NOTE -> {
                    val confirmed = bundle.getBoolean("key.action.confirm.result")
                    if (confirmed) {
                        val deletedNoteId = bundle.getString("note.id")
                        if (deletedNoteId != null) {
                            viewModel.loadNote(deletedNoteId)
                        }
                    }
                }

                NoteFlowType.NOTE_SEARCH_EDIT_NOTE -> {
                    val confirmed = bundle.getBoolean("key.action.confirm.result")
                    if (confirmed) {
                        val deletedNoteId = bundle.getString("note.id")
                        if (deletedNoteId != null) {
                            viewModel.loadNote(deletedNoteId)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Applies system-bar insets so the toolbar clears the status bar and the bottom buttons clear
     * the navigation bar.
     */
    override fun setupViews() = with(binding) {
        toolbar.applyTopPaddingInsets()
        cancelBtn.applyBottomMarginInset()
        deleteBtn.applyBottomMarginInset()
    }


    /**
     * The listeners are attached here, after the base inset setup runs.
     */
    override fun setupWindowInsets() {
        super.setupWindowInsets()
        with(binding) {
            // Keep view model message in sync as the user types.
            notesET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {}
                override fun afterTextChanged(s: Editable?) {
                    // Each edit copies the full text into the view model; the message observer
                    // writes it back through setTextIfChanged.
                    viewModel.setMessage(s.toString())
                }
            })
            // Close handler
            toolbar.setOnBackBtnClickListener {
                viewModel.navigateBack()
            }

            cancelBtn.setOnSingleClick {
                viewModel.navigateBack()
            }

            // Open date picker to allow the user to choose a note date.
            selectedDateTV.setOnSingleClick {
                // Setting this value triggers the datePickerEvent observer, which opens the picker
                // with these constraints.
                viewModel.datePickerEvent.value = viewModel.dateConstraintsProvider.createNoFutureDatesConstraints()
            }

            // Save changes handler
            saveChangesBtn.setOnSingleClick {
                val entered = viewModel.message.value
                // Saving is ignored while the message is null or fails isNonEmpty.
                if (entered != null && entered.isNonEmpty()) {
                    // Trailing and leading spaces are dropped, e.g. "  call back " is stored as
                    // "call back".
                    val noteText = entered.trim()
                            viewModel.note.note = noteText

                    when (viewModel.noteEditingMode) {
                        // Add mode persists nothing here: it packs the note and the linked punch
                        // ids into a NewNote and hands it back to the caller under "note_edited".
                        NoteFlowType.ADD_TIME_EDIT_NOTE -> {
                            val note = NewNote(
                                date = viewModel.note.date,
                                note = viewModel.note.note,
                                projectId = viewModel.note.projectId,
                                punches = viewModel.punches.map { it.id }
                            )
                            viewModel.postResult(bundleOf("edited_note" to note), "note_edited")
                            viewModel.finishEditing()
                        }

                        NoteFlowType.EDIT_TIME_EDIT_NOTE -> {
                            // The other modes show loading, then save inside viewModelScope so the
                            // coroutine is not tied to the fragment's view.
                            viewModel.showLoading()
                            viewModel.viewModelScope.launch { viewModel.saveNote() }
                        }

                        NoteFlowType.ON_CLOCK_EDIT_NOTE -> {
                            viewModel.showLoading()
                            viewModel.viewModelScope.launch { viewModel.saveNote() }
                        }

                        NoteFlowType.NOTE_LIST_EDIT_NOTE -> {
                            viewModel.showLoading()
                            // List and search modes save through NoteSaver, while the two modes
                            // above use the saveNote extension directly.
                            viewModel.viewModelScope.launch { NoteSaver(viewModel).saveNote() }
                        }

                        NoteFlowType.NOTE_SEARCH_EDIT_NOTE -> {
                            viewModel.showLoading()
                            viewModel.viewModelScope.launch { NoteSaver(viewModel).saveNote() }
                        }

                        else -> {}
                    }
                }
            }

            // Launch confirmation dialog before deleting the note.
            deleteBtn.setOnSingleClick {
                // The id goes to the confirmation dialog, whose answer returns to the listener
                // registered in onPostSetup.
                val noteId = viewModel.note._id
                viewModel.navigateTo(ActionEditNoteFragmentToConfirmDeleteNoteDialog(noteId))
            }
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so they are removed when the view is destroyed and
     * re-added with a new view.
     */
    override fun observeViewModel() = with(viewModel) {
        super.observeViewModel()
        dateText.observe(viewLifecycleOwner) { text -> binding.footerText.text = text }
        displayDate.observe(viewLifecycleOwner) { date -> binding.selectedDateTV.text = date }
        // The same display date feeds both date views; dateVisible and selectedDateVisible decide
        // which one shows.
        displayDate.observe(viewLifecycleOwner) { date -> binding.dateTV.text = date }
        user.observe(viewLifecycleOwner) { user ->
            binding.userAvatar.bindEmployee(
                employeeRoleType = user.role,
                name = user.name,
                imageUrl = user.photoURL,
                rightBottomIconRes = user.role.roleBadgeRes,
                showLeftTopIcon = false
            )
        }
        message.observe(viewLifecycleOwner) { msg -> binding.notesET.setTextIfChanged(msg) }
        // Each delivered constraints value opens a picker, and the chosen date is handled by
        // EditNoteDateChangeHandler with this fragment.
        datePickerEvent.observe(viewLifecycleOwner) { constraints ->
            showConstrainedDatePicker(
                constraints,
                EditNoteDateChangeHandler(this@EditNoteFragment)
            )
        }
        linkedPunchGroupVisible.observe(viewLifecycleOwner) { visible ->
            binding.linkedPunchGroup.isVisible = visible
        }
        // Fed by the detach callback above as well as by the view model.
        linkedPunches.observe(viewLifecycleOwner) { list ->
            punchAdapter.submitList(list)
        }
        dateVisible.observe(viewLifecycleOwner) { binding.dateTV.isVisible = it }
        selectedDateVisible.observe(viewLifecycleOwner) { binding.selectedDateTV.isVisible = it }
        saveChangesEnabled.observe(viewLifecycleOwner) {
            binding.saveChangesBtn.isEnabled = it
        }
    }

    override fun setupBindings() {
        // Resolves spacing_xl to whole pixels for the gap below each punch row.
        val spacingPx = resources.getDimensionPixelSize(R.dimen.spacing_xl)
        binding.linkedPunchRV.setupVerticalList(
            adapter = punchAdapter,
            decoration = SpacingDecoration(bottom = spacingPx)
        )
    }

    override fun onScreenReady() {
        // Focuses the note field with the keyboard once the screen is ready.
        binding.notesET.showKeyboard(viewLifecycleOwner)
    }

}
