/*
 * In one coroutine, loadNotes completes before the filtered list is rebuilt.
 */
package app.notes2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun NoteListViewModel.refreshNotes() {
    viewModelScope.launch {
        loadNotes()
        reloadFilteredNotes()
    }
}
