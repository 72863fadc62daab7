/*
 * Fills the view model's wrapper cache the first time it runs, then searches for the given project
 * id.
 */
package app.projects2

import app.ui.replaceAll
import com.solrolio.entity.project.ProjectAdapterWrapper
import kotlinx.coroutines.CoroutineScope

internal class LoadProjectsLambda(
    private val viewModel: ProjectsViewModel,
    private val projectId: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val projectWrappers = viewModel.projectWrappers
        // A non-empty cache is reused as it is, and only an empty one triggers loadProjects. If
        // loadProjects returns nothing, the cache stays empty and the next call loads again.
        if (projectWrappers.isNotEmpty()) {
            viewModel.searchProjects(projectId)
        } else {
            val projects = viewModel.loadProjects()
            // New wrappers start unpinned, with pinnedTime 0.
            val newProjectWrappers = projects.map { project ->
                ProjectAdapterWrapper(
                    project = project,
                    isPinned = false,
                    pinnedTime = 0L
                )
            }
            // The searcher's list and the wrapper list are both refilled before searchProjects is
            // called.
            viewModel.projectsSearcher.allProjects.replaceAll(projects)
            projectWrappers.replaceAll(newProjectWrappers)
            viewModel.searchProjects(projectId)
        }
    }

}
