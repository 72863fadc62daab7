/*
 * Builds a project response from the local base project table alone and returns it as a success,
 * with no network call.
 */
package app.sync2

import app.datasource.NetworkDataSource
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.BaseProject
import com.solrolio.entity.response.BaseProjectsResponse

public class ProjectsResponseLambda(private val repository: ProjectRepository) {
    public suspend operator fun invoke(): DataSourceResult<BaseProjectsResponse> {
        // The DAO result is cast to a nullable list, so a null from the DAO is passed into the
        // response unchanged.
        @Suppress("UNCHECKED_CAST")
        val m = BaseProjectsResponse(repository.baseProjectDao.getAllBaseProjects() as List<BaseProject>?)
        return NetworkDataSource.success(m)
    }
}
