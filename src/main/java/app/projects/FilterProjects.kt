/*
 * Applies a search query by running the searcher and posting either an empty-state message or a
 * loading-done signal. It then splits the results into allowed and restricted projects and may
 * schedule a reset of the list.
 */
package app.projects

import com.solrolio.R
import androidx.lifecycle.viewModelScope
import app.ui.signalAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FilterProjects(private val viewModel: ProjectsViewModel, private val query: String): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val (projects, flag) = viewModel.projectsSearcher.search(query)
        val r = viewModel.resources
        val pair = viewModel.messageEvent
        val loadingDoneEvent = viewModel.loadingDoneEvent
        val cachedProjects = viewModel.cachedProjects
        // With flag true, an empty result means the query matched nothing. With flag false, the
        // check uses cachedProjects instead, so the no-assigned message appears only when there
        // are no projects at all.
        if(flag) {
            if(projects.isEmpty()) {
                pair.value = Pair(ProjectsViewModel.canCreateProject(viewModel), r.getString(R.string.projects_no_project_match_text))
            } else {
                loadingDoneEvent.signalAsync()
            }
        } else {
            if(cachedProjects.isEmpty()) {
                pair.value = Pair(ProjectsViewModel.canCreateProject(viewModel), r.getString(R.string.projects_no_project_assigned_text))
            } else {
                loadingDoneEvent.signalAsync()
            }
        }

        val (allowedProjects, restrictedProjects) = ProjectsViewModel.partitionByAssignment(viewModel.userId, projects)
        viewModel.allowedProjects.value = allowedProjects
        viewModel.restrictedProjects.value = restrictedProjects

        // This is launched in viewModelScope, so the 100 ms wait does not hold up this invocation
        // before resetEvent is set to 0.
        if (flag) {
            viewModel.viewModelScope.launch {
                delay(100)
                viewModel.resetEvent.value = 0
            }
        }
    }
}
