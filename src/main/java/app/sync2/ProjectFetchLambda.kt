package app.sync2

import app.api.toDataSourceResult

class ProjectFetchLambda(
    val repository: ClockRepository,
    val key: String
) {
    /**
     * Passes key to deleteNote and returns the wrapped response.
     */
    suspend operator fun invoke() =
        repository.apiService.deleteNote(key).toDataSourceResult()
}
