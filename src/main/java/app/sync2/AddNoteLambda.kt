/*
 * Wraps one create-note API call as a suspending no-argument function that can be run later; it
 * uses only the repository's apiService.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.response.NoteResponse
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.NoteRequest

internal class AddNoteLambda(
  private val noteRepository: ClockRepository,
  private val request: NoteRequest,
) : suspend () -> DataSourceResult<NoteResponse> {
  override suspend fun invoke(): DataSourceResult<NoteResponse> {
    return noteRepository.apiService.createNote(request).toDataSourceResult()
  }
}
