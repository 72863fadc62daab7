/*
 * Rebuilds the list from a fresh project set. The set is sorted by the current filter into
 * loadedWrappers and given to the searcher, and the chosen list is rendered through
 * RefreshProjectListCoroutine on the IO dispatcher. isRefreshing is cleared afterwards.
 */
package app.projects

import app.ui.replaceAll
import com.solrolio.entity.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.ProjectFilterCoroutine(viewModel: ProjectListViewModel, projects: List<Project>, forceRefresh: Boolean) {
    val pinProjectHelper = viewModel.pinProjectHelper
    val filter = viewModel.filterType
    val list1 = pinProjectHelper.getSortedProjects(projects, filter)
    viewModel.loadedWrappers.replaceAll(list1)

    with(viewModel.projectsSearcher) {
        allProjects.replaceAll(projects)
        // Re-applies the current query to the new projects, and an empty result falls back to the
        // full sorted list.
        searchCurrentQuery().let {
            if (it.isNotEmpty()) viewModel.pinProjectHelper.getSortedProjects(it, viewModel.filterType)
            else list1
        }
    }.let {
        withContext(Dispatchers.IO) {
            // forceRefresh is passed as allDataSynced, so true also schedules the reload event.
            RefreshProjectListCoroutine(viewModel, it.toMutableList(), false, forceRefresh)
        }
    }.also {
        if (viewModel.isRefreshing) viewModel.isRefreshing = false
    }
}
