/*
 * Backs a note search screen for one project. The project comes from the projectId saved-state
 * argument. loadNotes fetches every note into allNotes and the searcher's list. searchNotes and
 * reloadFilteredNotes then narrow that list, mark pinned notes and rebuild the flat list of
 * headers and rows in notes. deleteNote removes a note through the repository, drops it from both
 * lists and reruns the current query. loadNotes must run before searching, or there is nothing to
 * match.
 */
package app.notes2

import com.solrolio.R
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.camera.NotePinHelper
import app.core.DateTimeHelper
import app.livedata.SingleLiveEvent
import app.item.NoteItem
import app.item.TitleItem
import items.ListItem
import app.note.nav.SearchNoteFragmentArgs
import app.onboarding3.BaseViewModel
import app.sync2.ClockRepository
import app.sync2.LookupLambda
import app.sync2.ProjectFetchLambda
import app.search.NotesSearcher
import app.ui.replaceAll
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.note.Note
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoteListViewModel(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    private val noteRepository: ClockRepository,
    val notesHelper: NotePinHelper,
    val notesSearcher: NotesSearcher,
    private val dateTimeUtils: DateTimeHelper
) : BaseViewModel() {

    private val _notes = MutableLiveData<List<ListItem<*>>>()
    val notes: LiveData<List<ListItem<*>>> = _notes

    val refreshEvent = SingleLiveEvent<Unit>()
    val messageEvent = SingleLiveEvent<Int>()

    /**
     * Fails fast at construction when projectId is absent or null, mirroring the generated
     * navigation-args checks.
     */
    private val args = run {
        if (!savedStateHandle.contains("projectId")) {
            throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
        }
        val projectId = savedStateHandle.get<String>("projectId")
            ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
        SearchNoteFragmentArgs(projectId)
    }

    val allNotes = mutableListOf<Note>()

    init {
        // Lets the searcher trigger a fresh fetch itself, for example when searchOrReloadData
        // decides to reload.
        notesSearcher.reloadCallback = { loadNotes() }
    }

    suspend fun loadNotes() {
        val freshNotes = fetchNotes()
        notesSearcher.notes.replaceAll(freshNotes)
        // Both lists get the same contents, so a later reset to allNotes matches what the searcher
        // holds.
        allNotes.replaceAll(freshNotes)
    }

    suspend fun searchNotes(query: String) {
        val matchingNotes = notesSearcher.searchOrReloadData(query)
        val markedNotes = notesHelper.markPinnedNotes(matchingNotes)
        buildNoteListItems(markedNotes)
    }

    suspend fun reloadFilteredNotes() {
        val filteredNotes = notesSearcher.applyDateFilter()
        // When the date filter matches nothing, the full allNotes list is shown instead, and it
        // skips pin marking.
        val finalList = if (filteredNotes.isNotEmpty()) notesHelper.markPinnedNotes(filteredNotes) else allNotes
        buildNoteListItems(finalList)
    }

    @JvmName("replaceNoteInList")
    fun replaceNote(list: MutableList<Note>, note: Note) = list.replaceNote(note)

    private fun MutableList<Note>.replaceNote(note: Note) {
        // Matches on _id, and only the first match is replaced. An unknown note leaves the list
        // unchanged.
        val idx = indexOfFirst { it._id == note._id }
        if (idx != -1) this[idx] = note
    }

    /**
     * Deletes the note the dialog confirmed and rebuilds the search results without it.
     */
    suspend fun deleteNote(noteId: String) {
        when (val result = noteRepository.apiCall(ProjectFetchLambda(noteRepository, noteId))) {
            is DataSourceResult.Success -> {
                // Removed locally only after the server confirms, so a failed delete keeps the
                // note visible.
                allNotes.removeAll { it._id == noteId }
                notesSearcher.notes.removeAll { it._id == noteId }
                // Reruns the last query, so the visible results stay filtered the way the user
                // left them.
                searchNotes(notesSearcher.query)
                hideLoading()
            }
            is DataSourceResult.Error -> handleError(result.dataSourceError)
        }
    }

    private suspend fun fetchNotes(): List<Note> {
        val result = noteRepository.apiCall(
            LookupLambda(noteRepository, args.projectId, null, null)
        )

        return when (result) {
            is DataSourceResult.Success -> {
                // A success with no data yields an empty list, the same as an error, so callers
                // never receive null.
                result.data?.notes ?: ArrayList()
            }
            is DataSourceResult.Error -> {
                handleError(result.dataSourceError)
                ArrayList()
            }
        }

    }

    /**
     * Builds the display list in this order: a pins header and the pinned notes, then one header
     * per calendar day followed by that day's notes.
     */
    private fun buildNoteListItems(notes: MutableList<Note>) {
        // partition keeps the input order within each side, so pinned notes appear in the order
        // they were given.
        val (pinnedNotes, regularNotes) = notes.partition { it.isPinned }

        // Group by calendar day: day of year followed by the year
        val groupedNotes = regularNotes.sortedWith(NewestFirstNoteComparator())
            .groupBy { note ->
                val instant = dateTimeUtils.parseTimestamp(note.date)
                val cal = Calendar.getInstance().apply { time = instant }
                // groupBy keeps the order in which keys first appear, so the day groups follow the
                // newest-first sort.
                cal.get(Calendar.DAY_OF_YEAR).toString() + cal.get(Calendar.YEAR)
            }

        val titles = mutableListOf<ListItem<*>>()
        if (pinnedNotes.isNotEmpty()) {
            titles.add(TitleItem(resources.getString(R.string.pins_title)))
        }

        for (note in pinnedNotes) {
            titles.add(NoteItem(note))
        }

        for ((_, grouped) in groupedNotes) {
            if (grouped.isNotEmpty()) {
                val formatted =
                    dateTimeUtils.run {
                        val date = parseTimestamp(grouped.first().date)
                        // The header text is built from the first note of the group. It joins the
                        // relative label and the month-day form with a comma.
                        formatRelativeLabel(date) +
                                ", " +
                                monthDayFormat.format(date)
                    }

                titles.add(TitleItem(formatted))
                // Within a day, rows are re-sorted with the other comparator, separate from the
                // newest-first order used to group them.
                grouped.sortedWith(NoteDateOrderComparator())
                    .forEach { titles.add(NoteItem(it)) }
            }
        }

        // setValue requires the main thread, unlike the postValue calls elsewhere in this class.
        _notes.setValue(if (titles.isEmpty()) mutableListOf() else titles)

        // A second after the list is rebuilt, the screen scrolls back to its first item.
        viewModelScope.launch {
            delay(1000)
            messageEvent.postValue(0)
        }
    }
}
