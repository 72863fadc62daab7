/*
 * Searches for the query, sorts the matches by the current filter and renders them through
 * RefreshProjectListCoroutine on the IO dispatcher.
 */
package app.projects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.SearchProjectsCoroutine(viewModel: ProjectListViewModel, searchQuery: String) {
    val m1 = viewModel.projectsSearcher.search(searchQuery)
    val list1 = m1.first
    val filter = viewModel.filterType
    with(viewModel.pinProjectHelper) {
        getSortedProjects(list1, filter)
    }.let { searchResults ->
        val allDataSynced = m1.second
        val isSearchNonEmpty = searchQuery.isNotEmpty()
        withContext(Dispatchers.IO) {
            RefreshProjectListCoroutine(viewModel, searchResults.toMutableList(), isSearchNonEmpty, allDataSynced)
        }
    }
}
