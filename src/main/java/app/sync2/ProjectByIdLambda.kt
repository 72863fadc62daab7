/*
 * Fetches one project by id through getProjectV2 and converts the response with
 * toDataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult

class ProjectByIdLambda(
    private val owner: ProjectRepository,
    private val id: String
) {
    suspend operator fun invoke() = owner.api.getProjectV2(id).toDataSourceResult()
}
