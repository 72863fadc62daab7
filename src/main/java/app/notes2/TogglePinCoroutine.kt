/*
 * Flips a note's pin using note.isPinned, removing or adding its _id in pinnedNoteIds, saving the
 * whole set under "pinned_notes", then reloading filtered notes.
 */
package app.notes2

import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import com.solrolio.entity.note.Note
import kotlinx.coroutines.launch

fun NoteListViewModel.togglePin(note: Note) {
    viewModelScope.launch {
        if (note.isPinned) {
            notesHelper.pinnedNoteIds.remove(note._id)
            notesHelper.appPreferences.preferences.edit { putStringSet("pinned_notes", notesHelper.pinnedNoteIds) }
        } else {
            notesHelper.pinnedNoteIds.add(note._id)
            notesHelper.appPreferences.preferences.edit { putStringSet("pinned_notes", notesHelper.pinnedNoteIds) }
        }

        reloadFilteredNotes()
    }
}
