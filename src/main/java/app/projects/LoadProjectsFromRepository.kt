package app.projects

import com.solrolio.R
import app.ui.signalAsync
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.ProjectsResponse
import kotlinx.coroutines.CoroutineScope

class LoadProjectsFromRepository(private val viewModel: ProjectListViewModel2) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r = viewModel.resources3
        // Both branches end by setting returnToProjectList and signalling loadingCompleteSignal,
        // so completion is always reported.
        when (val result = viewModel.projectRepository.fetchProjectsIfNeeded2("current")) {
            is DataSourceResult.Success<*> -> {
                // A null body is treated like a null project list: the no-assigned message is
                // shown and an empty list is applied.
                val body = result.data as ProjectsResponse?
                val projects = body?.projects
                if(projects != null) {
                    if(projects.isNotEmpty()) {
                        viewModel.refreshEvent.signalAsync()
                    } else {
                        viewModel.errorEvent.value = Pair(ProjectListViewModel2.canCreateProject(viewModel), r.getString(R.string.projects_no_project_assigned_text))
                    }
                    // Condensed view is on only when at least one project came back.
                    viewModel.isCondensedView.value = projects.isNotEmpty()
                    ProjectListViewModel2.applyProjectList(viewModel, projects)
                } else {
                    viewModel.errorEvent.value = Pair(ProjectListViewModel2.canCreateProject(viewModel), r.getString(R.string.projects_no_project_assigned_text))
                    ProjectListViewModel2.applyProjectList(viewModel, ArrayList())
                }
                viewModel.returnToProjectList.value = true
                viewModel.loadingCompleteSignal.signalAsync()
            }
            is DataSourceResult.Error -> {
                // On error the list is emptied before the error is handled, so earlier projects
                // are replaced.
                ProjectListViewModel2.applyProjectList(viewModel, ArrayList())
                viewModel.handleError(result.dataSourceError)
                viewModel.returnToProjectList.value = true
                viewModel.loadingCompleteSignal.signalAsync()
            }
        }
    }
}
