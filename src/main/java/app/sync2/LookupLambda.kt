/*
 * Suspending no-argument function that fetches project notes, passing the required first argument
 * and the two nullable ones straight to getProjectNotes, then converts the response.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.response.NotesResponse
import com.solrolio.datasource.core.DataSourceResult

internal class LookupLambda(
  private val noteRepository: ClockRepository,
  private val first: String,
  private val second: String?,
  private val third: String?,
) : suspend () -> DataSourceResult<NotesResponse> {
  override suspend fun invoke(): DataSourceResult<NotesResponse> {
    return noteRepository.apiService.getProjectNotes(first, second, third).toDataSourceResult()
  }
}
