/*
 * When invoked, posts a navigation request that toggles the project's status: COMPLETED asks for
 * ADDED, STARTED or ADDED asks for COMPLETED, and any other status posts nothing.
 */
package app.projects

import com.solrolio.entity.project.Project
import com.solrolio.enums.ProjectStatus

class ProjectStatusUpdate(
    private val project: Project,
    private val viewModel: ProjectListViewModel,
) : () -> Unit {

    override fun invoke() {
        when (project.status) {
            ProjectStatus.COMPLETED ->
                viewModel.navigateEvent.postValue(
                    project._id to ProjectStatus.ADDED)
            ProjectStatus.STARTED, ProjectStatus.ADDED ->
                viewModel.navigateEvent.postValue(
                    project._id to ProjectStatus.COMPLETED)
            else -> {}
        }
    }
}
