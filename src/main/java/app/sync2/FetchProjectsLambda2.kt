/*
 * Fetches the light project list from the network. Only on a successful response with data, it
 * writes the projects into the base project table through localQuery, then returns the network
 * response as the result.
 */
package app.sync2

import app.api.isSuccessWithData
import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.BaseProject
import com.solrolio.entity.response.BaseProjectsResponse

public class FetchProjectsLambda2(private val repository: ProjectRepository) {
    public suspend operator fun invoke(): DataSourceResult<BaseProjectsResponse> {
        val response = this.repository.api.getLightProjects()
        if (response.isSuccessWithData()) {
            // A null body still gives an empty list, so insertBaseProjects is called with no projects.
            val list = response.body() as BaseProjectsResponse?
            val projects: List<BaseProject> = list?.projects ?: emptyList()
            repository.localQuery { repository.baseProjectDao.insertBaseProjects(projects) }
        }
        // The network response, not the stored rows, is returned, so a failed call skips the
        // insert and its error still reaches the caller.
        return response.toDataSourceResult()
    }
}
