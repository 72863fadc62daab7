package app.sync2

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.ProjectResponse

class FirstProjectLambda(
    private val owner: ProjectRepository,
    private val name: String
) {
    suspend operator fun invoke(): DataSourceResult<ProjectResponse?> {
        // Only the first match is used; any later rows are ignored.
        val project = owner.projectDao.getUserById(name).firstOrNull()
        return if (project != null) {
            owner.success(ProjectResponse(project))
        } else {
            // No match is a success with no data, not an error.
            owner.emptySuccess()
        }
    }
}
