/*
 * Invoking it fetches the note for key, converted by toDataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult

class LookupKeyAction(
    val service: ClockRepository,
    val key: String
) {
    suspend operator fun invoke() = service.apiService.getNote(key).toDataSourceResult()
}
