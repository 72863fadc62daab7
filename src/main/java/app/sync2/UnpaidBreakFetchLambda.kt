/*
 * Deletes the unpaid break with the given key and converts the response into a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult

class UnpaidBreakFetchLambda(private val repository: UnpaidBreakRepository, private val key: String) {
    suspend operator fun invoke() =
        repository.apiService.deleteUnpaidBreak(key).toDataSourceResult()
}
