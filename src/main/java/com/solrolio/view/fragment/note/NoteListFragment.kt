/*
 * Shows a project's notes in a list with sticky headers and sends every user action to
 * NoteListViewModel2. The setup hooks handle three jobs: they pad views for window insets, they
 * attach click handlers that add notes or navigate, and they observe LiveData that toggles the
 * empty state, search field, shimmer and info banner. Adapter callbacks are small function objects
 * that hold the view model. Deletion takes two steps: the adapter's delete callback opens a
 * confirmation dialog, and the dialog's result comes back through a fragment result listener.
 * Pinning changes the helper's id set, saves it and rebuilds the displayed list.
 */
package com.solrolio.view.fragment.note

import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.solrolio.databinding.FragmentNoteListBinding
import com.solrolio.entity.note.Note
import com.solrolio.enums.NoteFlowType
import dagger.hilt.android.AndroidEntryPoint
import app.notes.ui.NoteAdapter
import decoration.RoundedBorderDecoration
import kotlinx.coroutines.launch
import app.note.nav.ActionNotesListFragmentToConfirmDeleteNoteDialog
import app.note.nav.ActionNotesListFragmentToEditNoteFragment
import app.note.nav.ActionNotesListFragmentToSearchNoteFragment
import app.ui.applyBottomMarginInset
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.setOnSingleClick
import app.ui.setPaddingToViewBottom
import app.ui.setShimmerVisible
import app.ui.setupVerticalList
import app.notes2.NoteListViewModel2
import app.notes2.deleteNote

@AndroidEntryPoint
class NoteListFragment : Hilt_NoteListFragment<FragmentNoteListBinding>(FragmentNoteListBinding::inflate) {

    private lateinit var notesAdapter: NoteAdapter
    override val viewModel: NoteListViewModel2 by viewModels()

    override fun onPostSetup() {
        // Result of the delete confirmation dialog
        setFragmentResultListener("confirm.delete.note") { _, bundle ->
            if (bundle.getBoolean("key.action.confirm.result")) {
                // Deletion runs only when the dialog confirmed and the bundle carries a note id; a
                // missing id skips the loading state as well.
                bundle.getString("note.id")?.let { noteId ->
                    viewModel.showLoading()
                    // The delete call runs in the view model's scope, so it is tied to the view
                    // model's lifetime rather than the fragment view's.
                    viewModel.viewModelScope.launch {
                        viewModel.deleteNote(noteId)
                    }
                }
            }
        }
    }

    override fun setupViews() {
        with(binding) {
            toolbar.applyTopPaddingInsets()
            swipeRecyclerView.applyBottomPaddingInsets()
            plusBTN.applyBottomMarginInset()
            plusBTN.setPaddingToViewBottom(swipeRecyclerView)
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding.toolbar.setOnBackBtnClickListener { viewModel.onRetryClicked() }
        binding.plusBTN.setOnSingleClick { viewModel.addNote() }
        binding.addNoteBTN.setOnSingleClick { viewModel.addNote() }

        binding.searchClickArea.setOnSingleClick {
            val projectId = viewModel.projectArgs.projectId
            viewModel.navigateTo(
                ActionNotesListFragmentToSearchNoteFragment(
                    projectId = projectId,
                )
            )
        }

        // Writing the flag to preferences keeps the banner hidden later, and posting false drives
        // the observer below that hides it now.
        binding.infoBannerView.onCloseButtonClick = {
            viewModel.appPreferences.preferences.edit().putBoolean("is.notes.banner.visible", false).apply()
            viewModel.bannerVisible.postValue(false)
        }
    }


    override fun observeViewModel() {
        super.observeViewModel()

        // This observer uses the lateinit adapter, so it throws if a value arrives before
        // setupBindings has assigned notesAdapter.
        viewModel.notes.observe(viewLifecycleOwner) { notes ->
            notesAdapter.updateDataSet(notes)
        }

        viewModel.emptyState.observe(viewLifecycleOwner) { isVisible ->
            binding.emptyStateLayer.isVisible = isVisible
        }
        // Comparing with true treats a null value as hidden.
        viewModel.hasNotes.observe(viewLifecycleOwner) { isVisible ->
            binding.searchIL.isVisible = isVisible == true
        }
        viewModel.loading.observe(viewLifecycleOwner) { isVisible ->
            binding.shimmerLayout.setShimmerVisible(isVisible == true)
        }

        viewModel.bannerVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.infoBannerView.isVisible = isVisible
        }

    }

    override fun setupBindings() {
        // The adapter receives, in order, the pin toggle, the edit action, a lambda that opens the
        // delete confirmation for the note's _id, and a second edit action.
        NoteAdapter(
            PinNoteReference(viewModel),
            EditNoteFunction(viewModel),
            { note -> viewModel.navigateTo(
                ActionNotesListFragmentToConfirmDeleteNoteDialog(noteId = note._id)
                )
            },
            EditNoteListFunction(viewModel),
        ).apply {
            setStickyHeaders(true)
            setDisplayHeadersAtStartUp(true)
            // Keeps the adapter in the field so the notes observer can push new data sets into it.
            notesAdapter = this@apply
        }.also {
            with(binding) {
                swipeRecyclerView.setupVerticalList(
                    it, RoundedBorderDecoration(requireContext())
                )
            }
        }
    }

    /**
     * Opens the note editor in the NOTE_LIST_EDIT_NOTE flow with no punch; EditNoteListFunction
     * below navigates the same way.
     */
    private class EditNoteFunction(
        private val vm : NoteListViewModel2
    ) : (Note) -> Unit {
        override fun invoke(note: Note) {
            vm.navigateTo(
                ActionNotesListFragmentToEditNoteFragment(
                    note = note,
                    noteFlow = NoteFlowType.NOTE_LIST_EDIT_NOTE,
                    punch = null
                )
            )
        }
    }

    private class EditNoteListFunction(
        private val vm : NoteListViewModel2
    ) : (Note) -> Unit {
        override fun invoke(note: Note) {
            vm.navigateTo(
                ActionNotesListFragmentToEditNoteFragment(
                    note = note,
                    noteFlow = NoteFlowType.NOTE_LIST_EDIT_NOTE,
                    punch = null
                )
            )
        }
    }

    private class PinNoteReference(
        private val vm: NoteListViewModel2
    ) : (Note) -> Unit {
        /**
         * For example, tapping a pinned note with id "a" removes "a" from the set and saves the
         * set under "pinned_notes". markPinnedNotes then flags allNotes again, and the rebuilt
         * items go to notes, which refreshes the adapter through its observer.
         */
        override fun invoke(note: Note) {
            // Toggles the pin state and persists the pinned ids
            if (note.isPinned) {
                vm.notesHelper.apply {
                    pinnedNoteIds.remove(note._id)
                    appPreferences.preferences.edit().putStringSet("pinned_notes", pinnedNoteIds).apply()
                }
            } else {
                vm.notesHelper.apply {
                    pinnedNoteIds.add(note._id)
                    appPreferences.preferences.edit().putStringSet("pinned_notes", pinnedNoteIds).apply()
                }
            }
            vm.allNotes = vm.notesHelper.markPinnedNotes(vm.allNotes)
            // Assigning value rather than posting updates the list at once, which LiveData only
            // allows on the main thread.
            vm.notes.value = vm.buildListItems(vm.allNotes)
        }
    }
}
