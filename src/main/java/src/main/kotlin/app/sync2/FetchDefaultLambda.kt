package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult

internal class FetchDefaultLambda(
  private val repository: ApiRepository,
) {
  suspend operator fun invoke(): DataSourceResult {
    return repository.apiService.getNoPunchReasons().toDataSourceResult()
  }
}
