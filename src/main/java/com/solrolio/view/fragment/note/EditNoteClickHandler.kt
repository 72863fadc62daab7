/*
 * Turns a note click into navigation to the edit screen, passing the whole note, the search-edit
 * flow type and null as the third argument.
 */
package com.solrolio.view.fragment.note

import app.note.nav.SearchNoteToEditNoteAction
import app.notes2.NoteListViewModel
import com.solrolio.entity.note.Note
import com.solrolio.enums.NoteFlowType

class EditNoteClickHandler(private val receiver: NoteListViewModel) : (Note) -> Unit {
    override fun invoke(note: Note) {
        receiver.navigateTo(SearchNoteToEditNoteAction(note, NoteFlowType.NOTE_SEARCH_EDIT_NOTE, null))
    }
}
