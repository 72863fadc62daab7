package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult

/**
 * Fetches time-off policy settings; the response maps straight to a result.
 */
internal class FetchAllLambda(
  private val repository: ApiRepository,
) {
  suspend operator fun invoke(): DataSourceResult {
    return repository.apiService.getPeltaTixSettings().toDataSourceResult()
  }
}
