/*
 * Swaps the cached wrapper whose _id matches the given project for a fresh one from
 * pinProjectHelper, then refreshes the list.
 */
package app.projects2

import com.solrolio.entity.project.Project
import kotlinx.coroutines.CoroutineScope

internal class ReplaceProjectWrapperLambda(
    private val viewModel: ProjectsViewModel,
    private val project: Project
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val projects = viewModel.projectWrappers
        val projectWrapper =
            projects.firstOrNull { projectWrapper -> projectWrapper.project._id == project._id }
        // A project that is not in the cache is ignored, so nothing is added, reloaded or
        // refreshed.
        if (projectWrapper != null) {
            val projectIndex = projects.indexOf(projectWrapper)
            projects.removeAt(projectIndex)
            val adapterWrapper = viewModel.pinProjectHelper.getProjectWrapper(project)
            // The new wrapper is appended at the end rather than put back at the removed index.
            projects.add(adapterWrapper)
            // Only a pinned result also triggers reloadProjects before the refresh.
            if (adapterWrapper.isPinned) {
                viewModel.reloadProjects()
            }
            viewModel.refreshProjectList()
        }
    }

}
