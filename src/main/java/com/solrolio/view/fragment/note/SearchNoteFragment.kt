/*
 * Hosts the note search screen: typed text goes to syncNotes, the view model's notes LiveData
 * fills the adapter, and row actions go through the click handler classes. Results from other
 * screens arrive as fragment results keyed "note_edited", "note_deleted" and
 * "confirm.delete.note", each registered in onPostSetup. A scroll listener calls triggerResetNow
 * whenever the list comes to rest, and onDestroyView detaches it again. The base class receives
 * SearchNoteBindingInflater.instance, which it uses to create the layout binding.
 */
package com.solrolio.view.fragment.note

import app.notes.ui.NoteAdapter
import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.databinding.FragmentSearchNoteBinding
import com.solrolio.entity.note.Note
import dagger.hilt.android.AndroidEntryPoint
import decoration.RoundedBorderDecoration
import kotlinx.coroutines.launch
import app.note.nav.SearchNoteClickListener
import app.notes2.NoteListViewModel
import app.notes2.addNote
import app.notes2.refreshNotes
import app.notes2.syncNotes
import app.ui.applyBottomMarginOffset
import app.ui.applyTopMarginInsets
import app.ui.bindSearch
import app.ui.clearText
import ui.scrollToItem
import app.ui.setupVerticalList
import app.ui.showKeyboard

@AndroidEntryPoint
class SearchNoteFragment : Hilt_SearchNoteFragment<FragmentSearchNoteBinding>(SearchNoteBindingInflater.instance) {

    override val viewModel: NoteListViewModel by viewModels()
    /**
     * Built lazily, so the adapter and its handlers are created once, on first use. Both editClick
     * and itemClick open the edit screen; delete takes the fragment so it can reach the view
     * model.
     */
    private val adapter by lazy {
        NoteAdapter(
            pinClick = PinNoteClickHandler(viewModel),
            editClick = EditNoteClickHandler(viewModel),
            deleteClick = DeleteNoteClickHandler(this),
            itemClick = EditNoteClickHandler(viewModel)
        )
    }


    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the idle state counts, so a fling causes one reset when it settles, not one for
            // each dragging or settling change.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                viewModel.triggerResetNow()
            }
        }
    }

    override fun onPostSetup() {
        setFragmentResultListener("note_edited") { _, bundle ->
            val note = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("edited_note", Note::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("edited_note") as? Note
            }
            if (note != null) {
                viewModel.addNote(note)
            }
        }

        setFragmentResultListener("note_deleted") { _, bundle ->
            val deleted = bundle.getBoolean("deleted_note")
            // A missing key reads as false, so only an explicit true reloads the list.
            if (deleted) {
                viewModel.refreshNotes()
            }
        }

        setFragmentResultListener("confirm.delete.note") { _, result ->
            if (result.getBoolean("key.action.confirm.result")) {
                // Both a true confirmation flag and a non-null id are needed. Loading is shown
                // before the coroutine starts, and deleteNote runs in the view model's scope
                // rather than the view's.
                result.getString("note.id")?.let {
                    viewModel.showLoading()
                    viewModel.viewModelScope.launch { viewModel.deleteNote(it) }
                }
            }
        }
    }

    override fun setupViews() {
        binding.searchIL.applyTopMarginInsets()
        binding.swipeRecyclerView.applyBottomMarginOffset()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every emission hands the whole list to updateDataSet.
        viewModel.notes.observe(viewLifecycleOwner) { adapter.updateDataSet(it) }

        viewModel.messageEvent.observe(viewLifecycleOwner) {
            // The event's value is used as the scroll target in the list.
            binding.swipeRecyclerView.scrollToItem(it)
        }

        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            // A refresh empties the search box and drops its focus, so no old query text stays on
            // screen.
            binding.searchET.clearText()
            binding.searchET.clearFocus()
        }
    }

    override fun setupBindings() {
        binding.swipeRecyclerView.setupVerticalList(adapter, RoundedBorderDecoration(requireContext()))

        binding.searchET.bindSearch(viewLifecycleOwner) {
            // Each search text reported by bindSearch is passed to syncNotes.
            viewModel.syncNotes(it)
        }

        binding.searchET.showKeyboard(viewLifecycleOwner)

        binding.swipeRecyclerView.addOnScrollListener(scrollListener)

        binding.searchIL.setEndIconOnClickListener(
            SearchNoteClickListener(this)
        )
    }

    override fun onScreenReady() {
        binding.searchET.showKeyboard(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Pairs with addOnScrollListener in setupBindings. The listener is a fragment field that
        // outlives the view, so it is detached from each old list.
        binding.swipeRecyclerView.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    /**
     * A stateless function object the base class calls to inflate the binding; instance is one
     * shared copy, passed in the superclass constructor call.
     */
    class SearchNoteBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchNoteBinding {

        companion object {
            val instance = SearchNoteBindingInflater()
        }

        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean
        ): FragmentSearchNoteBinding {
            return FragmentSearchNoteBinding.inflate(inflater, container, attachToRoot)
        }
    }
}
