/*
 * Sets up the map for a fragment with the saved map type, then installs marker and map click
 * handlers that put tapped projects into the view model's selection live data.
 */
package app.projects

import androidx.fragment.app.Fragment

class ProjectSelectionRefresher(private val viewModel: ProjectMapViewModel, private val fragment: Fragment) {
    suspend fun refresh() {
        viewModel.googleMapDelegate.initMap(fragment, viewModel.appPreferences.mapType)
        viewModel.googleMapDelegate.markerFilter = { marker ->
            // Find the project associated with the marker by its id
            val project = viewModel.projects.firstOrNull { it.project._id == marker.title }
            if (project != null) {
                // Projects the current user is active on are published separately
                val isUserActive = project.project
                    .punchMetaData.activeUsers.map { it.id }
                    .contains(viewModel.appPreferences.user?.id ?: "")
                // A project counts as active when the signed-in user's id is among its active user
                // ids.
                if (isUserActive) {
                    viewModel.selectedProjects.postValue(project)

                } else {
                    viewModel.selectedProject.postValue(project)
                }
                viewModel.notifySelectionChanged()
                // The filter returns true when the marker's title matches a project id and false
                // otherwise.
                true
            }else false
        }
        // Any map click reported through this callback clears the single selection.
        viewModel.googleMapDelegate.mapClickCallback = {
            viewModel.selectedProject.postValue(null)
        }
    }
}
