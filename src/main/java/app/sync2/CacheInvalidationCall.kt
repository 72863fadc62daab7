/*
 * Deletes a project through the API, removes its local row only on a successful response, and
 * returns the converted response either way.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult

internal suspend fun cacheInvalidationCall(
    repository: ProjectRepository,
    projectKey: String
): DataSourceResult<Any> {
    val response = repository.api.deleteProject(projectKey)
    if (response.isSuccessful) {
        repository.localQuery { repository.projectDao.deleteProjectById(projectKey) }
    }
    return response.toDataSourceResult()
}
