/*
 * Sends the edited note to the repository through an EditNoteLambda and stores the returned note
 * on success.
 */
package app.notes2

import app.sync2.EditNoteLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.note.EditNote
import com.solrolio.entity.request.EditNoteRequest
import com.solrolio.entity.response.NoteResponse

internal suspend fun EditNoteViewModel.saveNote() {
    // The request carries the note text, the current stringDate and the id of each attached punch,
    // in the order of punches.
    val result = noteRepository.apiCall(
        EditNoteLambda(
            noteRepository = noteRepository,
            noteId = note._id,
            request = EditNoteRequest(
                EditNote(
                    note.note,
                    stringDate,
                    punches.map { it.id }
                )
            ),
        )
    )
    when (result) {
        is DataSourceResult.Success -> {
            // The value passed is null when the response data is null or has no note; errors go to
            // handleError and any other result is ignored.
            setSavedNote((result.data as NoteResponse?)?.note)
        }
        is DataSourceResult.Error -> handleError(result.dataSourceError)
        else -> {}
    }
}
