package app.sync2

import app.api.toDataSourceResult
import app.datasource.DataSourceResult

internal class FetchDefaultLambda(
  private val repository: ApiRepository,
) {
  suspend operator fun invoke(): DataSourceResult {
    return repository.apiService.getNoPunchReasons().toDataSourceResult()
  }
}
