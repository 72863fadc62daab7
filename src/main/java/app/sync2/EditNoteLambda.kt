/*
 * Wraps an edit-note API call for one note id as a suspending no-argument function, returning the
 * response converted to a DataSourceResult; only the repository's apiService is used.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.response.NoteResponse
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.EditNoteRequest

internal class EditNoteLambda(
  private val noteRepository: ClockRepository,
  private val noteId: String,
  private val request: EditNoteRequest,
) : suspend () -> DataSourceResult<NoteResponse> {
  override suspend fun invoke(): DataSourceResult<NoteResponse> {
    return noteRepository.apiService.editNote(noteId, request).toDataSourceResult()
  }
}
