/*
 * Turns a note picked from search results into navigation: invoking this function object builds a
 * SearchNoteToEditNoteAction tagged with the search-edit flow and passes it to the view model.
 */
package com.solrolio.view.fragment.note

import com.solrolio.entity.note.Note
import com.solrolio.enums.NoteFlowType
import app.note.nav.SearchNoteToEditNoteAction
import app.notes2.NoteListViewModel

class NoteSearchEditReference(
    private val receiver: NoteListViewModel,
) : (Note) -> Unit {

    override fun invoke(note: Note) {
        val flowType = NoteFlowType.NOTE_SEARCH_EDIT_NOTE
        val navigationAction = SearchNoteToEditNoteAction(
            note = note,
            noteFlow = flowType,
            null
        )
        receiver.navigateTo(navigationAction)
    }
}
