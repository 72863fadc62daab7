/*
 * Runs searchNotes(query) in a coroutine, calling loadNotes first only when the cached allNotes
 * list is empty.
 */
package app.notes2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun NoteListViewModel.syncNotes(query: String) {
    viewModelScope.launch {
        if (allNotes.isNotEmpty()) {
            searchNotes(query)  // Reuse the cached notes
        } else {
            loadNotes()
            searchNotes(query)
        }
    }
}
