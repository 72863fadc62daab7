/*
 * Sends the project's current status to the repository and updates the cached list to match the
 * project that comes back. The active filter decides the outcome: a project whose new status still
 * fits the filter has its wrapper replaced, and any other project is removed. Both list changes
 * are launched in viewModelScope rather than awaited.
 */
package app.projects2

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.Project
import com.solrolio.entity.request.UpdateProjectRequest
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.enums.ProjectFilterType
import com.solrolio.enums.ProjectStatus
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UpdateProjectStatusLambda(
    private val viewModel: ProjectsViewModel,
    private val project: Project
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The request carries only the id and the status, both taken from the project as passed
        // in.
        val requestBody: UpdateProjectRequest = UpdateProjectRequest(project._id, status = project.status)
        val dataSourceResult = viewModel.projectRepository.updateProject(requestBody)

        when (dataSourceResult) {
            is DataSourceResult.Success -> {
                val response = dataSourceResult.data as ProjectResponse?

                viewModel.hideLoading()

                // hideLoading has already run above, so a null response still clears loading but
                // leaves the list untouched.
                if (response != null) {
                    // Clear pinned info from corresponding project
                    if (response.project.status == ProjectStatus.COMPLETED) {
                        viewModel.pinProjectHelper.unpinProject(response.project)
                    }

                    // For example, marking a project COMPLETED under CURRENT_PROJECTS removes it,
                    // while under COMPLETED_PROJECTS it gets a fresh wrapper instead.
                    when (viewModel.filter.activeFilterType) {
                        ProjectFilterType.SUPPLIERS,
                        ProjectFilterType.CURRENT_PROJECTS,
                        ProjectFilterType.ASSIGNED_PROJECTS -> {
                            // STARTED and ADDED are the statuses kept under these three filters;
                            // any other status drops the project.
                            if (response.project.status == ProjectStatus.STARTED
                                || response.project.status == ProjectStatus.ADDED) {
                                // This is launched, not awaited, so invoke can return before the
                                // wrapper is swapped.
                                viewModel.viewModelScope.launch(block = ReplaceProjectWrapperLambda(viewModel, response.project))
                            } else {
                                viewModel.viewModelScope.launch { viewModel.removeProject(response.project._id) }
                            }
                        }
                        ProjectFilterType.COMPLETED_PROJECTS -> {
                            // Only COMPLETED stays under this filter, and any other status removes
                            // the project.
                            if (response.project.status == ProjectStatus.COMPLETED) {
                                viewModel.viewModelScope.launch(block = ReplaceProjectWrapperLambda(viewModel, response.project))
                            } else {
                                viewModel.viewModelScope.launch { viewModel.removeProject(response.project._id) }
                            }
                        }
                    }
                }
            }
            is DataSourceResult.Error -> {
                // On failure nothing here touches the list, and the error is passed to
                // handleError.
                viewModel.handleError(dataSourceResult.dataSourceError)
            }
        }
    }

}
