/*
 * Applies the note to both allNotes and the searcher's notes via replaceNote, then reloads the
 * filtered list.
 */
package app.notes2

import androidx.lifecycle.viewModelScope
import com.solrolio.entity.note.Note
import kotlinx.coroutines.launch

fun NoteListViewModel.addNote(note: Note) {
    viewModelScope.launch {
        replaceNote(allNotes, note)
        replaceNote(notesSearcher.notes, note)
        reloadFilteredNotes()
    }
}
