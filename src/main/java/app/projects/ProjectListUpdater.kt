/*
 * When invoked, passes the project list given at construction to the map view model's marker
 * update.
 */
package app.projects

import com.solrolio.entity.project.ProjectAdapterWrapper

class ProjectListUpdater(private val viewModel: ProjectMapViewModel, private val projects: List<ProjectAdapterWrapper>) {
    operator fun invoke() {
        viewModel.updateProjectMarkers(projects)
    }
}
