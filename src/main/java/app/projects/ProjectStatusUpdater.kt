/*
 * Sends a project's current status to the repository and then brings the owning
 * ProjectListViewModel into line with the project the server returns. A success always notifies
 * the owner. A returned project that is COMPLETED is unpinned. Then, depending on the owner's
 * filter, the row is either updated in place or its id goes to onSearchQueryChanged. A failure is
 * handed to the owner's handleError.
 */
package app.projects

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.Project
import com.solrolio.entity.request.UpdateProjectRequest
import com.solrolio.enums.ProjectFilterType
import com.solrolio.enums.ProjectStatus

class ProjectStatusUpdater(
    private val owner: ProjectListViewModel,
    private val project: Project
) {

    suspend fun run() {

        // Only id and status are sent, both read from the project given to the constructor.
        val result = owner.projectRepository.updateProject(
            UpdateProjectRequest(
                id = project._id,
                status = project.status
            )
        )

        when (result) {
            is DataSourceResult.Success -> {

                val response = result.data

                // Called on every success, even when the response carries no project.
                owner.notifyProjectUpdated()

                // A null response or project skips unpinning and the list update.
                response?.project?.let { projectResponse ->

                    if (projectResponse.status == ProjectStatus.COMPLETED) {
                        owner.pinProjectHelper.unpinProject(projectResponse)
                    }

                    // Current, assigned and suppliers filters update the row for STARTED or ADDED.
                    // For example, a project sent back as COMPLETED under CURRENT_PROJECTS goes to
                    // onSearchQueryChanged with its id instead.
                    when (owner.filterType) {

                        ProjectFilterType.CURRENT_PROJECTS -> {
                            if (projectResponse.status == ProjectStatus.STARTED ||
                                projectResponse.status == ProjectStatus.ADDED
                            ) {
                                owner.updateProjectInList(projectResponse)
                            } else {
                                owner.onSearchQueryChanged(projectResponse._id)
                            }
                        }

                        ProjectFilterType.ASSIGNED_PROJECTS -> {
                            if (projectResponse.status == ProjectStatus.STARTED ||
                                projectResponse.status == ProjectStatus.ADDED
                            ) {
                                owner.updateProjectInList(projectResponse)
                            } else {
                                owner.onSearchQueryChanged(projectResponse._id)
                            }
                        }

                        ProjectFilterType.SUPPLIERS -> {
                            if (projectResponse.status == ProjectStatus.STARTED ||
                                projectResponse.status == ProjectStatus.ADDED
                            ) {
                                owner.updateProjectInList(projectResponse)
                            } else {
                                owner.onSearchQueryChanged(projectResponse._id)
                            }
                        }

                        ProjectFilterType.COMPLETED_PROJECTS -> {
                            // This filter keeps the row only when the returned status is
                            // COMPLETED; any other status takes the onSearchQueryChanged path.
                            if (projectResponse.status == ProjectStatus.COMPLETED) {
                                owner.updateProjectInList(projectResponse)
                            } else {
                                owner.onSearchQueryChanged(projectResponse._id)
                            }
                        }

                        else -> {}
                    }
                }
            }

            is DataSourceResult.Error -> {
                // Neither notifyProjectUpdated nor any list change happens on failure.
                owner.handleError(result.dataSourceError)
            }
        }
    }
}
