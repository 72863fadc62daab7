/*
 * Loads projects for ProjectListViewModel2 from the repository, then posts either a refresh signal
 * or an empty-state message and hands the list to applyProjectList. Every outcome ends by setting
 * loadingState2 to true and signalling finishSignal.
 */
package app.projects

import com.solrolio.R
import app.ui.signalAsync
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.ProjectsResponse
import kotlinx.coroutines.CoroutineScope

class LoadProjectsFromRepository(private val viewModel: ProjectListViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r = viewModel.resources
        when (val result = viewModel.projectRepository.fetchProjectsIfNeeded(arrayOf("current"))) {
            is DataSourceResult.Success<*> -> {
                val body = result.data as ProjectsResponse?
                val projects = body?.projects
                // A null list and an empty list both show the no-assigned message, whose Boolean
                // comes from canCreateProject. A null list is passed on as a new empty list.
                if(projects != null) {
                    if(projects.isNotEmpty()) {
                        viewModel.refreshEvent.signalAsync()
                    } else {
                        viewModel.messageEvent.value = Pair(viewModel.canCreateProject(), r.getString(R.string.projects_no_project_assigned_text))
                    }
                    viewModel.hasActiveSearch.value = projects.isNotEmpty()
                    viewModel.applyProjectList(projects)
                } else {
                    viewModel.messageEvent.value = Pair(viewModel.canCreateProject(), r.getString(R.string.projects_no_project_assigned_text))
                    viewModel.applyProjectList(ArrayList())
                }
                viewModel.loadingState2.value = true
                viewModel.finishSignal.signalAsync()
            }
            is DataSourceResult.Error -> {
                viewModel.applyProjectList(ArrayList())
                viewModel.handleError(result.dataSourceError)
                viewModel.loadingState2.value = true
                viewModel.finishSignal.signalAsync()
            }
        }
    }
}
