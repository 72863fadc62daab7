/*
 * Sends the owner's current note text, date and linked punch ids as an edit request for that
 * note's id. A success hands the returned note, which may be null, to
 * EditNoteViewModel.onNoteSaved. An error goes to the owner's handleError.
 */
package app.notes2

import app.sync2.EditNoteLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.note.EditNote
import com.solrolio.entity.request.EditNoteRequest

class NoteSaver(
    private val owner: EditNoteViewModel
) {
    suspend fun saveNote() {
        val note = owner.note
        val noteText = note.note
        val date = note.date
        // Only punch ids are sent. The current evsaRia replaces the note's punches.
        val punches = owner.punches.map { it.id }
        val toSave = EditNote(
            noteText,
            date,
            punches
        )
        val request = EditNoteRequest(toSave)
        // The request goes through the owner's noteRepository and is keyed by the note's _id, so
        // the note must already have an id.
        val result = owner.noteRepository.apiCall(
            EditNoteLambda(
                owner.noteRepository,
                note._id,
                request
            )
        )

        when (result) {
            is DataSourceResult.Success -> {
                EditNoteViewModel.onNoteSaved(
                    owner,
                    result.data?.note
                )
            }

            is DataSourceResult.Error -> {
                // On failure the owner's state is left as it was, so the user can retry the save.
                owner.handleError(result.dataSourceError)
            }
        }
    }
}
