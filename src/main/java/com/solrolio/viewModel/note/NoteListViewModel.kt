/*
 * Loads a project's notes and turns them into a flat list of header and note rows for display. The
 * project id and an optional timezone come from saved state when the view model is built, and
 * loading starts at once from init. A successful fetch is mapped through NoteMapper and kept in
 * notes. It is then posted to items as pinned notes first, followed by unpinned notes grouped by
 * day, newest first. An edited note arriving in a Bundle is saved through NotesRepository and, on
 * success, triggers a full reload.
 */
package com.solrolio.viewModel.note

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.note.Note
import da.NoteMapper
import kotlinx.coroutines.launch
import items.ListItem
import analytics.AnalyticsTracker
import mg.HeaderItem
import app.item.NoteItem
import app.onboarding3.BaseViewModel
import w9.NotesRepository
import xd.ProjectParams
import app.core.DateTimeHelper
import java.util.ArrayList
import java.util.Calendar

class NoteListViewModel (
    savedStateHandle: SavedStateHandle,
    private val repository: NotesRepository,
    private val notesHelper: NoteMapper,
    private val analytics: AnalyticsTracker,
    private val dateTimeUtils: DateTimeHelper,
    private val resources: Resources
) : BaseViewModel() {

    /**
     * Rows are the HeaderItem and NoteItem entries built by groupNotesByDate.
     */
    val items = MutableLiveData<List<ListItem<*>>>()
    val isEmpty = MutableLiveData<Boolean>()
    val showEmptyState = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()

    /**
     * This is ready before the init block runs loadNotes, because property initializers run in
     * declaration order. A missing or null "projectId" throws, while a missing "projectTimezone"
     * just yields null.
     */
    private val projectParams = run {
        if (!savedStateHandle.contains("projectId")) {
            throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
        }
        val projectId = savedStateHandle.get<String>("projectId")
            ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
        val projectTimezone = if (savedStateHandle.contains("projectTimezone")) savedStateHandle.get<String>("projectTimezone") else null
        ProjectParams(projectId, projectTimezone)
    }
    var notes = listOf<Note>()

    init {
        loadNotes()
    }

    private fun loadNotes() {
        viewModelScope.launch {
            when (val result = repository.getNotes(projectParams.projectId)) {
                is DataSourceResult.Error -> {
                    handleError(result.dataSourceError)
                }
                is DataSourceResult.Success -> {
                    // A null payload skips both the mapping and the message, so items keeps its
                    // previous value.
                    result.data?.run {
                        if (this.success) {
                            val mappedNotes = notesHelper.map(notes = this.notes)
                            this@NoteListViewModel.notes = mappedNotes
                            items.postValue(groupNotesByDate(mappedNotes))
                        } else {
                            showMessage(message)
                        }
                    }
                    // Emptiness is read from the unmapped response, so a null payload or a missing
                    // notes list counts as empty.
                    val isListEmpty = result.data?.notes.isNullOrEmpty()
                    isEmpty.value = isListEmpty
                    showEmptyState.value = isListEmpty
                    isLoading.value = false
                    onLoadComplete()
                }
            }
        }
    }

    fun handleEditedNote(bundle: Bundle) {
        // On API 33 and later the typed getParcelable overload is used, and older versions cast
        // the untyped result. Either way, a missing key or a value of another type gives null, and
        // then nothing happens.
        val note = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            bundle.getParcelable("edited_note", Note::class .java)
        else
            bundle.getParcelable("edited_note") as?Note


        note?.let {
            clearErrors()
            viewModelScope.launch {
                // save the edited note, then refresh the list
                when (val result = repository.updateNote(it)) {
                    is DataSourceResult.Error -> handleError(result.dataSourceError)
                    is DataSourceResult.Success -> loadNotes()
                }
            }

        }
    }

    private fun groupNotesByDate(notes: ArrayList<Note>): ArrayList<ListItem<*>> {

        // separate pinned notes
        val pinned = ArrayList<Note>()
        val unpinned = ArrayList<Note>()

        // Pinned notes keep the order the mapper returned and are not split by day.
        notes.forEach {
            if(it.isPinned){
                pinned.add(it)
            } else {
                unpinned.add(it)
            }
        }

        // group unpinned notes by day
        var unpinnedNotes = unpinned.sortedByDescending { it.date }
        // The key joins day of year and year, so 5 January 2024 gives "52024". groupBy keeps keys
        // in first-seen order, so after the descending sort the day sections also come out newest
        // first.
        val grouped = unpinnedNotes.groupBy { note ->
            val date = dateTimeUtils.parseDate(note.date)
            val cal = Calendar.getInstance()
            cal.time = date
            "${cal[Calendar.DAY_OF_YEAR]}${cal[Calendar.YEAR]}"
        }

        val listItems: ArrayList<ListItem<*>> = arrayListOf()
        if(pinned.isNotEmpty()){
            listItems.add(HeaderItem(resources.getString(R.string.notes_pinned_title)))
        }
        pinned.forEach {
            listItems.add(NoteItem(it))
        }

        for (entry in grouped) {
            if (entry.value.isNotEmpty()) {
                val date = dateTimeUtils.parseDate(entry.value.first().date)
                // Each header uses the first note of its day, formatted with formatDate and
                // punchFormat and joined by a comma.
                val formattedDate = "${dateTimeUtils.formatDate(date)}, ${dateTimeUtils.punchFormat.format(date)}"

                listItems.add(HeaderItem(formattedDate))

                for (note in entry.value.sortedByDescending { it.date }) {
                    listItems.add(NoteItem(note))
                }
            }
        }

        return listItems

    }


}
