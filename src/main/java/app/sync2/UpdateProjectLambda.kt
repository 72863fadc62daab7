package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.UpdateProjectRequest

class UpdateProjectLambda(
    val repository: ProjectSyncer,
    val request: UpdateProjectRequest
) {
    /**
     * Goes through repository.api rather than an apiService, and wraps the response.
     */
    suspend operator fun invoke() =
        repository.api.updateProject(request).toDataSourceResult()
}
