/*
 * Updates a project from an UpdateProjectRequest via the repository's api and converts the
 * response.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateProjectRequest
import com.solrolio.entity.response.ProjectResponse

class UpdateProjectLambda(
    val repository: ProjectRepository,
    val request: UpdateProjectRequest
) : suspend () -> DataSourceResult<ProjectResponse> {
    /**
     * Being a suspend function type, an instance can be handed to any caller expecting that
     * signature.
     */
    override suspend fun invoke() =
        repository.api.updateProject(request).toDataSourceResult()
}
