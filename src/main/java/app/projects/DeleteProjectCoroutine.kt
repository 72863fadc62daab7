package app.projects

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.company.Company
import com.solrolio.entity.project.Project

/**
 * Delete a project and drop it from the viewModel's lists
 *
 * @param viewModel the ProjectListViewModel
 */
suspend fun DeleteProjectCoroutine(viewModel: ProjectListViewModel, projectId: String) {
    // Call the project repository to delete the project
    when(val result = viewModel.projectRepository.deleteProject(projectId)) {
        is DataSourceResult.Success -> {
            // Only when the server returned a response
            if (result.data != null) {
                // This runs only when the call succeeds with data. The project is then dropped
                // from the searcher, and the company's head office is cleared and written back,
                // which includes writing back a null company.
                viewModel.onSearchQueryChanged(projectId)
                // Removing it here means later searches cannot return the deleted project.
                viewModel.projectsSearcher.allProjects.removeIf { p: Project ->
                    val _project = p._id == projectId
                    _project
                }

                // Get the preferences
                val sharedPref = viewModel.appPreferences

                // Get the company object
                val company: Company? = sharedPref.company

                // Null safety
                if (company != null) {
                    // Reset head office
                    company.headOffice = null
                }

                // Update the company
                sharedPref.company = company
            }

            // Hide loading
            viewModel.hideLoading()
            // On error, handleError runs instead, and hideLoading is not called on that path.
            return
        }
        is DataSourceResult.Error -> {
            // Handle error
            viewModel.handleError(result.dataSourceError)
        }
    }
}
