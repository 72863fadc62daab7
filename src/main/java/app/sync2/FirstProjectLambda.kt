/*
 * Builds a DataSourceResult from the project DAO: the first matching project is wrapped in a
 * ProjectResponse, and no match gives an empty success.
 */
package app.sync2

import app.datasource.NetworkDataSource
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.Project
import com.solrolio.entity.response.ProjectResponse

class FirstProjectLambda(
    private val owner: ProjectRepository,
    private val name: String
) {
    suspend operator fun invoke(): DataSourceResult<ProjectResponse?> {
        @Suppress("UNCHECKED_CAST")
        val project = (owner.projectDao.getProjectById(name) as List<Project>?)?.firstOrNull()
        return if (project != null) {
            NetworkDataSource.success(ProjectResponse(project))
        } else {
            NetworkDataSource.emptySuccess()
        }
    }
}
