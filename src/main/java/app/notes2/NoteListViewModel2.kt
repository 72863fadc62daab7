/*
 * Holds the state for a project's note list: LiveData for the items, the loading flag, the banner
 * flag, a derived empty state and hasNotes. The projectId read from the saved state keys each
 * load, and every load goes through loadNotes, which calls buildListItems and posts its result to
 * notes. The notes observer in init keeps hasNotes in step with every list that is published.
 */
package app.notes2

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.camera.NotePinHelper
import app.core.DateTimeHelper
import app.db.util.StringJoiner
import app.item.NoteItem
import app.item.TitleItem
import app.note.nav.ActionNotesListFragmentToEnterNoteFragment
import app.note.nav.NoteListFragmentArgs
import app.preferences.flow.AppPreferences
import app.sync2.ClockRepository
import app.ui.isNotEmptyOrNull
import app.ui.toMutableLiveData
import com.solrolio.R
import com.solrolio.entity.note.Note
import com.solrolio.enums.NoteFlowType
import kotlinx.coroutines.launch
import java.util.Calendar
import items.ListItem
import app.onboarding3.BaseViewModel

class NoteListViewModel2(
    savedStateHandle: SavedStateHandle,
    val appPreferences: AppPreferences,
    val noteRepository: ClockRepository,
    val notesHelper: NotePinHelper,
    val dateTimeUtils: DateTimeHelper,
    val resources: Resources,
) : BaseViewModel() {
    val notes = MutableLiveData<List<ListItem<*>>>(emptyList())
    val loading = MutableLiveData<Boolean?>(true)
    /**
     * Starts from the stored preference and falls back to true when nothing is saved.
     */
    val bannerVisible = MutableLiveData(appPreferences.sharedPreferences.getBoolean("is.notes.banner.visible", true))
    /**
     * Combines loading and notes into one flag; values keeps each source's latest value at that
     * source's index, 0 for loading and 1 for notes.
     */
    val emptyState = run {
        val sources = arrayOf<LiveData<*>>(this.loading, this.notes)
        val mediator = MediatorLiveData<Boolean>()
        val values = arrayOfNulls<Any>(2)
        // Recomputes the empty state once both the loading flag and the item list have a value
        val update = {
            val current = values.copyOf(2)
            val isLoading = current[0] as Boolean?
            val items = current[1] as List<*>?
            if (isLoading != null && items != null) {
                // The flag is set only when both values are non-null. For example, loading false
                // and an empty list give true; loading true gives false whatever the list holds.
                mediator.value = isLoading != true && items.isEmpty()
            }
        }
        sources.forEachIndexed { index, source ->
            mediator.addSource(source) { value ->
                values[index] = value
                update()
            }
        }
        mediator.toMutableLiveData()
    }
    /**
     * Filled by the observeForever in init each time notes changes.
     */
    val hasNotes = MutableLiveData<Boolean?>()
    /**
     * Throws IllegalArgumentException if projectId is absent or null; projectTimezone is optional
     * and stays null when absent.
     */
    val projectArgs = run {
        if (!savedStateHandle.contains("projectId")) {
            throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
        }
        val projectId = savedStateHandle.get<String>("projectId")
            ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
        val projectTimezone = if (savedStateHandle.contains("projectTimezone")) savedStateHandle.get<String>("projectTimezone") else null
        NoteListFragmentArgs(projectId, projectTimezone)
    }
    /**
     * Last pin-marked list set by loadNotes.
     */
    var allNotes: List<Note> = emptyList()
    init {
        this.notes.observeForever {
            hasNotes.value = it.isNotEmptyOrNull()
        }
    }
    /**
     * Every call starts a fresh reload in viewModelScope.
     */
    override fun onStop() {
        viewModelScope.launch {
            loadNotes()
        }
    }
    /**
     * The current time, formatted by formatServerMillis, is passed to the note entry screen
     * together with the project id.
     */
    fun addNote() {
        ActionNotesListFragmentToEnterNoteFragment(
            dateTimeUtils.formatServerMillis(System.currentTimeMillis()),
            NoteFlowType.NOTE_LIST_ADD_NOTE,
            null,
            projectArgs.projectId,
            null,
        ).let(::navigateTo)
    }
    /**
     * Produces the pinned section first, then one titled section per calendar day for the
     * remaining notes.
     */
    fun buildListItems(notes: List<Note>): ArrayList<ListItem<*>> {
        val pinnedNotes = ArrayList<Note>()
        val unpinnedNotes = ArrayList<Note>()
        for (note in notes) {
            // Only a true isPinned counts as pinned; every other value goes to the unpinned list,
            // and pinned notes keep their input order.
            when (note.isPinned) {
                true -> pinnedNotes.add(note)
                else -> unpinnedNotes.add(note)
            }
        }
        val sorted = unpinnedNotes.sortedWith(NotesByDateDescending())
        val grouped = LinkedHashMap<String, ArrayList<Note>>()
        for (note in sorted) {
            val noteDate = dateTimeUtils.parseTimestamp(note.date)
            // Calendar.getInstance uses the device's default time zone, so the day boundaries
            // follow that zone and not projectTimezone.
            val cal = Calendar.getInstance().apply { time = noteDate }
            // Groups notes by calendar day
            val key = "" + cal.get(Calendar.DAY_OF_YEAR) + cal.get(Calendar.YEAR)
            // The key is the day-of-year digits followed directly by the year digits, and the
            // LinkedHashMap keeps groups in first-seen order, so the newest day comes first.
            grouped.getOrPut(key) { ArrayList() }.add(note)
        }
        val list = ArrayList<ListItem<*>>()
        // The pinned title is added only when at least one pinned note exists.
        if (pinnedNotes.isNotEmpty()) {
            list.add(TitleItem(resources.getString(R.string.notes_pinned_title)))
        }
        for (pinnedNote in pinnedNotes) {
            list.add(NoteItem(pinnedNote))
        }
        for (group in grouped) {
            if (group.value.isNotEmpty()) {
                // The section title is built from the relative label and month-day text of the
                // group's first note, which is its newest after the earlier sort.
                dateTimeUtils.parseTimestamp(group.value.first().date).let { d ->
                    val title = StringJoiner.join(dateTimeUtils.formatRelativeLabel(d), ", ", dateTimeUtils.monthDayFormat.format(d))
                    list.add(TitleItem(title))
                    // Notes inside a section are sorted again with the Alt comparator, whose body
                    // matches NotesByDateDescending.
                    for (note in group.value.sortedWith(NotesByDateDescendingAlt())) {
                        list.add(NoteItem(note))
                    }
                }
            }
        }
        return list
    }
}
