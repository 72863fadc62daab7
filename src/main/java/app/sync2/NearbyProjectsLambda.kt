/*
 * Sends the coordinates and keyword to the API's nearby-projects call and converts the reply with
 * toDataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult

class NearbyProjectsLambda(
    private val owner: ProjectRepository,
    private val latitude: Double,
    private val longitude: Double,
    private val keyword: String
) {
    suspend operator fun invoke() =
        owner.api.getNearbyProjects(latitude, longitude, keyword).toDataSourceResult()
}
