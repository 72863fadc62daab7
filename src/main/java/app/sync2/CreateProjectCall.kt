/*
 * Sends a project creation request to the API and returns the response as a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.CreateProjectRequest

internal suspend fun createProjectCall(
    repository: ProjectRepository,
    request: CreateProjectRequest,
) = repository.api.createProject(request).toDataSourceResult()
