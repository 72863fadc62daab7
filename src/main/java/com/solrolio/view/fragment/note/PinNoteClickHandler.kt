/*
 * Forwards a note's pin click to the togglePin extension on the list view model; the handler keeps
 * no state of its own.
 */
package com.solrolio.view.fragment.note

import app.notes2.NoteListViewModel
import app.notes2.togglePin
import androidx.lifecycle.viewModelScope
import com.solrolio.entity.note.Note
import kotlinx.coroutines.launch

class PinNoteClickHandler(private val receiver: NoteListViewModel) : (Note) -> Unit {
    override fun invoke(note: Note) {
        receiver.togglePin(note)
    }
}
