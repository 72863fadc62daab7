/*
 * Fetches a punch by id from the API service and converts it with toDataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult

class UserByIdLambda(
    private val owner: PunchRepository,
    private val id: String
) {
    suspend operator fun invoke() = owner.apiService.getPunch(id).toDataSourceResult()
}
