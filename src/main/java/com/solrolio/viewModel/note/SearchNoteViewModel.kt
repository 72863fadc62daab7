/*
 * Loads one project's notes, runs searches over them and publishes the result as a grouped list
 * for display. fetchNotes gets the notes for the projectId held in the saved state and keeps them
 * in allNotes. The searcher's onSearch callback sends each query to searchNotes. loadAllNotes and
 * handleEditedNote show the last search results, or the cached notes when that search found
 * nothing. Every path ends in publishGroupedItems, which puts pinned notes first and groups the
 * rest by calendar day, newest first, then emits the list and a scroll-to-top event.
 */
package com.solrolio.viewModel.note

import items.ListItem
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseViewModel
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.note.Note
import helper.NoteMapper
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import noteargs.SearchNoteArgs
import noteitem.HeaderItem
import app.item.NoteItem
import repository.NotesRepository
import app.search.NotesSearcher
import app.core.DateTimeHelper
import java.util.Calendar
import java.util.Date

class SearchNoteViewModel(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    private val notesRepository: NotesRepository,
    private val notesHelper: NoteMapper,
    private val notesSearcher: NotesSearcher,
    private val dateTimeUtils: DateTimeHelper
) : BaseViewModel() {

    private val _noteItems = MutableLiveData<List<ListItem<*>>>()
    val noteItems: LiveData<List<ListItem<*>>> = _noteItems

    val dismissEvent = SingleLiveEvent<Unit>()
    val scrollToPositionEvent = SingleLiveEvent<Int>()

    /**
     * Building the view model throws IllegalArgumentException if projectId is absent from the
     * saved state or stored as null, so it cannot exist without a project.
     */
    private val args: SearchNoteArgs = run {
        if (!savedStateHandle.contains("projectId")) {
            throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
        }
        val projectId = savedStateHandle.get<String>("projectId")
            ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
        SearchNoteArgs(projectId)
    }
    /**
     * Cache of the last successful fetch: fetchNotes replaces its whole content, while
     * handleEditedNote swaps single entries in place.
     */
    private val allNotes = arrayListOf<Note>()

    init {
        // Registered during construction, so the searcher can route queries here from the start.
        notesSearcher.onSearch = { query -> searchNotes(query) }
    }

    /**
     * On Success the cache is replaced and the same list is returned. On Error only handleError
     * runs, so the cache keeps its previous content and an empty list is returned.
     */
    suspend fun fetchNotes(): List<Note> {
        when (val result = notesRepository.getNotes(args.projectId)) {
            is DataSourceResult.Success -> {
                val response = result.data
                // A null response body counts as no notes, which also empties the cache.
                val notes = response?.notes ?: arrayListOf()
                allNotes.clear()
                allNotes.addAll(notes)
                return notes
            }

            is DataSourceResult.Error -> {
                handleError(result.dataSourceError)
            }
        }
        return arrayListOf()
    }

    suspend fun searchNotes(query: String) {
        val filteredNotes = notesSearcher.search(query)
        publishGroupedItems(notesHelper.toNoteList(filteredNotes))
    }

    suspend fun loadAllNotes() {
        val searchedNotes = notesSearcher.getLastResults()
        // When the searcher has no last results, the full cache is shown instead, so a search that
        // matched nothing falls back to every note.
        publishGroupedItems(if (searchedNotes.isNotEmpty()) notesHelper.toNoteList(searchedNotes) else allNotes)
    }

    /**
     * Only the first element with the same _id is replaced. A note whose _id is not in the list is
     * not added, and the list stays unchanged.
     */
    fun replaceNote(list: ArrayList<Note>, changedNote: Note) {
        val index = list.indexOfFirst { it._id == changedNote._id }
        if (index != -1) {
            list[index] = changedNote
        }
    }

    fun handleEditedNote(bundle: Bundle) {
        // From API 33 on, the typed getParcelable is used. Older versions use the untyped call
        // with a safe cast, so a value that is not a Note becomes null and is ignored.
        val note = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("edited_note", Note::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("edited_note") as? Note
        }
        note?.let { editedNote ->
            clearError()
            // The replacement runs before the reload, so the cache that loadAllNotes may fall back
            // to already holds the edited note.
            viewModelScope.launch {
                replaceNote(allNotes, editedNote)
                loadAllNotes()
            }
        }
    }

    fun publishGroupedItems(notes: ArrayList<Note>) {
        val pinnedNotes = mutableListOf<Note>()
        val regularNotes = mutableListOf<Note>()
        notes.forEach {
            if (it.isPinned) {
                pinnedNotes.add(it)
            } else {
                regularNotes.add(it)
            }
        }
        // Pinned notes keep their input order; only the regular notes are sorted newest first.
        val sorted = regularNotes.sortedByDescending { it.date }
        // Notes are grouped per calendar day (day of year followed by year)
        val groupedNotes = sorted.groupBy {
            val dateMillis = it.date
            val date = dateTimeUtils.parseDate(dateMillis)
            val dayOfYear = Calendar.getInstance().apply { time = date }
            // The key joins the day of year and the year with no separator; for example, day 5 of
            // 2024 gives "52024". groupBy keeps the first-seen key order, so groups follow the
            // descending sort and the newest day comes first.
            val dayOfYearString = "${dayOfYear[Calendar.DAY_OF_YEAR]}${dayOfYear[Calendar.YEAR]}"
            dayOfYearString
        }

        val groupedItems = mutableListOf<ListItem<*>>()

        if (pinnedNotes.isNotEmpty()) {
            groupedItems.add(HeaderItem(resources.getString(R.string.notes_pinned_title)))
            pinnedNotes.forEach { groupedItems.add(NoteItem(it)) }
        }
        groupedNotes.forEach { (_, groupNotes) ->
            if (groupNotes.isNotEmpty()) {
                val firstNote = groupNotes.first()
                // The header uses the first note of the group, which is its newest after the sort,
                // formatted as "<formatDay>, <punchFormat>".
                val actualDate: Date = dateTimeUtils.parseDate(firstNote.date)
                val dayOfWeek = dateTimeUtils.formatDay(actualDate)
                val formattedTime = dateTimeUtils.punchFormat.format(actualDate)
                val headerTitle = "$dayOfWeek, $formattedTime"
                groupedItems.add(HeaderItem(headerTitle))
                groupNotes.sortedByDescending { it.date }.forEach { groupedItems.add(NoteItem(it)) }
            }
        }

        // Setting the value replaces the whole list, including the pinned section, on each
        // publish.
        _noteItems.value = if (groupedItems.isEmpty()) arrayListOf() else groupedItems
        // Each publish asks the list to return to position 0.
        viewModelScope.launch { scrollToPositionEvent.value = 0 }
    }
}
